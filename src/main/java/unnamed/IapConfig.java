package unnamed;

/**
 * Region and language the coin requests are made for. A null language means none was configured.
 */
public final class IapConfig {
    private final String countryCode;
    private final String language;
    private final ActionHandler actionHandler;

    public IapConfig(String countryCode, String language) {
        this(countryCode, language, null);
    }

    public IapConfig(String countryCode, String language, ActionHandler actionHandler) {
        this.countryCode = countryCode;
        this.language = language;
        this.actionHandler = actionHandler;
    }

    /** The host's store actions; null when the app registered none. */
    public ActionHandler getActionHandler() {
        return actionHandler;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLanguage() {
        return language;
    }
}
