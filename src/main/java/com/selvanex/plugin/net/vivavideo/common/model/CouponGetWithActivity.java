package com.selvanex.plugin.net.vivavideo.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the coupon an activity hands out, in a country.
 */
public class CouponGetWithActivity {
    @SerializedName("country")
    public String country;

    @SerializedName("activityId")
    public String activityId;
}
