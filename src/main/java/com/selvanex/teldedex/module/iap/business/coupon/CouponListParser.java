/*
 * Used as an RxJava map step: turns a CouponResult into a list of Coupon that Gson parses from its
 * data field, or into null when the result is not successful.
 */
package com.selvanex.teldedex.module.iap.business.coupon;

import com.google.gson.Gson;
import com.selvanex.plugin.net.vivavideo.common.model.CouponResult;

import java.util.List;

final class CouponListParser implements io.reactivex.functions.Function {
    public List<Coupon> parse(CouponResult couponResult) throws Exception {
        if (couponResult.isSuccessful()) {
            Gson gson = new Gson();
            return gson.fromJson(couponResult.data, new CouponListTypeToken().getType());
        }
        // Under RxJava 2 a null returned from map reaches the subscriber's onError, so an
        // unsuccessful result ends on the error path of fetchCoupons.
        return null;
    }

    @Override
    public Object apply(Object couponResult) throws Exception {
        return parse((CouponResult) couponResult);
    }
}
