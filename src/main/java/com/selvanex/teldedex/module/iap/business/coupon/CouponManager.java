/*
 * Holds one static coupon cache, shared by every caller, together with the network calls that fill
 * it. fetchCoupons is throttled to once per 2 seconds and replaces the cache with the server's
 * list. fetchActivityCoupon collects one activity coupon, whose callback adds it to the same
 * cache. Getters read the cache by coupon code or by coupon type string. When IapModule reports it
 * is not in China, fetchCoupons only empties the cache.
 */
package com.selvanex.teldedex.module.iap.business.coupon;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.plugin.net.vivavideo.common.CommonPayApi;
import com.selvanex.plugin.net.vivavideo.common.model.CouponGetWithActivity;
import com.selvanex.plugin.net.vivavideo.common.model.CouponResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppStringIds;

public final class CouponManager {

    /**
     * Last request time in epoch milliseconds for each operation key ("query_coupon",
     * "get_coupon"). A missing key reads as 0 in getQueryTime, so the first fetch is never
     * throttled.
     */
    private static Map<String/*optionId*/, Long> queryTimes = new HashMap<>();

    private static Map<String/*coupon code*/, Coupon> couponsByCode = new HashMap<>(4);
    /**
     * Keyed by String.valueOf(coupon.type), not by any id field. Two cached coupons of the same
     * type overwrite each other here, while both stay reachable in couponsByCode.
     */
    private static Map<String/*coupon type*/, Coupon> couponsById = new HashMap<>(4);

    /**
     * Maps server coupon error codes to string resource ids, and several codes share the invalid
     * message. Any other code gives -1, which is not a resource id.
     */
    public static int getErrorStringRes(int error) {
        switch (error) {
            case 10001:
                return AppStringIds.xiaoying_str_iap_coupon_invalid;
            case 10003:
                return AppStringIds.xiaoying_str_iap_coupon_error_expired;
            case 10009:
            case 10008:
                return AppStringIds.xiaoying_str_iap_coupon_can_not_use;
            case 10006:
            case 10007:
            case 10010:
                return AppStringIds.xiaoying_str_iap_coupon_invalid;
        }
        return -1;
    }

    public interface CouponCallback {
        void onResult(boolean success);
    }

    private static void recordQueryTime(String optionId, long time) {
        queryTimes.put(optionId, time);
    }

    /**
     * A throttled or out-of-region call returns without ever invoking the callback.
     */
    public static void fetchCoupons(final CouponCallback callback) {
        if (!IapModule.getInstance().isInChina()) {
            couponsByCode.clear();
            couponsById.clear();
            return;
        }
        long now = System.currentTimeMillis();
        // Example: a call at t=10,000 ms proceeds and records its time; a call at 11,500 ms sees a
        // gap of 1,500 and returns; a call at 12,000 ms proceeds.
        if (now - getQueryTime("query_coupon") < 2000) {
            return;
        }
        // The time is recorded before the request is sent, so a failing request still blocks new
        // fetches for 2 seconds.
        recordQueryTime("query_coupon", System.currentTimeMillis());
        CommonPayApi.getCoupons(UserServiceProxy.getUserId())
                .map(new CouponListParser())
                .subscribe(new io.reactivex.observers.DisposableSingleObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        // Bridges the raw-typed observer callback to the typed overload below.
                        onSuccess((List<Coupon>) result);
                    }

                    public void onSuccess(List<Coupon> couponList) {
                        // Clearing first makes the server list replace earlier coupons instead of
                        // merging with them.
                        couponsByCode.clear();
                        couponsById.clear();
                        saveCoupons(couponList);
                        if (callback != null) {
                            // Reports true whenever the server returned at least one coupon, even
                            // if none had codes and none were cached.
                            callback.onResult(!couponList.isEmpty());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch, including an unsuccessful result mapped to null, leaves
                        // the cache empty.
                        couponsByCode.clear();
                        couponsById.clear();
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                });
    }

    public static List<String> getCouponIds() {
        // Returns a copy of the keys, which are coupon type strings, so changing the list does not
        // touch the map.
        return new ArrayList<>(couponsById.keySet());
    }

    public static void saveCoupons(List<Coupon> couponList) {
        cacheCoupons(couponList);
    }

    /**
     * A coupon with no codes is skipped. Otherwise it is stored once under its type and once under
     * each of its codes, so getCouponByCode finds it by any of them. getCodes() must not return
     * null.
     */
    public static void cacheCoupon(Coupon coupon) {
        if (coupon == null) {
            return;
        }
        List<String> codes = coupon.getCodes();
        if (codes.isEmpty()) {
            return;
        }
        String id = String.valueOf(coupon.type);
        couponsById.put(id, coupon);
        for (String code : codes) {
            couponsByCode.put(code, coupon);
        }
    }

    public static void clear() {
        if (couponsByCode != null) {
            couponsByCode.clear();
        }
        if (couponsById != null) {
            couponsById.clear();
        }
    }

    /**
     * A null or empty list empties both maps. Otherwise coupons are added without clearing, so a
     * caller that wants replacement clears first, as fetchCoupons does.
     */
    private static void cacheCoupons(List<Coupon> couponList) {
        if (couponList != null && !couponList.isEmpty()) {
            for (Coupon coupon : couponList) {
                cacheCoupon(coupon);
            }
        } else {
            couponsByCode.clear();
            couponsById.clear();
        }
    }

    public static boolean isEmpty() {
        return couponsByCode == null || couponsByCode.isEmpty();
    }

    /**
     * Returns early for a VIP user on activity "10" or "11", or when IapModule's channel check is
     * true. Otherwise it records the request time, with no throttle, and asks the server for the
     * activity's coupon. CouponGetCallback then caches and shows that coupon.
     */
    public static void fetchActivityCoupon(String activityId, int errorCode, String errorMsg) {
        boolean vip = IapStateAccess.getVipState().isVip();
        if (("10".equals(activityId) && vip) || IapModule.getInstance().isHuaweiChannel()) {
            return;
        }
        if (("11".equals(activityId) && vip) || IapModule.getInstance().isHuaweiChannel()) {
            return;
        }
        long now = System.currentTimeMillis();
        recordQueryTime("get_coupon", now);
        CouponGetWithActivity getWithActivity = new CouponGetWithActivity();
        getWithActivity.country = "CN";
        getWithActivity.activityId = activityId;
        CommonPayApi.collectCoupon(UserServiceProxy.getUserId(), getWithActivity).subscribe(new CouponGetCallback(activityId, errorCode, errorMsg));
    }

    /**
     * Returns null for an unknown code or for a coupon whose isValid() is false. getCouponByCode
     * returns the coupon regardless of validity.
     */
    public static Coupon getValidCoupon(String code) {
        Coupon coupon = couponsByCode.get(code);
        if (coupon == null || !coupon.isValid()) {
            return null;
        }
        return coupon;
    }

    public static Coupon getCouponByCode(String code) {
        return couponsByCode.get(code);
    }

    public static Coupon getCouponById(String id) {
        return couponsById.get(id);
    }

    /**
     * Sends the code to the server's cancelCoupon call and ignores both the result and any error.
     * The local cache is not changed, so the coupon stays there until the next fetch or clear.
     */
    public static void redeemCoupon(final String coupon) {
        CommonPayApi.cancelCoupon(UserServiceProxy.getUserId(), coupon)
                .subscribe(new io.reactivex.observers.DisposableSingleObserver() {
                    public void handleResult(CouponResult result) {
                        // the result is not used
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((CouponResult) result);
                    }
                });
    }

    private static long getQueryTime(String optionId) {
        Long lasTime = queryTimes.get(optionId);
        return lasTime == null ? 0 : lasTime;
    }
}
