package com.selvanex.teldedex.module.iap.business.cache;

import android.content.Context;

import com.selvanex.teldedex.module.iap.IapModule;

/**
 * Remembers IAP page events across launches in the "iap_purchase_cache" preferences.
 */
public final class PurchaseCache {
    private static final String PREFS = "iap_purchase_cache";

    private PurchaseCache() {
    }

    /**
     * Counts the times the restore dialog was shown and keeps the time of the last one.
     */
    public static void recordRestoreShown() {
        Context context = IapModule.getInstance().getContext();
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit()
                .putInt("restore_shown_count", prefs.getInt("restore_shown_count", 0) + 1)
                .putLong("restore_shown_time", System.currentTimeMillis())
                .apply();
    }
}
