/*
 * Builder for ConfigMessage that edits a working instance held by the base class. Each setter or
 * clearer first checks isBuilt, and if build() already returned the instance it copies it before
 * editing, so the built message stays unchanged. Every mutator returns the builder for chaining.
 */
package unnamed;

public final class ConfigMessageBuilder extends AbstractMessageBuilder3<ConfigMessage, ConfigMessageBuilder> implements MessageInfoOwner {
    /**
     * The access argument is not read; the builder starts from ConfigMessage's default instance,
     * the same as the no-argument constructor.
     */
    public ConfigMessageBuilder(ConfigMessageAccess access) {
        super(ConfigMessage.getDefaultInstance());
    }

    public final ConfigMessageBuilder setStringValue(String str) {
        // Copy-on-write guard repeated in every mutator. After build(), copyOnWrite gives this
        // builder a fresh copy and clears isBuilt, so later edits do not reach the message already
        // returned.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.setStringValue((ConfigMessage) this.instance, str);
        return this;
    }

    public final ConfigMessageBuilder clearStringValue() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.clearStringValue((ConfigMessage) this.instance);
        return this;
    }

    public final ConfigMessageBuilder setLongValue(long j) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.setLongValue((ConfigMessage) this.instance, j);
        return this;
    }

    public final ConfigMessageBuilder setDoubleValue(double d) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.setDoubleValue((ConfigMessage) this.instance, d);
        return this;
    }

    public final ConfigMessageBuilder addAllChildren(Iterable<? extends ConfigMessage> iterable) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.addAllChildren((ConfigMessage) this.instance, iterable);
        return this;
    }

    public final ConfigMessageBuilder clearChildren() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.clearChildren((ConfigMessage) this.instance);
        return this;
    }

    /**
     * The child builder is built at the time of this call, so under the same copy-on-write rule
     * later edits to that child builder are not reflected in this message.
     */
    public final ConfigMessageBuilder addChild(ConfigMessageBuilder configMessageBuilder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.addChild((ConfigMessage) this.instance, (ConfigMessage) configMessageBuilder.build());
        return this;
    }

    public final ConfigMessageBuilder clearLongValue() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.clearLongValue((ConfigMessage) this.instance);
        return this;
    }

    public final ConfigMessageBuilder setName(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.setName((ConfigMessage) this.instance, str);
        return this;
    }

    public final ConfigMessageBuilder clearDoubleValue() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.clearDoubleValue((ConfigMessage) this.instance);
        return this;
    }

    /**
     * Reads the working instance directly without copying, since it changes nothing.
     */
    public final int getChildCount() {
        return ((ConfigMessage) this.instance).getChildCount();
    }

    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}
