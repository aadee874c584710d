/*
 * Decides whether to show a coupon tip to a non-VIP user, at most once per calendar day across all
 * coupons. It finds the coupon in CouponManager's cache by type string and requires it to be
 * valid. It then defers to a ShowStrategy chosen by coupon type: EveryDayShowStrategy for types 3
 * and 8, OneTimeShowStrategy for 4 to 7, and CommonShowStrategy for any other type. A positive
 * answer stores today's day-of-year under a shared preference key, which blocks further tips that
 * day. clear() resets that key and the records of every strategy.
 */
package com.selvanex.teldedex.module.iap.business.coupon;

import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.coupon.strategy.CommonShowStrategy;
import com.selvanex.teldedex.module.iap.business.coupon.strategy.EveryDayShowStrategy;
import com.selvanex.teldedex.module.iap.business.coupon.strategy.OneTimeShowStrategy;
import com.selvanex.teldedex.module.iap.business.coupon.strategy.ShowStrategy;
import com.selvanex.teldedex.common.PreferenceStore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class CouponTipManager {

    // keyed by coupon type; "-1" is the fallback strategy
    private static Map<String, ShowStrategy> showStrategies = new HashMap<>();

    static {
        // One strategy instance serves several types, so those types share that strategy's single
        // preference key.
        EveryDayShowStrategy everyDayShowStrategy = new EveryDayShowStrategy();
        showStrategies.put("3", everyDayShowStrategy);
        showStrategies.put("8", everyDayShowStrategy);
        OneTimeShowStrategy showStrategy = new OneTimeShowStrategy();
        showStrategies.put("4", showStrategy);
        showStrategies.put("5", showStrategy);
        showStrategies.put("6", showStrategy);
        showStrategies.put("7", showStrategy);
        showStrategies.put("-1", new CommonShowStrategy());
    }

    private static ShowStrategy getStrategy(int type) {
        ShowStrategy showStrategy = showStrategies.get(String.valueOf(type));
        if (showStrategy == null) {
            return showStrategies.get("-1");
        }
        return showStrategy;
    }

    public static void clear() {
        for (ShowStrategy strategy : showStrategies.values()) {
            if (strategy == null) {
                continue;
            }
            strategy.clear();
        }
        PreferenceStore.getInstance().remove("key_last_coupon_tip_date");
    }

    public static boolean shouldShowTip(String couponId) {
        if (IapStateAccess.getVipState().isVip()) {
            return false;
        }
        Coupon coupon = CouponManager.getCouponById(couponId);
        if (coupon == null) {
            return false;
        }
        if (!coupon.isValid()) {
            return false;
        }
        Calendar instance = Calendar.getInstance();
        int dayOfYear = instance.get(Calendar.DAY_OF_YEAR);
        int lastShowDay = PreferenceStore.getInstance().getInt("key_last_coupon_tip_date", 0);
        // Compares only day-of-year (1 to 366) with no year. The default 0 never matches a real
        // day, so a fresh install is not blocked here.
        if (lastShowDay == dayOfYear) {
            return false;
        }
        ShowStrategy strategy = getStrategy(coupon.type);
        // A strategy records its own show as a side effect when it returns true, so this check
        // should run only when the tip will actually be displayed.
        boolean shouldShow = strategy.shouldShow(coupon);
        if (shouldShow) {
            PreferenceStore.getInstance().setInt("key_last_coupon_tip_date", dayOfYear);
        }
        return shouldShow;
    }
}
