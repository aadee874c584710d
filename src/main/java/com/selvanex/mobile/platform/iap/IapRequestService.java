/*
 * Static helpers that build a JSON request, send it through IapApi and return an RxJava Single.
 * Each call makes an IapApi through ApiServiceFactory, fills a JSONObject by hand or from the Gson
 * form of a request model, wraps it with RequestBuilder, and passes the resulting Single through
 * applySchedulers. That wrapper delivers to the caller on the main thread. Before that, it reports
 * each success and each HttpException failure to the non-null listeners in the static map. Methods
 * that take a host use the @Url endpoint when it is non-empty, and errors while building a request
 * come back as Single.error instead of being thrown.
 */
package com.selvanex.mobile.platform.iap;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.httpcore.RequestAuthParams;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.mobile.platform.iap.model.CoinQueryResp;
import com.selvanex.mobile.platform.iap.model.ConsumableReq;
import com.selvanex.mobile.platform.iap.model.ConsumableResp;
import com.selvanex.mobile.platform.iap.model.ModelResp;
import com.selvanex.mobile.platform.iap.model.PaymentReq;
import com.selvanex.mobile.platform.iap.model.RightTempResp;
import com.selvanex.mobile.platform.iap.model.VipFuncStatusReq;
import com.selvanex.mobile.platform.iap.model.VipFuncStatusResp;
import com.selvanex.mobile.platform.iap.model.VipGoodsConfigResp;
import com.selvanex.mobile.platform.iap.model.VipGoodsReq;
import com.selvanex.mobile.platform.iap.model.VipNoticeGetReq;
import com.selvanex.mobile.platform.iap.model.VipNoticeGetResp;
import com.selvanex.mobile.platform.iap.model.VipNoticeSetReq;
import com.selvanex.mobile.platform.iap.model.VipNoticeSetResp;
import com.selvanex.mobile.platform.iap.model.VipQueryResp;
import com.selvanex.mobile.platform.util.HttpLog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.RequestBody;

import retrofit2.HttpException;

public class IapRequestService {
    /**
     * Static, so shared by every caller of this class. Only the values are used for delivery, and
     * null values are skipped.
     */
    private static Map<String, ResponseListener> listeners = new HashMap<>(4);

    private static void notifyListeners(BaseResponse baseResponse) {
        // Delivery order follows HashMap iteration order, which is unspecified, so listeners must
        // not depend on one another.
        Iterator<ResponseListener> it = listeners.values().iterator();
        while (it.hasNext()) {
            ResponseListener listener = it.next();
            if (listener != null) {
                listener.onResponse(baseResponse);
            }
        }
    }

    // Every response, including HTTP errors, is passed to the registered listeners before the caller sees it.
    private static <T extends BaseResponse> Single<T> applySchedulers(final Single<T> observable) {
        // Single.create defers the work: nothing is sent until the returned Single is subscribed.
        // Each subscription subscribes the inner Single again, which for a Retrofit Single means a
        // new HTTP call.
        return Single.create(new SingleOnSubscribe<T>() {
            @Override
            public void subscribe(final SingleEmitter<T> emitter) throws Exception {
                // This inner subscription is not handed to the emitter through setDisposable.
                // Disposing the returned Single therefore does not dispose it, and the request
                // goes on.
                observable.subscribe(new DisposableSingleObserver<T>() {
                    @Override
                    public void onSuccess(T t) {
                        // Listeners run before the caller's observer, on the thread the inner
                        // Single emits on. That is the main thread where the method already added
                        // observeOn(mainThread), such as consumablePerform, and otherwise a
                        // background thread.
                        IapRequestService.dispatchResponse(t);
                        emitter.onSuccess(t);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only HttpException failures are turned into a BaseResponse carrying its code and
                        // message for listeners. Other errors go to the caller without notifying
                        // listeners.
                        if (throwable instanceof HttpException) {
                            HttpException apiThrowable = (HttpException) throwable;
                            BaseResponse response = new BaseResponse();
                            // code() is the HTTP status, such as 404, and message() is its reason
                            // phrase, not the response body.
                            response.code = apiThrowable.code();
                            response.message = apiThrowable.message();
                            IapRequestService.dispatchResponse(response);
                        }
                        emitter.onError(throwable);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Public, so code outside this class can push a BaseResponse of its own to the same listeners
     * that applySchedulers notifies.
     */
    public static void dispatchResponse(BaseResponse baseResponse) {
        notifyListeners(baseResponse);
    }

    /**
     * A null or empty host falls back to the fixed path. Otherwise the host is joined to the path
     * with no separator added, so the host must not end in '/'. Any exception while building the
     * body is caught and returned through Single.error, not thrown.
     */
    public static Single<RightTempResp> queryUserRightTemp(String host, RequestAuthParams requestAuthParams, int pageNum, int pageSize, int[] typeList) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/user/rights/query");
            JSONObject json = new JSONObject();
            // A null typeList leaves the key out; an empty array is still sent as "typeList": [].
            if (typeList != null) {
                json.put("typeList", new JSONArray(typeList));
            }
            // A null requestAuthParams throws a NullPointerException here, which the catch below
            // returns as Single.error.
            json.put("token", requestAuthParams.token);
            // pageNum goes out as a string and pageSize as a number: pageNum 2 and pageSize 20
            // give "pageNum": "2" and "pageSize": 20.
            json.put("pageNum", pageNum + "");
            json.put("pageSize", pageSize);
            RequestBody requestBody = RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/user/rights/query", json, requestAuthParams);
            // The inner Single already subscribes on io, and observeOn is left to applySchedulers
            // here, unlike in consumablePerform. The caller sees the same end result either way.
            return applySchedulers((!TextUtils.isEmpty(host) ? iapApi.queryUserRightTemp(host + "/api/rest/commerce/integrate/user/rights/query", requestBody) : iapApi.queryUserRightTemp(requestBody)).subscribeOn(Schedulers.io()));
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "query_user_right_temp->e=" + e.getMessage(), e);
            return Single.error(e);
        }
    }

    /**
     * Sends the whole ConsumableReq as Gson serializes it, so the keys follow its fields and null
     * fields are left out by Gson's default. The host choice works as in queryUserRightTemp, and
     * build failures are not logged here.
     */
    public static Single<ConsumableResp> consumablePerform(String host, RequestAuthParams requestAuthParams, ConsumableReq consumableReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/consumable/perform");
            JSONObject json = new JSONObject(new Gson().toJson(consumableReq));
            RequestBody requestBody = RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/consumable/perform", json, requestAuthParams);
            return applySchedulers((!TextUtils.isEmpty(host) ? iapApi.consumablePerform(host + "/api/rest/commerce/integrate/consumable/perform", requestBody) : iapApi.consumablePerform(requestBody)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public static Single<BaseResponse> consumeOrder(String host, RequestAuthParams requestAuthParams, PaymentReq paymentReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/order/consume");
            JSONObject json = new JSONObject();
            // For object values, JSONObject.put with null removes the key, so a null field here is
            // left out rather than sent as JSON null.
            json.put("payType", paymentReq.payType);
            json.put("token", paymentReq.token);
            JSONObject orderJson = new JSONObject();
            // A null paymentReq.order fails here with a NullPointerException, which ends as
            // Single.error.
            orderJson.put("signature", paymentReq.order.signature);
            orderJson.put("originalJson", paymentReq.order.originalJson);
            orderJson.put("revenue", paymentReq.order.revenue);
            orderJson.put("currency", paymentReq.order.currency);
            orderJson.put("extra", paymentReq.order.extra);
            json.put("order", orderJson);
            json.put("countryCode", paymentReq.countryCode);
            json.put("msgTag", paymentReq.msgTag);
            // The three vcg fields are added only when non-empty, so an empty string is dropped as
            // well. The fields above are sent even when empty.
            if (!TextUtils.isEmpty(paymentReq.vcgProductId)) {
                json.put("vcgProductId", paymentReq.vcgProductId);
            }
            if (!TextUtils.isEmpty(paymentReq.vcgUserId)) {
                json.put("vcgUserId", paymentReq.vcgUserId);
            }
            if (!TextUtils.isEmpty(paymentReq.vcgToken)) {
                json.put("vcgToken", paymentReq.vcgToken);
            }
            RequestBody requestBody = RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/order/consume", json, requestAuthParams);
            return applySchedulers((!TextUtils.isEmpty(host) ? iapApi.orderConsume(host + "/api/rest/commerce/integrate/order/consume", requestBody) : iapApi.orderConsume(requestBody)).subscribeOn(Schedulers.io()));
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public static Single<CoinQueryResp> queryUserCoin(String host, RequestAuthParams requestAuthParams, String token, String currencyCode) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/virtual/account/query");
            JSONObject json = new JSONObject();
            if (currencyCode != null) {
                json.put("currencyCode", currencyCode);
            }
            // The body's token comes from the token argument; requestAuthParams is used only by
            // buildAuthRequestBody.
            json.put("token", token);
            RequestBody requestBody = RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/virtual/account/query", json, requestAuthParams);
            return applySchedulers((!TextUtils.isEmpty(host) ? iapApi.queryUserCoin(host + "/api/rest/commerce/integrate/virtual/account/query", requestBody) : iapApi.queryUserCoin(requestBody)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "query_user_coin->e=" + e.getMessage(), e);
            return Single.error(e);
        }
    }

    public static Single<ModelResp> queryUserModel(String host, RequestAuthParams requestAuthParams, String token, String linkKey, Integer type) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/template/rights/query");
            JSONObject json = new JSONObject();
            // linkKey and type are optional: each is sent only when non-null, while token is put
            // either way.
            if (linkKey != null) {
                json.put("linkKey", linkKey);
            }
            if (type != null) {
                json.put("type", type);
            }
            json.put("token", token);
            // The auth body is built inside whichever branch runs, so it is still built once per
            // call and a build failure still lands in the catch.
            return applySchedulers((!TextUtils.isEmpty(host) ? iapApi.queryUserModel(host + "/api/rest/commerce/integrate/template/rights/query", RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/template/rights/query", json, requestAuthParams)) : iapApi.queryUserModel(RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/template/rights/query", json, requestAuthParams))).subscribeOn(Schedulers.io()));
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "query_user_coin->e=" + e.getMessage(), e);
            return Single.error(e);
        }
    }

    /**
     * Has no host or RequestAuthParams and uses buildRequestBody, so it always posts to the fixed
     * path on the base URL.
     */
    public static Single<VipQueryResp> queryUserVip2(String token) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "api/rest/commerce/integrate/vip/query");
            JSONObject json = new JSONObject();
            json.put("token", token);
            return applySchedulers(iapApi.queryUserVip(RequestBuilder.buildRequestBody("api/rest/commerce/integrate/vip/query", json)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "query_user_vip->e=" + e.getMessage(), e);
            return Single.error(e);
        }
    }

    /**
     * Same plain pattern as queryUserVip2, with the body taken from the Gson form of the request
     * model, as in the three methods below.
     */
    public static Single<VipGoodsConfigResp> queryVipGoodsConfig(VipGoodsReq vipGoodsReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "api/rest/commerce/integrate/commodity/foreign/query");
            // Gson's text is parsed back into a JSONObject for RequestBuilder. A null vipGoodsReq
            // serializes to the text null, which JSONObject rejects, so the call returns
            // Single.error.
            String data = new Gson().toJson(vipGoodsReq);
            return applySchedulers(iapApi.getVipGoodsConfig(RequestBuilder.buildRequestBody("api/rest/commerce/integrate/commodity/foreign/query", new JSONObject(data))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public static Single<VipFuncStatusResp> queryVipFuncStatus2(VipFuncStatusReq vipFuncStatusReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "api/rest/commerce/integrate/vip/function/query");
            String data = new Gson().toJson(vipFuncStatusReq);
            return applySchedulers(iapApi.queryVipFuncStatus(RequestBuilder.buildRequestBody("api/rest/commerce/integrate/vip/function/query", new JSONObject(data))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "query_vip_func_status->e=" + e.getMessage(), e);
            return Single.error(e);
        }
    }

    public static Single<VipNoticeGetResp> queryVipNotice2(VipNoticeGetReq vipNoticeGetReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/subscribe/query/notice/extend");
            String data = new Gson().toJson(vipNoticeGetReq);
            return applySchedulers(iapApi.queryVipNotice(RequestBuilder.buildRequestBody("/api/rest/commerce/integrate/subscribe/query/notice/extend", new JSONObject(data))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "setVipNotice->e=" + e.getMessage(), e);
            return Single.error(e);
        }
    }

    public static Single<VipNoticeSetResp> setVipNotice2(VipNoticeSetReq vipNoticeSetReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/subscribe/accept/notice/extend");
            String data = new Gson().toJson(vipNoticeSetReq);
            return applySchedulers(iapApi.setVipNotice(RequestBuilder.buildRequestBody("/api/rest/commerce/integrate/subscribe/accept/notice/extend", new JSONObject(data))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "setVipNotice->e=" + e.getMessage(), e);
            return Single.error(e);
        }
    }
}
