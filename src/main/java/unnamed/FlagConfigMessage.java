/*
 * A protobuf-lite style message with a boolean flag and an int value, each tracked by a presence
 * bit. One default instance is created and registered in the static block, and newBuilder creates
 * builders from it. The message runtime reaches the message through dynamicMethod.
 */
package unnamed;

public final class FlagConfigMessage extends GeneratedMessageLite<FlagConfigMessage, FlagConfigMessageBuilder> implements MessageLiteOrBuilder {
    private static final FlagConfigMessage defaultInstance = new FlagConfigMessage();
    private int presenceBits;
    private boolean enabled;
    private int value;

    static {
        GeneratedMessageLite.registerDefaultInstance(FlagConfigMessage.class, defaultInstance);
    }

    public static FlagConfigMessageBuilder newBuilder() {
        return (FlagConfigMessageBuilder) defaultInstance.createBuilder();
    }

    // Dispatches on the method code passed in by the message runtime.
    @Override
    public final Object dynamicMethod(int i, Object object, Object object2) {
        // The code is shifted by one: 1 returns byte 1, 2 returns null, 3 builds message info, 4 a
        // fresh message, 5 a new builder, 6 the shared default, and any other code null.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] arrobject = new Object[]{"", "", ""};
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", arrobject);
            }
            case 3: {
                return new FlagConfigMessage();
            }
            case 4: {
                return new FlagConfigMessageBuilder(null);
            }
            case 5: {
                return defaultInstance;
            }
        }
        return null;
    }

    public static FlagConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static void setEnabled(FlagConfigMessage message, boolean enabled) {
        // Bit 1 marks enabled as set and bit 2 marks value, so after both setters presenceBits is
        // 3.
        message.presenceBits |= 1;
        message.enabled = enabled;
    }

    public static void setValue(FlagConfigMessage message, int value) {
        message.presenceBits |= 2;
        message.value = value;
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
