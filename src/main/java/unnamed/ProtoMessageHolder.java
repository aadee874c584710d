package unnamed;

/**
 * Implementers return their field set as com.google.protobuf.MessageLite and report initialization.
 */
public interface ProtoMessageHolder {
    com.google.protobuf.MessageLite getFieldSet();

    boolean isInitialized();
}
