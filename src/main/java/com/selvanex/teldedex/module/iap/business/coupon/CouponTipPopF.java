package com.selvanex.teldedex.module.iap.business.coupon;

import android.app.Activity;

import com.selvanex.priority.queue.QueuedTask;

/**
 * The coupon tip as a task of the priority queue: it shows the first cached coupon whose tip
 * CouponTipManager allows today, and reports no start when there is none.
 */
public class CouponTipPopF extends QueuedTask {

    @Override
    public boolean onStart(Activity activity) {
        for (String couponId : CouponManager.getCouponIds()) {
            if (CouponTipManager.shouldShowTip(couponId)) {
                CouponShowActivity.launch(activity, null, CouponManager.getCouponById(couponId));
                return true;
            }
        }
        return false;
    }
}
