package com.selvanex.teldedex.app.vip;

import android.app.Activity;
import android.content.Context;

import com.lorvovio.app.billing.AppBillingActivity;

import unnamed.PreferenceStore;

/**
 * Opens the app's premium page (AppBillingActivity). The page shows the same offers whatever the
 * entry point, so the source, start time and auto-start flag only name where the call came from.
 */
public final class VipPageLauncher {
    private VipPageLauncher() {
    }

    /**
     * The page is offered only to users who are not premium yet.
     */
    public static boolean isVipPageAvailable(Context context) {
        return context != null && !PreferenceStore.isPremium();
    }

    public static void launchVipPage(Activity activity, int source) {
        AppBillingActivity.launch(activity);
    }

    public static void launchVipPageWithOption(Activity activity, int source, boolean autoStart) {
        AppBillingActivity.launch(activity);
    }

    public static void launchVipPageWithTime(Activity activity, long time) {
        AppBillingActivity.launch(activity);
    }
}
