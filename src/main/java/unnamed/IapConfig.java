package unnamed;

/**
 * Region and language the coin requests are made for. A null language means none was configured.
 */
public final class IapConfig {
    private final String countryCode;
    private final String language;

    public IapConfig(String countryCode, String language) {
        this.countryCode = countryCode;
        this.language = language;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLanguage() {
        return language;
    }
}
