package com.selvanex.plugin.net.vivavideo.common;

import com.google.gson.JsonObject;
import com.selvanex.plugin.net.vivavideo.common.model.CouponResult;
import com.selvanex.plugin.net.vivavideo.common.model.OrderStatusResult;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusResult;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Commerce endpoints of the pay clients, coupons and auto-renew contracts.
 */
interface CommonPayService {
    @POST(CommonPayApi.PATH_PREPAY)
    Single<JsonObject> prepay(@Body RequestBody body);

    @POST(CommonPayApi.PATH_SIGN_CHARGE)
    Single<JsonObject> chargeWithSign(@Body RequestBody body);

    @POST(CommonPayApi.PATH_CHANNEL)
    Single<JsonObject> queryChannel(@Body RequestBody body);

    @POST(CommonPayApi.PATH_SUBSCRIBE)
    Single<SignStatusResult> querySubscribe(@Body RequestBody body);

    @POST(CommonPayApi.PATH_ORDER)
    Single<OrderStatusResult> queryOrderStatus(@Body RequestBody body);

    @POST(CommonPayApi.PATH_COUPONS)
    Single<CouponResult> getCoupons(@Body RequestBody body);

    @POST(CommonPayApi.PATH_COUPON_COLLECT)
    Single<CouponResult> collectCoupon(@Body RequestBody body);

    @POST(CommonPayApi.PATH_COUPON_CANCEL)
    Single<CouponResult> cancelCoupon(@Body RequestBody body);

    @POST(CommonPayApi.PATH_UNSIGN)
    Single<JsonObject> cancelSubscribe(@Body RequestBody body);
}
