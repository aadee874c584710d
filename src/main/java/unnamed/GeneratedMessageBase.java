/*
 * Base for generated message types; every instance starts its unknownFields at UnknownFieldSet's
 * default instance.
 */
package unnamed;

public abstract class GeneratedMessageBase<MessageType extends GeneratedMessageBase<MessageType, BuilderType>, BuilderType>
		extends AbstractMessageBase<MessageType, BuilderType>
		implements MessageInfoOwner {

	protected final UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
}
