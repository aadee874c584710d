package com.selvanex.teldedex.module.iap.api;

import android.text.TextUtils;

import com.selvanex.teldedex.apicore.ApiCallback2;
import com.selvanex.teldedex.apicore.RequestExecutor;
import com.selvanex.teldedex.apicore.ServerUrls;
import com.selvanex.teldedex.apicore.ServiceCache;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.GoodsTypes;
import com.selvanex.teldedex.module.iap.business.bbbb.a.DomesticGoods;
import com.selvanex.teldedex.module.iap.business.bbbb.BillingInfo;

import com.selvanex.teldedex.apicore.RequestParams;

import d.d.aa;
import d.d.d.f_2;
import d.d.d.g_2;
import d.d.t;
import d.d.u;
import d.d.v;
import d.d.w;

import g.n;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.sr0;
import unnamed.wr0;

import vi.c.e_2;

/**
 * Description: 获取商品配置的加载器
 */
public class DeliveredGoodsLoader extends RequestExecutor {

    /**
     * With no site URL this yields a Throwable whose message is ServiceCache.defaultBaseUrl,
     * instead of a DeliveredGoodsApi built from the cached service for that URL.
     */
    private static aa<DeliveredGoodsApi> createApi() {
        String siteUrl = ServerUrls.getInstance().getSiteUrl();
        if (TextUtils.isEmpty(siteUrl)) {
            return aa.L(new Throwable(ServiceCache.defaultBaseUrl));
        } else {
            return ServiceCache.createServiceObservable(siteUrl)
                    .n(new g_2<n, DeliveredGoodsApi>() {
                        @Override
                        public DeliveredGoodsApi apply(n retrofit) throws Exception {
                            return retrofit.a(DeliveredGoodsApi.class);
                        }
                    });
        }
    }

    private static t<e_2> getDeliveredGoods(final Map<String, String> params) {
        return createApi().cuj().c(
                new g_2<DeliveredGoodsApi, w<e_2>>() {
                    @Override
                    public w<e_2> apply(DeliveredGoodsApi api) throws Exception {
                        // Params are signed here at request time, so callers pass the plain map.
                        return api.getDeliveredGoods(RequestParams.toSignedParams(params));
                    }
                });
    }

    /**
     * Results reach the callback through d.d.a.b.a_2.a(). On error only getMessage() is passed on,
     * and that may be null.
     */
    public static void fetchGoods(final ApiCallback2<List<DomesticGoods>> callback) {
        getDeliveredGoods(
                IapModule.getInstance().buildRequestParams(250))
                .b(d.d.k.a_2.b())
                .c(new g_2<e_2, w<List<DomesticGoods>>>() {
                    @Override
                    public w<List<DomesticGoods>> apply(final e_2 response) throws Exception {
                        return t.a(new v<List<DomesticGoods>>() {
                            @Override
                            public void subscribe(u<List<DomesticGoods>> emitter) throws Exception {
                                String body = response.g();
                                sr0 dataTree = new wr0().a(body);
                                // A bare array is wrapped under the "250" key expected by the parser
                                if (dataTree instanceof JsonArray) {
                                    JsonObject topObj = new JsonObject();
                                    topObj.t("250", dataTree);
                                    dataTree = topObj;
                                }
                                emitter.a(toGoodsList(dataTree.l()));
                            }
                        })
                                .b(d.d.k.a_2.b());
                    }
                })
                .a(d.d.a.b.a_2.a())
                .a(new f_2<List<DomesticGoods>>() {
                    @Override
                    public void accept(List<DomesticGoods> list) throws Exception {
                        callback.onSuccess(list);
                    }
                }, new f_2<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        error.printStackTrace();
                        callback.onError(error.getMessage());
                    }
                });
    }

    /**
     * Missing "250" array gives an empty list. Null elements are skipped. Fields absent from an
     * item keep the DomesticGoods defaults.
     */
    private static List<DomesticGoods> parseGoods(JsonObject json) {
        List<DomesticGoods> list = new ArrayList<>();
        // This key must match the one fetchGoods wraps bare arrays under, or those responses parse
        // to an empty list.
        JsonArray array = json.z("250");
        if (array == null) {
            return new ArrayList<>();
        }

        for (int i = 0; i < array.size(); i++) {
            DomesticGoods goods = new DomesticGoods();
            sr0 element = array.v(i);
            if (element != null) {
                JsonObject obj = element.l();
                if (obj.A("desc")) {
                    goods.setDescription(obj.C("desc").c());
                }
                if (obj.A("title")) {
                    goods.setTitle(obj.C("title").c());
                }
                if (obj.A("type")) {
                    goods.setGoodsId(GoodsTypes.fromValue(obj.C("type").f()));
                }
                if (obj.A("orderNo")) {
                    goods.setOrder(obj.C("orderNo").f());
                }
                if (obj.A("id")) {
                    goods.setDomesticServerId(obj.C("id").c());
                }

                // org.json throws JSONException for an empty string, so an item without "extend"
                // is dropped rather than added with zero prices.
                String extendStr = "";
                if (obj.A("extend")) {
                    extendStr = obj.C("extend").c();
                }

                try {
                    JSONObject extendJson = new JSONObject(extendStr);
                    // optInt gives 0 for a missing or non-numeric field, and optString gives ""
                    // for a missing label.
                    goods.setPrice(extendJson.optInt("pPrice"));
                    goods.setPreviousPrice(extendJson.optInt("oPrice"));
                    goods.setValidTime(extendJson.optInt("effectiveTime"));
                    goods.setLabel(extendJson.optString("label"));
                    goods.setParser(BillingInfo.parse(extendJson, false, false, false));
                    // Added only after every extend field is read, so the list holds only items
                    // whose extend is valid JSON.
                    list.add(goods);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return list;
    }

    /**
     * Public entry point for parseGoods; returns a raw List of DomesticGoods.
     */
    public static List toGoodsList(JsonObject json) {
        return parseGoods(json);
    }

}
