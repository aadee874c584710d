package com.selvanex.teldedex.module.iap.business.exitvipoperate;

/**
 * Follows one visit of the VIP page (when it was entered), for the operation offered when the
 * user leaves it without buying.
 */
public final class ExitVipOperate {
    public static final ExitVipOperate instance = new ExitVipOperate();

    private long enterTime;

    private ExitVipOperate() {
    }

    public void handleEnter() {
        enterTime = System.currentTimeMillis();
    }

    public void destroy() {
        enterTime = 0;
    }
}
