package com.selvanex.plugin.net.vivavideo.common;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.plugin.net.NetCallback;
import com.selvanex.plugin.net.model.PayCommonReq;
import com.selvanex.plugin.net.vivavideo.common.model.ChargeWithSignParam;
import com.selvanex.plugin.net.vivavideo.common.model.CouponGetWithActivity;
import com.selvanex.plugin.net.vivavideo.common.model.CouponResult;
import com.selvanex.plugin.net.vivavideo.common.model.CouponUnlock;
import com.selvanex.plugin.net.vivavideo.common.model.OrderStatusParam;
import com.selvanex.plugin.net.vivavideo.common.model.OrderStatusResult;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusParam;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusResult;

import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * The commerce calls of the pay clients: charges, auto-renew contract status, order status and
 * coupons. Each body is the parameter object as JSON plus the user id; calls run on the IO
 * scheduler and deliver on the main thread. Without a server they end in onError.
 */
public class CommonPayApi {
    static final String PATH_PREPAY = "api/rest/commerce/integrate/app/prepay";
    static final String PATH_SIGN_CHARGE = "api/rest/commerce/integrate/subscribe/sign/prepay";
    static final String PATH_CHANNEL = "api/rest/commerce/integrate/user/channel/query";
    static final String PATH_SUBSCRIBE = "api/rest/commerce/integrate/subscribe/sign/query";
    static final String PATH_ORDER = "api/rest/commerce/integrate/order/query";
    static final String PATH_COUPONS = "api/rest/commerce/integrate/coupon/query";
    static final String PATH_COUPON_COLLECT = "api/rest/commerce/integrate/coupon/activity/get";
    static final String PATH_COUPON_CANCEL = "api/rest/commerce/integrate/coupon/unlock";

    private static CommonPayService service(String path) {
        return ApiServiceFactory.createService(CommonPayService.class, path);
    }

    private static RequestBody body(String path, String userId, Object param) {
        JSONObject content;
        try {
            content = new JSONObject(param == null ? "{}" : (param instanceof PayCommonReq ? ((PayCommonReq) param).convertToJson() : new Gson().toJson(param)));
            if (userId != null && !content.has("userId")) {
                content.put("userId", userId);
            }
        } catch (Exception e) {
            content = new JSONObject();
        }
        return RequestBuilder.buildRequestBody(path, content);
    }

    private static <T> Single<T> schedule(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> Single<T> call(final String path, final Function<CommonPayService, Single<T>> request) {
        return schedule(Single.defer(() -> request.apply(service(path))));
    }

    /**
     * Asks the server to prepare the order of a pay client's charge request.
     */
    public static Single<JsonObject> requestCharge(final PayCommonReq request) {
        return call(PATH_PREPAY, s -> s.prepay(body(PATH_PREPAY, null, request)));
    }

    /**
     * Prepares an auto-renew contract charge; the callback gets the contract url of the reply.
     */
    public static void startCharge(final Context context, String userId, ChargeWithSignParam param, final NetCallback callback) {
        final RequestBody requestBody = body(PATH_SIGN_CHARGE, userId, param);
        call(PATH_SIGN_CHARGE, s -> s.chargeWithSign(requestBody)).subscribe(new SingleObserver<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(JsonObject reply) {
                if (callback != null) {
                    callback.onResult(context, payUrl(reply), reply.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * The pay channel the user last paid with ("" when the reply names none).
     */
    public static Single<String> queryChannel(String userId) {
        final RequestBody requestBody = body(PATH_CHANNEL, userId, null);
        return call(PATH_CHANNEL, s -> s.queryChannel(requestBody)).map(reply -> text(reply, "channel"));
    }

    public static Single<SignStatusResult> querySubscribe(String userId, SignStatusParam param) {
        final RequestBody requestBody = body(PATH_SUBSCRIBE, userId, param);
        return call(PATH_SUBSCRIBE, s -> s.querySubscribe(requestBody));
    }

    public static Single<OrderStatusResult> queryOrderStatus(String userId, String orderId) {
        final RequestBody requestBody = body(PATH_ORDER, userId, new OrderStatusParam(orderId));
        return call(PATH_ORDER, s -> s.queryOrderStatus(requestBody));
    }

    public static Single<CouponResult> getCoupons(String userId) {
        final RequestBody requestBody = body(PATH_COUPONS, userId, null);
        return call(PATH_COUPONS, s -> s.getCoupons(requestBody));
    }

    public static Single<CouponResult> collectCoupon(String userId, CouponGetWithActivity param) {
        final RequestBody requestBody = body(PATH_COUPON_COLLECT, userId, param);
        return call(PATH_COUPON_COLLECT, s -> s.collectCoupon(requestBody));
    }

    public static Single<CouponResult> cancelCoupon(String userId, String couponCode) {
        final RequestBody requestBody = body(PATH_COUPON_CANCEL, userId, new CouponUnlock(couponCode));
        return call(PATH_COUPON_CANCEL, s -> s.cancelCoupon(requestBody));
    }

    private static String payUrl(JsonObject reply) {
        JsonElement data = reply.get("data");
        if (data != null && data.isJsonObject()) {
            String url = text(data.getAsJsonObject(), "url");
            if (!url.isEmpty()) {
                return url;
            }
        }
        return text(reply, "url");
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static final String PATH_UNSIGN = "api/rest/commerce/integrate/subscribe/unsign";

    /** Ends the auto-renew contract; the reply's "result" text is delivered. */
    public static Single<String> cancelSubscribe(String userId, SignStatusParam param) {
        final RequestBody requestBody = body(PATH_UNSIGN, userId, param);
        return call(PATH_UNSIGN, s -> s.cancelSubscribe(requestBody)).map(reply -> text(reply, "result"));
    }
}
