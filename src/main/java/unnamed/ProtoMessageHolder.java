package unnamed;

/**
 * Implementers return their field set as com.google.protobuf.d0 and report initialization.
 */
public interface ProtoMessageHolder {
    com.google.protobuf.d0 getFieldSet();

    boolean isInitialized();
}
