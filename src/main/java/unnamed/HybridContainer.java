package unnamed;

/**
 * The app's H5 container: plugins and services are added first, then a page is opened (shown in
 * HybridActivity) or preloaded (loaded off screen to warm the caches).
 */
public interface HybridContainer {
    HybridContainer addPlugin(PluginSpec spec);

    HybridServiceManager getServiceManager();

    HybridSession open(HybridContext context, HybridParams params);

    void preload(HybridContext context, HybridParams params);
}
