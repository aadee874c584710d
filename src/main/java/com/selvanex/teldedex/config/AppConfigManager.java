/*
 * Static facade that forwards reading the config value, registering observers, enabling and
 * refreshing to the single AppConfigStore instance, so callers never hold the store themselves.
 */
package com.selvanex.teldedex.config;

import com.selvanex.teldedex.router.app.config.AppConfigObserver;

public class AppConfigManager {
    public static String getConfigValue() {
        return AppConfigStore.getInstance().getConfigValue();
    }

    public static void addObserver(AppConfigObserver appConfigObserver) {
        AppConfigStore.getInstance().addObserver(appConfigObserver);
    }

    public static void setEnabled(boolean enabled) {
        AppConfigStore.getInstance().setEnabled(enabled);
    }

    public static void refresh() {
        AppConfigStore.getInstance().refresh();
    }
}
