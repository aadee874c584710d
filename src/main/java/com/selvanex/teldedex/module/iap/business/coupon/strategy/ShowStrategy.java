package com.selvanex.teldedex.module.iap.business.coupon.strategy;

import com.selvanex.teldedex.module.iap.business.coupon.Coupon;

/**
 * Decides whether the tip of one coupon may show now; clear forgets what it recorded.
 */
public interface ShowStrategy {
    boolean shouldShow(Coupon coupon);

    void clear();
}
