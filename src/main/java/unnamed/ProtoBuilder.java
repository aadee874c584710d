/*
 * Builder for TargetMessage messages, seeded with TargetMessage's default instance.
 */
package unnamed;

public final class ProtoBuilder extends BaseMessageBuilder<TargetMessage, ProtoBuilder> implements MessageLiteOrBuilder
{
    public ProtoBuilder(ConstructorMarker marker) 
	{
        super(TargetMessage.getDefaultInstance());
    }
}
