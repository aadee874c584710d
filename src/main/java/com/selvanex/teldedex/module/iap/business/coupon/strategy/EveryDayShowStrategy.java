/*
 * Tip strategy that shows a coupon at most once per day-of-year and appends a "code_day" record
 * each time it answers true.
 */
package com.selvanex.teldedex.module.iap.business.coupon.strategy;

import android.text.TextUtils;

import java.util.Calendar;

import com.selvanex.teldedex.module.iap.business.coupon.Coupon;
import com.selvanex.teldedex.common.PreferenceStore;

public class EveryDayShowStrategy implements ShowStrategy {

    private static final String KEY_COUPON_SHOW_STRATEGY_EVERY_DAY = "key_coupon_show_strategy_every_day";

    public EveryDayShowStrategy() {
        // default ctor
    }

    @Override
    public boolean shouldShow(Coupon coupon) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        // getLastShowDay gives -1 for never shown or unparseable, and no day-of-year equals -1, so
        // the first call shows. Example: with last record "c_45", today 45 gives false. Today 46
        // gives true and appends "c_46", which findField then returns as the newest.
        boolean shouldShow = today != getLastShowDay(coupon);
        if (shouldShow) {
            CouponPrefHelper.appendRecord(KEY_COUPON_SHOW_STRATEGY_EVERY_DAY, coupon.code, String.valueOf(today));
        }
        return shouldShow;
    }

    private int getLastShowDay(Coupon coupon) {
        String data = CouponPrefHelper.findField(KEY_COUPON_SHOW_STRATEGY_EVERY_DAY, 0, coupon.code, 1);
        if (TextUtils.isEmpty(data)) {
            return -1;
        }
        int res = -1;
        try {
            res = Integer.parseInt(data);
        } catch (NumberFormatException e) {

        }
        return res;
    }

    @Override
    public void clear() {
        PreferenceStore.getInstance().remove(KEY_COUPON_SHOW_STRATEGY_EVERY_DAY);
    }
}
