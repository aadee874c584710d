package unnamed;

import java.util.Locale;

/**
 * Holds the IAP region config; until one is set it uses the device's country and no language.
 */
public final class RegionLocaleInfo {
    public static final RegionLocaleInfo INSTANCE = new RegionLocaleInfo();
    public static final Companion Companion = new Companion();

    private volatile IapConfig config;

    private RegionLocaleInfo() {
    }

    public IapConfig getConfig() {
        IapConfig current = config;
        if (current == null) {
            current = new IapConfig(Locale.getDefault().getCountry(), null);
            config = current;
        }
        return current;
    }

    /** Sets the region, language and action handler the coin store uses from now on. */
    public void init(IapConfig config) {
        this.config = config;
    }

    /** The action handler of the current config, or null when none is registered. */
    public ActionHandler getActionHandler() {
        return getConfig().getActionHandler();
    }

    /** The store of the current config: Google Play unless the app's config names another. */
    public PayChannel getPayChannel() {
        return getConfig().getPayChannel();
    }

    public static final class Companion {
        private Companion() {
        }

        public RegionLocaleInfo getInstance() {
            return INSTANCE;
        }
    }
}
