/*
 * Chained builder for ConfigMessage: each setter calls copyOnWriteInternal if the instance has
 * already been built, writes one field through a static ConfigMessage setter, and returns this.
 */
package unnamed;

public final class ConfigBuilder extends AbstractMessageBuilder<ConfigMessage, ConfigBuilder>
		implements MessageInfoOwner {

	public ConfigBuilder(ConfigBuilderMarker marker) {
		super(ConfigMessage.getDefaultInstance());
	}

	public ConfigBuilder() {
		super(ConfigMessage.getDefaultInstance());
	}

	public final ConfigBuilder setCount(int value) {
		// Clearing isBuilt means only the first setter after a build runs copyOnWriteInternal;
		// later setters in the same chain skip it.
		if (isBuilt) {
			copyOnWriteInternal();
			isBuilt = false;
		}
		ConfigMessage.setCount((ConfigMessage) this.instance, value);
		return this;
	}

	public final ConfigBuilder setConfig(ConfigSource sourceConfig) {
		if (isBuilt) {
			copyOnWriteInternal();
			isBuilt = false;
		}
		// The source builder is built here and its result cast to ConfigData before being stored.
		ConfigMessage
				.setConfig((ConfigMessage) this.instance, (ConfigData) sourceConfig.build());
		return this;
	}

	public final ConfigBuilder setData(ConfigData data) {
		if (isBuilt) {
			copyOnWriteInternal();
			isBuilt = false;
		}
		ConfigMessage.setData((ConfigMessage) this.instance, data);
		return this;
	}

	public final ConfigBuilder setEnabled(boolean enabled) {
		if (isBuilt) {
			copyOnWriteInternal();
			isBuilt = false;
		}
		ConfigMessage.setEnabled((ConfigMessage) this.instance, enabled);
		return this;
	}
}
