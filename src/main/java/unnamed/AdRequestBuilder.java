/*
 * Builds an AdRequestMessage by copy-on-write: it starts from the message's default instance and
 * copies the current instance before the first change made after a build. That keeps an already
 * built message unchanged. Each setter returns the builder so calls can be chained.
 */
package unnamed;

public final class AdRequestBuilder extends BaseMessageBuilder<AdRequestMessage, AdRequestBuilder> implements MessageAccessor
{
    public AdRequestBuilder() {
        super(AdRequestMessage.getDefaultInstance());
    }
    
    public final AdRequestBuilder setIntValue(final int i) {
        // When the current instance was already handed out by a build, copy it first so the built
        // message is not changed, then clear the flag so later setters reuse the copy.
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        AdRequestMessage.setIntField((AdRequestMessage)this.instance, i);
        return this;
    }
    
    public final AdRequestBuilder setBytesValue(final ByteData bytes) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        AdRequestMessage.setBytesField((AdRequestMessage)this.instance, bytes);
        return this;
    }

    /**
     * Ignores the tag and starts from the default instance, the same as the no-argument
     * constructor.
     */
    public AdRequestBuilder(final BuilderTag tag) {
        super(AdRequestMessage.getDefaultInstance());
    }
}
