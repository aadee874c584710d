/*
 * Builder for SettingsListMessage that appends built settings entries.
 */
package unnamed;

public final class ProtoBuilder8 extends BaseMessageBuilder<SettingsListMessage, ProtoBuilder8> implements MessageLiteOrBuilder {

  public ProtoBuilder8() {
    super(SettingsListMessage.getDefaultInstance());
  }

  /**
   * If the instance was already built, copyOnWrite runs and isBuilt clears before the append, so
   * the entry is added after that step; returns this for chaining.
   */
  public final ProtoBuilder8 addEntry(SettingsMessageBuilder settingsMessage) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    SettingsListMessage.addEntry((SettingsListMessage) instance, (SettingsMessage) settingsMessage.build());
    return this;
  }

  public ProtoBuilder8(ProtoInternalTag protoInternalTag) {
    super(SettingsListMessage.getDefaultInstance());
  }
}
