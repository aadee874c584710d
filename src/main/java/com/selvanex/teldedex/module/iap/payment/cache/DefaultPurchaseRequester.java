package com.selvanex.teldedex.module.iap.payment.cache;

import android.text.TextUtils;

import com.selvanex.teldedex.apicore.ApiRequests;
import com.selvanex.teldedex.apicore.ServerUrls;
import com.selvanex.teldedex.apicore.ServiceCache;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.api.UserGoodsInfoApi;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.business.bbbb.a.DomesticPurchase;
import com.selvanex.teldedex.module.iap.cache.ProductConverter;
import com.selvanex.teldedex.vivaiap.coffer.CofferAccess;
import com.selvanex.teldedex.vivaiap.coffer.CofferResult;
import com.selvanex.teldedex.vivaiap.coffer.DataCallback;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Asks the server which VIP goods the user holds ("vip2"); the server decides validity and end
 * time. Without a server host, or when the request fails, nothing is held.
 */
public class DefaultPurchaseRequester implements CofferAccess<Purchase2> {
    @Override
    public void load(final DataCallback<Purchase2> callback) {
        final String siteUrl = ServerUrls.getInstance().getSiteUrl();
        if (TextUtils.isEmpty(siteUrl)) {
            callback.onResult(new CofferResult(false, "no server"), null);
            return;
        }
        final Map<String, Object> params = new HashMap<String, Object>(IapModule.getInstance().buildRequestParams(250));
        ServiceCache.createServiceObservable(siteUrl)
                .flatMap(new Function<Retrofit, SingleSource<Response<List<DomesticPurchase>>>>() {
                    @Override
                    public SingleSource<Response<List<DomesticPurchase>>> apply(Retrofit retrofit) {
                        return retrofit.create(UserGoodsInfoApi.class).getUserOwnGoodsInfoList(
                                ApiRequests.createSignedRequest(HttpUrl.get(siteUrl + "vip2"), params));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<Response<List<DomesticPurchase>>, Throwable>() {
                    @Override
                    public void accept(Response<List<DomesticPurchase>> response, Throwable error) {
                        if (error != null || response == null || !response.isSuccessful()) {
                            String message = error != null ? error.getMessage() : response == null ? "no response" : String.valueOf(response.code());
                            callback.onResult(new CofferResult(false, message), null);
                            return;
                        }
                        Date serverDate = response.headers().getDate("Date");
                        long serverTime = serverDate != null ? serverDate.getTime() : System.currentTimeMillis();
                        callback.onResult(new CofferResult(true, String.valueOf(response.code())),
                                ProductConverter.toProductInfos(serverTime, response.body()));
                    }
                });
    }
}
