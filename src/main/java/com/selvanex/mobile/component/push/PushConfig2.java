/*
 * Collects the values a push setup needs: product id, appkey, country, duid and tags, plus the
 * optional auid and aliases. The nested builder's constructor takes the required values, its
 * setters chain, and build copies every field into an immutable-by-construction but publicly
 * writable config.
 */
package com.selvanex.mobile.component.push;

import java.util.LinkedHashSet;

public class PushConfig2 {
    public String productId;
    public String appkey;
    public String country;
    public String duid;
    public String auid;
    public LinkedHashSet<String> tags;
    public LinkedHashSet<String> aliases;

    private PushConfig2(PushConfig2.ConfigBuilder builder) {
        this.productId = builder.productId;
        this.appkey = builder.appkey;
        this.country = builder.country;
        this.duid = builder.duid;
        this.auid = builder.auid;
        this.tags = builder.tags;
        this.aliases = builder.aliases;
    }

    public static final class ConfigBuilder {
        private String productId;
        private String appkey;
        private String country;
        private String duid;
        private String auid;
        private LinkedHashSet<String> tags;
        private LinkedHashSet<String> aliases;

        /**
         * Parameter order puts duid before country, the reverse of the field order, so positional
         * callers must follow this order; the tags set is kept by reference, not copied.
         */
        public ConfigBuilder(String productId, String appkey, String duid, String country, LinkedHashSet<String> tags) {
            this.productId = productId;
            this.appkey = appkey;
            this.duid = duid;
            this.country = country;
            this.tags = tags;
        }

        public PushConfig2.ConfigBuilder setAuid(String auid) {
            this.auid = auid;
            return this;
        }

        public PushConfig2.ConfigBuilder setAliases(LinkedHashSet<String> aliases) {
            this.aliases = aliases;
            return this;
        }

        /**
         * auid and aliases stay null unless their setters ran first, and the built config shares
         * the same set objects as this builder.
         */
        public PushConfig2 build() {
            return new PushConfig2(this);
        }
    }
}
