package com.selvanex.teldedex.router.app.config;

/**
 * Told when the app's remote configuration changes: type says which part, config is its JSON.
 */
public abstract class AppConfigObserver {
    public void onChange(int type, String config) {
    }
}
