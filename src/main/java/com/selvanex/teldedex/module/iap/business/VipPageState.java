package com.selvanex.teldedex.module.iap.business;

/**
 * Whether a VIP purchase page is open.
 */
public final class VipPageState {
    private static volatile boolean pageActive;

    private VipPageState() {
    }

    public static void setPageActive(boolean active) {
        pageActive = active;
    }
}
