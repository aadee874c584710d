package com.selvanex.teldedex.module.iap.verify;

import android.text.TextUtils;

import com.selvanex.teldedex.apicore.ServerUrls;
import com.selvanex.teldedex.apicore.SignedRequestBuilder;
import com.selvanex.teldedex.apicore.ServiceCache;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import retrofit2.Retrofit;

import java.util.List;

import okhttp3.HttpUrl;

public class PurchaseVerifier {

    /**
     * An empty "ad" base URL short-circuits here, so no service is built and the error message is
     * ServiceCache.defaultBaseUrl.
     */
    private static Single<PurchaseValidApi> getValidApi() {
        String baseUrl = ServerUrls.getInstance().getUrl("ad");
        if (TextUtils.isEmpty(baseUrl)) {
            return Single.error(new Throwable(ServiceCache.defaultBaseUrl));
        }
        return ServiceCache.createServiceObservable(baseUrl).map(new Function<Retrofit, PurchaseValidApi>() {
            @Override
            public PurchaseValidApi apply(Retrofit baseRet) throws Exception {
                return baseRet.create(PurchaseValidApi.class);
            }
        });
    }

    public static Single<List<String>> verifyPurchases(final List<PurchaseData> purchases) {
        return getValidApi().flatMap(new Function<PurchaseValidApi, SingleSource<? extends List<String>>>() {
            @Override
            public SingleSource<? extends List<String>> apply(PurchaseValidApi purchaseValidApi) throws Exception {
                // The body is signed with the same base URL plus endpoint path, so getUrl and
                // PurchaseValidApi must stay in step.
                return purchaseValidApi.verifyPurchase(new SignedRequestBuilder(HttpUrl.get(getUrl()), purchases).build());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Concatenates with no separator, so the "ad" base URL must already end with a slash.
     */
    private static String getUrl() {
        return ServerUrls.getInstance().getUrl("ad") + "googlePayVerify";
    }
}
