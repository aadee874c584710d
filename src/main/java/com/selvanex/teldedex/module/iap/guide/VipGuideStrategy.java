package com.selvanex.teldedex.module.iap.guide;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.payment.IapService;

/**
 * When the VIP guide (shown to users who are not VIP) may appear: once a day at most.
 */
public final class VipGuideStrategy {
    private static final String PREFS = "iap_vip_guide";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private VipGuideStrategy() {
    }

    private static SharedPreferences prefs() {
        return IapModule.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isGuideEnabled() {
        if (IapStateAccess.getVipState().isVip()) {
            return false;
        }
        long lastShown = prefs().getLong("last_shown", 0);
        return System.currentTimeMillis() - lastShown >= DAY_MILLIS;
    }

    /** Loads the goods the guide offers and records that the guide is being shown now. */
    public static void prepare() {
        IapService.getInstance().getNotifier().queryGoods();
        prefs().edit().putLong("last_shown", System.currentTimeMillis()).apply();
    }
}
