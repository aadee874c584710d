/*
 * State of a valid coupon, whose subtitle shows its end date inside a localized "valid until"
 * string.
 */
package com.selvanex.teldedex.module.iap.business.coupon;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

import com.selvanex.teldedex.module.iap.IapModule;
import unnamed.AppStringIds;

class ValidCouponState extends BaseCouponState {

    public ValidCouponState(Coupon coupon) {
        super(coupon);
    }

    private String formatValidUntil() {
        // format receives endTime as epoch milliseconds and renders it as yyyy-MM-dd in the
        // device's default time zone. The module context is used here rather than the inherited
        // one.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Context context = IapModule.getInstance().getContext();
        String timeStr = dateFormat.format(coupon.endTime);
        return context.getString(AppStringIds.xiaoying_str_iap_valid_until_time, timeStr);
    }

    @Override
    public String getSubtitle() {
        return formatValidUntil();
    }
}
