/*
 * A protobuf-lite style message holding a payload, options and an int, with a static default
 * instance registered for the runtime, which calls dynamicMethod.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessageLite<ProtoConfigMessage, ProtoConfigMessageBuilder> implements MessageLiteOrBuilder {
    private static final ProtoConfigMessage defaultInstance = new ProtoConfigMessage();
    private ConfigPayload payload;
    private ConfigOptions options;
    /**
     * Every new instance, the default included, starts with numericValue 1000 rather than 0.
     */
    private int numericValue = 1000;
    private int presenceBits;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage.class, defaultInstance);
    }

    // Dispatches on the method code passed in by the message runtime.
    @Override
    public final Object dynamicMethod(int i, Object object, Object object2) {
        // Same shifted dispatch: codes 1 to 6 map to cases 0 to 5, and anything else returns null.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The message info carries ConfigKind's verifier among its other entries.
                Object[] arrobject = new Object[]{"", "", ConfigKind.internalGetVerifier(), "", ""};
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", arrobject);
            }
            case 3: {
                return new ProtoConfigMessage();
            }
            case 4: {
                return new ProtoConfigMessageBuilder(null);
            }
            case 5: {
                return defaultInstance;
            }
        }
        return null;
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return defaultInstance;
    }
}
