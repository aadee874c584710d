/*
 * Single-field request body that sends a coupon code under the key couponCode.
 */
package com.selvanex.plugin.net.vivavideo.common.model;

import com.google.gson.annotations.SerializedName;

public class CouponUnlock {
    @SerializedName("couponCode")
    public String couponCode;

    public CouponUnlock(String couponCode) {
        this.couponCode = couponCode;
    }
}
