/*
 * Adapts the generic builder entry points to three abstract hooks that subclasses supply. A
 * whole-array merge becomes a call over offset 0 and the array's full length. A message merge is
 * type-checked against the default instance before it reaches doMergeFromMessage.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzic;

public abstract class AbstractMessageBuilder2<MessageType extends AbstractMessage2<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder2<MessageType, BuilderType>> implements MessageBuilder2 {


    public abstract BuilderType doMergeFrom(byte[] bytes, int offset, int length) throws zzic;

    public abstract BuilderType doMergeFromWithRegistry(byte[] bytes, int offset, int length, ExtensionRegistry2 registry) throws zzic;

    public abstract BuilderType doMergeFromMessage(MessageType message);

    @Override
    public final MessageBuilder2 mergeFromBytes(byte[] bytes) throws zzic {
        return doMergeFrom(bytes, 0, bytes.length);
    }

    @Override
    public final MessageBuilder2 mergeFromBytesWithRegistry(byte[] bytes, ExtensionRegistry2 registry) throws zzic {
        return doMergeFromWithRegistry(bytes, 0, bytes.length, registry);
    }

    @Override
    public final MessageBuilder2 mergeFromMessage(Message2 message) {
        // The check uses the runtime class of getDefaultInstanceForType. A message of any other
        // class, or null (isInstance(null) is false), falls through to the exception.
        if (getDefaultInstanceForType().getClass().isInstance(message)) {
            return doMergeFromMessage((MessageType) (AbstractMessage2) message);
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

}
