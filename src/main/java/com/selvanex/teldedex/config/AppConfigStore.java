package com.selvanex.teldedex.config;

import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.router.app.config.AppConfigObserver;

/**
 * The app's remote configuration (a JSON text) kept in the preferences, with the observers told
 * when it changes. While disabled, changes are stored but observers are not told.
 */
class AppConfigStore {
    private static final String KEY_CONFIG = "app_remote_config";
    private static final AppConfigStore INSTANCE = new AppConfigStore();
    private final AppConfigNotifier notifier = new AppConfigNotifier();
    private volatile boolean enabled = true;

    private AppConfigStore() {
    }

    static AppConfigStore getInstance() {
        return INSTANCE;
    }

    String getConfigValue() {
        return PreferenceStore.getInstance().getString(KEY_CONFIG, null);
    }

    void addObserver(AppConfigObserver observer) {
        notifier.addObserver(observer);
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void updateConfig(int type, String config) {
        PreferenceStore.getInstance().putString(KEY_CONFIG, config);
        if (enabled) {
            notifier.notifyChange(type, config);
        }
    }

    /** Fetches the remote configuration; a reply's efficacy list is stored and announced as type 2. */
    void refresh() {
        java.util.Locale locale = java.util.Locale.getDefault();
        com.selvanex.mobile.platform.support.api.SupportApiProxy
                .fetchAppConfig(com.selvanex.teldedex.common.model.AppStateModel.getInstance().getCountryCode(), locale.getLanguage())
                .subscribe(response -> {
                    if (response.success && response.data != null && response.data.efficacyList != null) {
                        updateConfig(2, response.data.efficacyList.toString());
                    }
                }, error -> android.util.Log.w("AppConfigStore", "remote config not fetched", error));
    }
}
