/*
 * Fetches the goods configuration from the site server and turns it into DomesticGoods objects for
 * a callback. fetchGoods builds the request parameters, getDeliveredGoods signs them and makes the
 * call through a service from createApi, and the response body is read and parsed on an io thread
 * before the list or the error reaches the caller on the main thread. parseGoods reads the array
 * stored under the "250" key, and toGoodsList exposes that same parsing to other code. The class
 * keeps no state, and each fetchGoods call starts its own subscription.
 */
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

/**
 * Description: 获取商品配置的加载器
 */
public class DeliveredGoodsLoader extends RequestExecutor {

    /**
     * Resolves the API service lazily. An empty site URL yields an error Single, so the whole
     * chain fails before any request is built, and its message ends up in the callback's onError.
     */
    private static Single<DeliveredGoodsApi> createApi() {
        String siteUrl = ServerUrls.getInstance().getSiteUrl();
        if (TextUtils.isEmpty(siteUrl)) {
            return Single.error(new Throwable(ServiceCache.defaultBaseUrl));
        } else {
            return ServiceCache.createServiceObservable(siteUrl)
                    .map(new Function<Retrofit, DeliveredGoodsApi>() {
                        @Override
                        public DeliveredGoodsApi apply(Retrofit retrofit) throws Exception {
                            return retrofit.create(DeliveredGoodsApi.class);
                        }
                    });
        }
    }

    /**
     * The parameters are signed inside flatMap, so signing happens only once a service is
     * available and runs again on each subscription.
     */
    private static Observable<ResponseBody> getDeliveredGoods(final Map<String, String> params) {
        return createApi().toObservable().flatMap(
                new Function<DeliveredGoodsApi, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(DeliveredGoodsApi api) throws Exception {
                        return api.getDeliveredGoods(RequestParams.toSignedParams(params));
                    }
                });
    }

    /**
     * Results reach the callback through AndroidSchedulers.mainThread(). On error only getMessage() is passed on,
     * and that may be null.
     */
    public static void fetchGoods(final ApiCallback2<List<DomesticGoods>> callback) {
        // The value 250 in the request parameters matches the "250" key that parseGoods later
        // reads the goods array from.
        getDeliveredGoods(
                IapModule.getInstance().buildRequestParams(250))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<List<DomesticGoods>>>() {
                    @Override
                    public ObservableSource<List<DomesticGoods>> apply(final ResponseBody response) throws Exception {
                        // Reading and parsing run inside Observable.create, so a JSON syntax
                        // error, or a top-level value that is neither an array nor an object
                        // (getAsJsonObject throws), goes to onError instead of crashing the
                        // thread.
                        return Observable.create(new ObservableOnSubscribe<List<DomesticGoods>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<DomesticGoods>> emitter) throws Exception {
                                String body = response.string();
                                // For example, a body of [{"title":"A"}] becomes
                                // {"250":[{"title":"A"}]}, so both response shapes take the same
                                // parsing path.
                                JsonElement dataTree = JsonParser.parseString(body);
                                // A bare array is wrapped under the "250" key expected by the parser
                                if (dataTree instanceof JsonArray) {
                                    JsonObject topObj = new JsonObject();
                                    topObj.add("250", dataTree);
                                    dataTree = topObj;
                                }
                                emitter.onNext(toGoodsList(dataTree.getAsJsonObject()));
                            }
                        })
                                .subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DomesticGoods>>() {
                    @Override
                    public void accept(List<DomesticGoods> list) throws Exception {
                        callback.onSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // The error message may be null, for example for a Throwable created
                        // without one, so callers must accept a null message.
                        error.printStackTrace();
                        callback.onError(error.getMessage());
                    }
                });
    }

    /**
     * A missing "250" key gives an empty list. An element that is not a JSON object makes
     * getAsJsonObject throw, which ends the whole parse. The output keeps the order of the array
     * and is not sorted by orderNo.
     */
    private static List<DomesticGoods> parseGoods(JsonObject json) {
        List<DomesticGoods> list = new ArrayList<>();
        JsonArray array = json.getAsJsonArray("250");
        if (array == null) {
            return new ArrayList<>();
        }

        for (int i = 0; i < array.size(); i++) {
            DomesticGoods goods = new DomesticGoods();
            JsonElement element = array.get(i);
            if (element != null) {
                JsonObject obj = element.getAsJsonObject();
                // Each top-level field is optional; when a key is absent, that setter is skipped
                // and the DomesticGoods keeps its default.
                if (obj.has("desc")) {
                    goods.setDescription(obj.get("desc").getAsString());
                }
                if (obj.has("title")) {
                    goods.setTitle(obj.get("title").getAsString());
                }
                if (obj.has("type")) {
                    goods.setGoodsId(GoodsTypes.fromValue(obj.get("type").getAsInt()));
                }
                if (obj.has("orderNo")) {
                    goods.setOrder(obj.get("orderNo").getAsInt());
                }
                if (obj.has("id")) {
                    goods.setDomesticServerId(obj.get("id").getAsString());
                }

                // Without an "extend" key the string stays empty, and new JSONObject("") throws
                // JSONException, so that item is dropped from the list.
                String extendStr = "";
                if (obj.has("extend")) {
                    extendStr = obj.get("extend").getAsString();
                }

                // The goods are added only after extend parses. optInt returns 0 and optString
                // returns "" for absent keys, so a missing price becomes 0 instead of an error.
                try {
                    JSONObject extendJson = new JSONObject(extendStr);
                    goods.setPrice(extendJson.optInt("pPrice"));
                    goods.setPreviousPrice(extendJson.optInt("oPrice"));
                    goods.setValidTime(extendJson.optInt("effectiveTime"));
                    goods.setLabel(extendJson.optString("label"));
                    goods.setParser(BillingInfo.parse(extendJson, false, false, false));
                    list.add(goods);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return list;
    }

    /**
     * Public wrapper over parseGoods for a tree that is already parsed; it returns a raw List
     * whose elements are DomesticGoods.
     */
    public static List toGoodsList(JsonObject json) {
        return parseGoods(json);
    }

}
