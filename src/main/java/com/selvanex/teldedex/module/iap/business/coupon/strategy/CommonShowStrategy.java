/*
 * Fallback tip strategy that shows a coupon only during the last three days before its endTime.
 * The time of each show is kept per coupon code as a "code_millis" record, and all records live in
 * one preference string managed by CouponPrefHelper. Each true answer appends a new record, and
 * findField returns the last match, so the newest show time wins.
 */
package com.selvanex.teldedex.module.iap.business.coupon.strategy;

import android.text.TextUtils;

import com.selvanex.teldedex.module.iap.business.coupon.Coupon;
import com.selvanex.teldedex.common.PreferenceStore;

public class CommonShowStrategy implements ShowStrategy {

    private static final String KEY_COUPON_SHOW_STRATEGY_COMMON = "key_coupon_show_strategy_common";

    private static final int CYCLE_DAY = 1;
    private static final int SHOW_CYCLE = CYCLE_DAY * 3;
    private static final long DAY_TIME_MILLI = 24 * 60 * 60 * 1000;
    /**
     * 3 × 86,400,000 = 259,200,000 ms.
     */
    private static final long SHOW_CYCLE_TIME_MILLI = SHOW_CYCLE * DAY_TIME_MILLI;

    public CommonShowStrategy() {
        // default ctor
    }

    @Override
    public boolean shouldShow(Coupon coupon) {
        long currentTime = System.currentTimeMillis();
        // 1. 过期时间 - 当前时间 <= 0, 券已过期/或已失效
        if (coupon.endTime - currentTime <= 0) {
            return false;
        }
        // 2. 过期时间 - 当前时间 > 3天, 还没到提醒时机
        if (coupon.endTime - currentTime > SHOW_CYCLE_TIME_MILLI) {
            return false;
        }
        // 0 when never shown, so endTime - 0 is large and the later checks pass.
        long showTime = getShowTimestamp(coupon);
        if (coupon.endTime - showTime <= 0) {
            return false;
        }
        // 3. 过期前 24h 内已经弹过一次了
        if (coupon.endTime - showTime < CYCLE_DAY * DAY_TIME_MILLI) {
            return false;
        }
        // 4.当前时间+24h < 过期时间 && 弹窗显示时间+24h < 过期时间 && 弹窗显示时间+3天 > 过期时间 不用弹窗
        if (coupon.endTime - currentTime > DAY_TIME_MILLI && coupon.endTime - showTime > DAY_TIME_MILLI && coupon.endTime - showTime < SHOW_CYCLE_TIME_MILLI) {
            return false;
        }
        CouponPrefHelper.appendRecord(KEY_COUPON_SHOW_STRATEGY_COMMON, coupon.code, String.valueOf(currentTime));
        return true;
    }

    private long getShowTimestamp(Coupon coupon) {
        // A missing or unparseable field returns 0, the same as never shown.
        String data = CouponPrefHelper.findField(KEY_COUPON_SHOW_STRATEGY_COMMON, 0, coupon.code, 1);
        if (TextUtils.isEmpty(data)) {
            return 0;
        }
        long res = 0;
        try {
            res = Long.parseLong(data);
        } catch (NumberFormatException e) {

        }
        return res;
    }

    @Override
    public void clear() {
        PreferenceStore.getInstance().remove(KEY_COUPON_SHOW_STRATEGY_COMMON);
    }
}
