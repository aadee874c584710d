/*
 * Message type with one shared default instance, created and registered with AbstractMessageBase
 * when the class loads. Builders come from that instance through createBuilder. Field presence is
 * tracked in bitField: bit 1 is tested by hasConfig, setName sets bit 2, and hasBitFlag tests bit
 * 32. dynamicMethod answers numbered requests for the base class.
 */
package unnamed;

public final class ExperimentConfig
        extends AbstractMessageBase<ExperimentConfig, ExperimentConfigBuilder>
        implements MessageInfoOwner {
    private static final ExperimentConfig DEFAULT_INSTANCE;

    private int bitField;
    private int number;
    private ConfigMessage config;
    private String name;
    private boolean flagA;
    private boolean flagB;
    private boolean flagC;

    /**
     * name starts empty rather than null.
     */
    public ExperimentConfig() {
        name = "";
    }

    public static ExperimentConfigBuilder newBuilder() {
        return (ExperimentConfigBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Never returns null; an unset config falls back to ConfigMessage's default instance.
     */
    public final ConfigMessage getConfig() {
        ConfigMessage config = this.config;
        if (config == null) {
            config = ConfigMessage.getDefaultInstance();
        }
        return config;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // After subtracting 1: 1 returns byte 1, 3 returns message info, 4 returns a new instance,
        // 5 returns a new builder, and 6 returns the shared default. Every other value returns
        // null.
        switch (i - 1) {
            case 0 :
                return (byte) 1;
            case 1 :
                return null;
            case 2 :
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3 :
                return new ExperimentConfig();
            case 4 :
                return new ExperimentConfigBuilder(null);
            case 5 :
                return DEFAULT_INSTANCE;
            default :
                return null;
        }
    }

    public static ExperimentConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isFlagA() {
        return this.flagA;
    }

    public final boolean isFlagB() {
        return this.flagB;
    }

    public final boolean hasBitFlag() {
        return (this.bitField & 32) != 0;
    }

    public final boolean isFlagC() {
        return this.flagC;
    }

    public final boolean hasConfig() {
        return (this.bitField & 1) != 0;
    }

    public final int getNumber() {
        return this.number;
    }

    public final String getName() {
        return this.name;
    }

    static {
        // Runs at class initialisation, before newBuilder or getDefaultInstance can read
        // DEFAULT_INSTANCE.
        ExperimentConfig defaultInstance = new ExperimentConfig();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessageBase.registerDefaultInstance(ExperimentConfig.class, defaultInstance);
    }

    public static void setName(ExperimentConfig config, String str) {
        // Marks name as present with bit 2 and stores str as given, without any check.
        config.bitField |= 2;
        config.name = str;
    }
}
