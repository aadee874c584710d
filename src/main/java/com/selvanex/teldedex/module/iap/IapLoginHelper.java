package com.selvanex.teldedex.module.iap;

/**
 * Account binding started from the IAP pages.
 */
public final class IapLoginHelper {
    private IapLoginHelper() {
    }

    /**
     * Told how a bind or login flow ended.
     */
    public interface LoginCallback {
        void onLoginSuccess();

        void onLoginFailed();
    }
}
