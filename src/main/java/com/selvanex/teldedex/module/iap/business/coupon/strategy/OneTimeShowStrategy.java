/*
 * Tip strategy that shows each coupon code only once until clear(). The first call records the
 * bare code and returns true; later calls find that record and return false.
 */
package com.selvanex.teldedex.module.iap.business.coupon.strategy;

import com.selvanex.teldedex.module.iap.business.coupon.Coupon;
import com.selvanex.teldedex.common.PreferenceStore;

public class OneTimeShowStrategy implements ShowStrategy {

    private static final String KEY_COUPON_SHOW_STRATEGY_ONE_TIME = "key_coupon_show_strategy_one_time";

    public OneTimeShowStrategy() {
        // default ctor
    }

    @Override
    public boolean shouldShow(Coupon coupon) {
        boolean hasShown = hasShown(coupon);
        if (!hasShown) {
            // Only the code is stored, which is what hasRecord's field-0 lookup compares against.
            CouponPrefHelper.appendRecord(KEY_COUPON_SHOW_STRATEGY_ONE_TIME, coupon.code);
        }
        return !hasShown;
    }

    @Override
    public void clear() {
        PreferenceStore.getInstance().remove(KEY_COUPON_SHOW_STRATEGY_ONE_TIME);
    }

    private boolean hasShown(Coupon coupon) {
        return CouponPrefHelper.hasRecord(KEY_COUPON_SHOW_STRATEGY_ONE_TIME, coupon.code);
    }
}
