/*
 * State of an expired coupon: supplies a renew-purchase button label and an out-of-date
 * description, both read through the context inherited from BaseCouponState.
 */
package com.selvanex.teldedex.module.iap.business.coupon;

import unnamed.AppStringIds;

class ExpiredCouponState extends BaseCouponState {
    public ExpiredCouponState(Coupon coupon) {
        super(coupon);
    }

    @Override
    public String getButtonText() {
        return context.getString(AppStringIds.iap_vip_renew_purchase_buttom);
    }

    @Override
    public String getDesc() {
        return context.getString(AppStringIds.xiaoying_str_iap_coupon_achieve_desc_current_out_date);
    }
}
