/*
 * Builder for KeyTemplateProto using the same copy-on-write pattern as the other message builders:
 * each setter copies the instance if build() already returned it, then writes one field and
 * returns this.
 */
package unnamed;

public final class SettingsBuilder extends BaseMessageBuilder<KeyTemplateProto, SettingsBuilder> implements KeyTemplateProtoOrBuilder {
    /**
     * The access argument is not read; the builder starts from the default instance.
     */
    public SettingsBuilder(KeyTemplateAccess access) {
        super(KeyTemplateProto.getDefaultInstance());
    }

    /**
     * The int goes into the proto's version field through setVersion.
     */
    public final SettingsBuilder setIndex(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        KeyTemplateProto.setVersion((KeyTemplateProto) this.instance, i);
        return this;
    }

    public final SettingsBuilder setSettings(KeyTemplateSettings settings) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        KeyTemplateProto.setKeyTemplate((KeyTemplateProto) this.instance, settings);
        return this;
    }

    public final SettingsBuilder setPayload(KeyFormatPayload payload) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        KeyTemplateProto.setKeyFormat((KeyTemplateProto) this.instance, payload);
        return this;
    }

    public SettingsBuilder() {
        super(KeyTemplateProto.getDefaultInstance());
    }
}
