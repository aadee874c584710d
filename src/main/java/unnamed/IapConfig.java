package unnamed;

import java.util.List;

/**
 * Region and language the coin requests are made for. A null language means none was configured.
 */
public final class IapConfig {
    public static final Companion Companion = new Companion();

    private final String countryCode;
    private final String language;
    private final ActionHandler actionHandler;
    private PayChannel payChannel = PayChannel.Google;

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

    /** The store coins are sold through; Google Play unless the builder set another. */
    public PayChannel getPayChannel() {
        return payChannel;
    }

    public String getLanguage() {
        return language;
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder builder() {
            return new Builder();
        }
    }

    /** Collects the app's coin store settings; build() keeps the region, language and handler. */
    public static final class Builder {
        private String countryCode;
        private String language;
        private ActionHandler actionHandler;

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setLanguageCode(String language) {
            this.language = language;
            return this;
        }

        private PayChannel payChannel = PayChannel.Google;

        /** Extra info, goods ids and the region flag: nothing in this store reads them back. */
        public Builder setExtraInfo(String extraInfo) {
            return this;
        }

        public Builder setPayChannel(PayChannel payChannel) {
            this.payChannel = payChannel;
            return this;
        }

        public Builder setGoodsIds(List<String> goodsIds) {
            return this;
        }

        public Builder setOverseas(boolean overseas) {
            return this;
        }

        public Builder setActionHandler(ActionHandler actionHandler) {
            this.actionHandler = actionHandler;
            return this;
        }

        public IapConfig build() {
            IapConfig config = new IapConfig(countryCode, language, actionHandler);
            config.payChannel = payChannel;
            return config;
        }
    }
}
