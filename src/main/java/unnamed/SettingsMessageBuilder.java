/*
 * Builder that sets a storage type, filters and a timeline on a SettingsMessage, returning itself
 * so that calls can be chained.
 */
package unnamed;

public final class SettingsMessageBuilder
     extends BaseMessageBuilder<SettingsMessage, SettingsMessageBuilder>
     implements MessageLiteOrBuilder{

  public SettingsMessageBuilder() {
    super(SettingsMessage.getDefaultInstance());
  }

  public final SettingsMessageBuilder setSettings(StorageType storageType) {
    // If a message was already built, copyOnWrite runs before the change and the flag is cleared,
    // so later setters skip the copy until the next build.
    if(this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    SettingsMessage.setStorageType((SettingsMessage)this.instance, storageType);
    return this;
  }

  public final SettingsMessageBuilder setFilters(MessageBuilder settingsFilters) {
    if(this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    SettingsMessage.setFilters((SettingsMessage)this.instance, (SettingsMessage2)settingsFilters.build());
    return this;
  }

  public final SettingsMessageBuilder setTimeline(TimelineBuilder timelineBuilder) {
    if(this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    SettingsMessage.setTimeline((SettingsMessage)this.instance, (TimelineMessage)timelineBuilder.build());
    return this;
  }

  /**
   * Starts from the same default instance as the no-argument constructor.
   */
  public SettingsMessageBuilder(BuilderAccess access) {
    super(SettingsMessage.getDefaultInstance());
  }

}
