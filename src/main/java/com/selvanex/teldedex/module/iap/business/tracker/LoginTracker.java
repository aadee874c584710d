package com.selvanex.teldedex.module.iap.business.tracker;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics events of the login asked for on the VIP pages.
 */
public final class LoginTracker {
    private LoginTracker() {
    }

    /** A click on a login button; source tells the page (1: membership page). */
    public static void trackClickLogin(int source) {
        HashMap<String, String> params = new HashMap<>();
        params.put("source", String.valueOf(source));
        Analytics.logEvent("IAP_Login_Click", params);
    }
}
