/*
 * Protobuf-lite message holding a status, a metadata message and a size limit that starts at 1000.
 * One default instance is created and registered when the class loads. dynamicMethod then serves
 * the runtime's requests for it, for new messages, for builders and for schema info.
 */
package unnamed;

public final class ClientConfig extends GeneratedMessageLite<ClientConfig, ClientConfigBuilder> implements MessageLiteOrBuilder {
    private static final ClientConfig DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigStatus status;
    private ConfigMetadata metadata;
    private int sizeLimit = 1000;


    static {
        ClientConfig instance = new ClientConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ClientConfig.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Runtime codes are 1-based, so code 1 answers byte 1, code 3 the schema, 4 a new message,
        // 5 a builder and 6 the default instance. Any other code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                // The schema array includes SizeLimit's verifier, which the runtime uses when
                // reading that field.
                Object[] objects = {"", "", SizeLimit.internalGetVerifier(), "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ClientConfig();
            case 4:
                return new ClientConfigBuilder(null);
            default:
                return null;
        }
    }

    public static ClientConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
