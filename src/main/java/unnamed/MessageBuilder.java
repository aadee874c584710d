/*
 * Builder for SettingsMessage that starts from its default instance. If the builder was already
 * built, each setter calls copyOnWrite and clears isBuilt, then writes the field into instance and
 * returns the builder for chaining.
 */
package unnamed;

public final class MessageBuilder extends
        ProtoBuilder<SettingsMessage, MessageBuilder> implements
        SettingsMessageOrBuilder {
    public MessageBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }

    public final MessageBuilder setEnabled(boolean enabled) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        SettingsMessage.setEnabled((SettingsMessage) instance, enabled);
        return this;
    }

    public final MessageBuilder setCount(int count) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        SettingsMessage.setCount((SettingsMessage) instance, count);
        return this;
    }
}
