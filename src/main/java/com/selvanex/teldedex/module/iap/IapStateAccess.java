package com.selvanex.teldedex.module.iap;

public class IapStateAccess {
    /**
     * Returns the IapManager singleton, which therefore must implement VipState.
     */
    public static VipState getVipState() {
        return IapManager.getInstance();
    }
}
