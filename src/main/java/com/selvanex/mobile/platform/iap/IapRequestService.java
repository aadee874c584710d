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

import d.d.aa;
import d.d.ab;
import d.d.b_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import vi.c.c;

public class IapRequestService {
    /**
     * Static and shared by every request. A HashMap has no set iteration order, so listeners are
     * called in no fixed order. Null values are allowed and are skipped when notifying.
     */
    private static Map<String, ResponseListener> listeners = new HashMap<>(4);

    /**
     * Runs on whatever thread delivers the response.
     */
    private static void notifyListeners(BaseResponse baseResponse) {
        Iterator<ResponseListener> it = listeners.values().iterator();
        while (it.hasNext()) {
            ResponseListener listener = it.next();
            if (listener != null) {
                listener.onResponse(baseResponse);
            }
        }
    }

    // Every response, including HTTP errors, is passed to the registered listeners before the caller sees it.
    private static <T extends BaseResponse> aa<T> applySchedulers(final aa<T> observable) {
        return aa.a(new b_2<T>() {
            @Override
            public void subscribe(final ab<T> emitter) throws Exception {
                observable.b(new d.d.g.c<T>() {
                    @Override
                    public void onSuccess(T t) {
                        IapRequestService.dispatchResponse(t);
                        emitter.a(t);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only g.a_2 failures are turned into a BaseResponse carrying its code and
                        // message for listeners. Other errors go to the caller without notifying
                        // listeners.
                        if (throwable instanceof g.a_2) {
                            g.a_2 apiThrowable = (g.a_2) throwable;
                            BaseResponse response = new BaseResponse();
                            response.code = apiThrowable.a();
                            response.message = apiThrowable.c();
                            IapRequestService.dispatchResponse(response);
                        }
                        emitter.b(throwable);
                    }
                });
            }
        }).i(d.d.k.a_2.b()).h(d.d.a.b.a_2.a());
    }

    public static void dispatchResponse(BaseResponse baseResponse) {
        notifyListeners(baseResponse);
    }

    /**
     * A null or empty host falls back to the fixed path. Otherwise the host is joined to the path
     * with no separator added, so the host must not end in '/'. Any exception while building the
     * body is caught and returned through aa.L, not thrown.
     */
    public static aa<RightTempResp> queryUserRightTemp(String host, RequestAuthParams requestAuthParams, int pageNum, int pageSize, int[] typeList) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/user/rights/query");
            JSONObject json = new JSONObject();
            // A null typeList leaves the key out of the body.
            if (typeList != null) {
                json.put("typeList", typeList);
            }
            // The token comes from requestAuthParams, so a null requestAuthParams fails here and
            // is caught below.
            json.put("token", requestAuthParams.token);
            // pageNum is sent as a string and pageSize as a number. For example, pageNum 2 becomes
            // "2".
            json.put("pageNum", pageNum + "");
            json.put("pageSize", pageSize);
            c requestBody = RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/user/rights/query", json, requestAuthParams);
            return applySchedulers((!TextUtils.isEmpty(host) ? iapApi.queryUserRightTemp(host + "/api/rest/commerce/integrate/user/rights/query", requestBody) : iapApi.queryUserRightTemp(requestBody)).i(d.d.k.a_2.b()));
        } catch (Exception e) {
            HttpLog.errorWithThrowable("MivoViaHttpCore", "query_user_right_temp->e=" + e.getMessage(), e);
            return aa.L(e);
        }
    }

    public static aa<ConsumableResp> consumablePerform(String host, RequestAuthParams requestAuthParams, ConsumableReq consumableReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/consumable/perform");
            // The body comes from Gson, which by default leaves out null fields of consumableReq.
            JSONObject json = new JSONObject(new Gson().toJson(consumableReq));
            c requestBody = RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/consumable/perform", json, requestAuthParams);
            return applySchedulers((!TextUtils.isEmpty(host) ? iapApi.consumablePerform(host + "/api/rest/commerce/integrate/consumable/perform", requestBody) : iapApi.consumablePerform(requestBody)).i(d.d.k.a_2.b()).h(d.d.a.b.a_2.a()));
        } catch (Exception e) {
            // This path returns the exception without logging it.
            return aa.L(e);
        }
    }

    public static aa<BaseResponse> consumeOrder(String host, RequestAuthParams requestAuthParams, PaymentReq paymentReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/order/consume");
            JSONObject json = new JSONObject();
            // paymentReq.order must be non-null. Otherwise the dereferences below throw, and the
            // exception is returned without logging.
            json.put("payType", paymentReq.payType);
            json.put("token", paymentReq.token);
            JSONObject orderJson = new JSONObject();
            orderJson.put("signature", paymentReq.order.signature);
            orderJson.put("originalJson", paymentReq.order.originalJson);
            orderJson.put("revenue", paymentReq.order.revenue);
            orderJson.put("currency", paymentReq.order.currency);
            // JSONObject.put with a null value removes the key, so null order fields are simply
            // absent.
            orderJson.put("extra", paymentReq.order.extra);
            json.put("order", orderJson);
            json.put("countryCode", paymentReq.countryCode);
            json.put("msgTag", paymentReq.msgTag);
            // The vcg fields are skipped when empty as well as when null. Without the check, an
            // empty string would be sent as-is.
            if (!TextUtils.isEmpty(paymentReq.vcgProductId)) {
                json.put("vcgProductId", paymentReq.vcgProductId);
            }
            if (!TextUtils.isEmpty(paymentReq.vcgUserId)) {
                json.put("vcgUserId", paymentReq.vcgUserId);
            }
            if (!TextUtils.isEmpty(paymentReq.vcgToken)) {
                json.put("vcgToken", paymentReq.vcgToken);
            }
            c requestBody = RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/order/consume", json, requestAuthParams);
            return applySchedulers((!TextUtils.isEmpty(host) ? iapApi.orderConsume(host + "/api/rest/commerce/integrate/order/consume", requestBody) : iapApi.orderConsume(requestBody)).i(d.d.k.a_2.b()));
        } catch (Exception e) {
            return aa.L(e);
        }
    }

    /**
     * The body token is the separate token argument, not requestAuthParams.token.
     */
    public static aa<CoinQueryResp> queryUserCoin(String host, RequestAuthParams requestAuthParams, String token, String currencyCode) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/virtual/account/query");
            JSONObject json = new JSONObject();
            // A null currencyCode leaves the key out. An empty one is still sent.
            if (currencyCode != null) {
                json.put("currencyCode", currencyCode);
            }
            json.put("token", token);
            c requestBody = RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/virtual/account/query", json, requestAuthParams);
            return applySchedulers((!TextUtils.isEmpty(host) ? iapApi.queryUserCoin(host + "/api/rest/commerce/integrate/virtual/account/query", requestBody) : iapApi.queryUserCoin(requestBody)).i(d.d.k.a_2.b()).h(d.d.a.b.a_2.a()));
        } catch (Exception e) {
            HttpLog.errorWithThrowable("MivoViaHttpCore", "query_user_coin->e=" + e.getMessage(), e);
            return aa.L(e);
        }
    }

    public static aa<ModelResp> queryUserModel(String host, RequestAuthParams requestAuthParams, String token, String linkKey, Integer type) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/template/rights/query");
            JSONObject json = new JSONObject();
            if (linkKey != null) {
                json.put("linkKey", linkKey);
            }
            // A null type leaves the key out. Zero is sent as 0.
            if (type != null) {
                json.put("type", type);
            }
            json.put("token", token);
            // The auth body is built inside whichever branch is taken, so it is built only once
            // per call.
            return applySchedulers((!TextUtils.isEmpty(host) ? iapApi.queryUserModel(host + "/api/rest/commerce/integrate/template/rights/query", RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/template/rights/query", json, requestAuthParams)) : iapApi.queryUserModel(RequestBuilder.buildAuthRequestBody("/api/rest/commerce/integrate/template/rights/query", json, requestAuthParams))).i(d.d.k.a_2.b()));
        } catch (Exception e) {
            HttpLog.errorWithThrowable("MivoViaHttpCore", "query_user_coin->e=" + e.getMessage(), e);
            return aa.L(e);
        }
    }

    /**
     * Has no host or auth parameters. It always uses the fixed path and the plain request body.
     */
    public static aa<VipQueryResp> queryUserVip2(String token) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "api/rest/commerce/integrate/vip/query");
            JSONObject json = new JSONObject();
            json.put("token", token);
            return applySchedulers(iapApi.queryUserVip(RequestBuilder.buildRequestBody("api/rest/commerce/integrate/vip/query", json)).i(d.d.k.a_2.b()).h(d.d.a.b.a_2.a()));
        } catch (Exception e) {
            HttpLog.errorWithThrowable("MivoViaHttpCore", "query_user_vip->e=" + e.getMessage(), e);
            return aa.L(e);
        }
    }

    /**
     * The Gson output becomes the JSON body, so null fields of vipGoodsReq are left out. This
     * method returns the exception without logging it.
     */
    public static aa<VipGoodsConfigResp> queryVipGoodsConfig(VipGoodsReq vipGoodsReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "api/rest/commerce/integrate/commodity/foreign/query");
            String data = new Gson().toJson(vipGoodsReq);
            return applySchedulers(iapApi.getVipGoodsConfig(RequestBuilder.buildRequestBody("api/rest/commerce/integrate/commodity/foreign/query", new JSONObject(data))).i(d.d.k.a_2.b()).h(d.d.a.b.a_2.a()));
        } catch (Exception e) {
            return aa.L(e);
        }
    }

    /**
     * Same shape as queryVipGoodsConfig: a fixed path, a body without auth, and Gson-derived
     * fields.
     */
    public static aa<VipFuncStatusResp> queryVipFuncStatus2(VipFuncStatusReq vipFuncStatusReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "api/rest/commerce/integrate/vip/function/query");
            String data = new Gson().toJson(vipFuncStatusReq);
            return applySchedulers(iapApi.queryVipFuncStatus(RequestBuilder.buildRequestBody("api/rest/commerce/integrate/vip/function/query", new JSONObject(data))).i(d.d.k.a_2.b()).h(d.d.a.b.a_2.a()));
        } catch (Exception e) {
            HttpLog.errorWithThrowable("MivoViaHttpCore", "query_vip_func_status->e=" + e.getMessage(), e);
            return aa.L(e);
        }
    }

    /**
     * Builds a body without auth from the Gson form of the request. Errors are logged under the
     * setVipNotice tag.
     */
    public static aa<VipNoticeGetResp> queryVipNotice2(VipNoticeGetReq vipNoticeGetReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/subscribe/query/notice/extend");
            String data = new Gson().toJson(vipNoticeGetReq);
            return applySchedulers(iapApi.queryVipNotice(RequestBuilder.buildRequestBody("/api/rest/commerce/integrate/subscribe/query/notice/extend", new JSONObject(data))).i(d.d.k.a_2.b()).h(d.d.a.b.a_2.a()));
        } catch (Exception e) {
            HttpLog.errorWithThrowable("MivoViaHttpCore", "setVipNotice->e=" + e.getMessage(), e);
            return aa.L(e);
        }
    }

    /**
     * Builds a body without auth from the Gson form of the request. A failure to build it is
     * logged and returned, not thrown.
     */
    public static aa<VipNoticeSetResp> setVipNotice2(VipNoticeSetReq vipNoticeSetReq) {
        try {
            IapApi iapApi = ApiServiceFactory.createService(IapApi.class, "/api/rest/commerce/integrate/subscribe/accept/notice/extend");
            String data = new Gson().toJson(vipNoticeSetReq);
            return applySchedulers(iapApi.setVipNotice(RequestBuilder.buildRequestBody("/api/rest/commerce/integrate/subscribe/accept/notice/extend", new JSONObject(data))).i(d.d.k.a_2.b()).h(d.d.a.b.a_2.a()));
        } catch (Exception e) {
            HttpLog.errorWithThrowable("MivoViaHttpCore", "setVipNotice->e=" + e.getMessage(), e);
            return aa.L(e);
        }
    }
}
