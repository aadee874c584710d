/*
 * Holds a single enabled flag, created through the nested Builder: call setEnabled, then build()
 * copies the flag into a new KitConfig.
 */
package com.selvanex.mobile.engine.kit;

import java.util.HashMap;
import java.util.Map;

public class KitConfig {
    private boolean enabled;
    private Map<String, String> dataMap = new HashMap<>();

    /**
     * Only the flag is copied, so later changes to the builder do not alter a config it already
     * built.
     */
    private KitConfig(Builder builder) {
        this.enabled = builder.enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public static final class Builder {
        private boolean enabled;

        public KitConfig build() {
            return new KitConfig(this);
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

}
