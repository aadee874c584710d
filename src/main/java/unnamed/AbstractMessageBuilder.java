/*
 * Builder base that merges from any message object only after a run-time check that it is an
 * instance of the default message's class, then passes it to the typed mergeFromMessage.
 */
package unnamed;

public abstract class AbstractMessageBuilder<MessageType
        extends BaseMessage<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements MessageBuilderApi {

    public abstract BuilderType mergeFromMessage(MessageType m);

    @Override
    public final MessageBuilderApi mergeFrom2(MessageApi other){
        // A null argument also fails this check and gets the IllegalArgumentException.
        if(!getDefaultMessage().getClass().isInstance(other)){
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");

        }
        return mergeFromMessage((MessageType) other);
    }

}
