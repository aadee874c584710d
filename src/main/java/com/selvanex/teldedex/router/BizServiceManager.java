package com.selvanex.teldedex.router;

import android.util.Log;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Looks up a module's service by its interface through ARouter; null when no module provides it.
 */
public final class BizServiceManager {
    private BizServiceManager() {
    }

    public static <T extends IProvider> T getService(Class<? extends T> service) {
        try {
            return ARouter.getInstance().navigation(service);
        } catch (Exception e) {
            Log.w("BizServiceManager", "no service " + service.getName(), e);
            return null;
        }
    }
}
