/*
 * Builder for ProtoMessageK that starts from its default instance; the tag argument is unused.
 */
package unnamed;

public final class ProtoBuilderK extends BaseMessageBuilder<ProtoMessageK, ProtoBuilderK>
    implements MessageLiteOrBuilder {

  public ProtoBuilderK(ProtoInternalTag protoInternalTag) {
    super(ProtoMessageK.getDefaultInstance());
  }
}
