package com.selvanex.plugin.net.vivavideo.common.model;

import unnamed.JsonKey;

/**
 * Request body carrying only the coupon code under "couponCode".
 */
public class CouponUnlock {
    @JsonKey("couponCode")
    public String couponCode;

    public CouponUnlock(String couponCode) {
        this.couponCode = couponCode;
    }
}
