package com.selvanex.teldedex.module.iap;

import com.selvanex.teldedex.videoinapp.payment.PayCallback;

/**
 * The purchase callback of the screen that offered an in-app purchase (the theme preview dialog):
 * a purchase result goes to it until the screen closes and releases it.
 */
public final class IapHelper {
    private static PayCallback listener;

    private IapHelper() {
    }

    public static void setListener(PayCallback payCallback) {
        listener = payCallback;
    }

    public static void release() {
        listener = null;
    }
}
