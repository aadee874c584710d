package com.selvanex.teldedex.module.iap;

import com.selvanex.teldedex.module.VipModuleImpl;

/**
 * Entry point of the IAP module: holds the app's delegate, which the application sets at start.
 */
public final class IapModule {
    private static volatile VipModuleImpl delegate;

    private IapModule() {
    }

    public static void setDelegate(VipModuleImpl vipModule) {
        delegate = vipModule;
    }

    /**
     * The delegate set at start; null before the application has set it.
     */
    public static VipModuleImpl getInstance() {
        return delegate;
    }
}
