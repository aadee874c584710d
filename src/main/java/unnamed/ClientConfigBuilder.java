/*
 * Builds ClientConfig messages, starting from ClientConfig's default instance.
 */
package unnamed;

public final class ClientConfigBuilder
        extends BaseMessageBuilder<ClientConfig, ClientConfigBuilder>
        implements MessageAccessor {
    public ClientConfigBuilder(ConfigMarker marker) {
        super(ClientConfig.defaultInstance());
    }
}
