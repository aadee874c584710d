package com.selvanex.teldedex.router.iap;

import android.util.Log;

import com.selvanex.teldedex.module.iap.IapStateAccess;

/**
 * Static entry to the IAP module's actions by name. "isVip": whether the user holds VIP, as the
 * module's VIP state says; other actions return null.
 */
public final class IapServiceProxy {
    private IapServiceProxy() {
    }

    public static Object execute(String actionName, Object... args) {
        if ("isVip".equals(actionName)) {
            return IapStateAccess.getVipState().isVip();
        }
        Log.w("IapServiceProxy", "no iap action " + actionName);
        return null;
    }
}
