package com.selvanex.teldedex.module.iap.business.coupon;

import android.content.Context;

import com.selvanex.teldedex.module.iap.IapModule;

/**
 * What a coupon row shows in one state: the button text, the description and the subtitle. By
 * default the row shows the coupon's own name and discount; states replace what differs.
 */
abstract class BaseCouponState {
    protected final Coupon coupon;
    protected final Context context;

    BaseCouponState(Coupon coupon) {
        this.coupon = coupon;
        this.context = IapModule.getInstance().getContext();
    }

    public String getButtonText() {
        return coupon.getDisplayValue();
    }

    public String getDesc() {
        return coupon.getDiscountText();
    }

    public String getSubtitle() {
        return coupon.name;
    }
}
