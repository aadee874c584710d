package com.selvanex.teldedex.module.iap.verify;

import android.text.TextUtils;

import com.selvanex.teldedex.apicore.ServerUrls;
import com.selvanex.teldedex.apicore.SignedRequestBuilder;
import com.selvanex.teldedex.apicore.ServiceCache;

import d.d.aa;
import d.d.c_2;
import d.d.d.g_2;

import g.n;

import java.util.List;

import vi.c.z;

public class PurchaseVerifier {

    /**
     * An empty "ad" base URL short-circuits here, so no service is built and the error message is
     * ServiceCache.defaultBaseUrl.
     */
    private static aa<PurchaseValidApi> getValidApi() {
        String baseUrl = ServerUrls.getInstance().getUrl("ad");
        if (TextUtils.isEmpty(baseUrl)) {
            return aa.L(new Throwable(ServiceCache.defaultBaseUrl));
        }
        return ServiceCache.createServiceObservable(baseUrl).n(new g_2<n, PurchaseValidApi>() {
            @Override
            public PurchaseValidApi apply(n baseRet) throws Exception {
                return baseRet.a(PurchaseValidApi.class);
            }
        });
    }

    public static aa<List<String>> verifyPurchases(final List<PurchaseData> purchases) {
        return getValidApi().l(new g_2<PurchaseValidApi, c_2<? extends List<String>>>() {
            @Override
            public c_2<? extends List<String>> apply(PurchaseValidApi purchaseValidApi) throws Exception {
                // The body is signed with the same base URL plus endpoint path, so getUrl and
                // PurchaseValidApi must stay in step.
                return purchaseValidApi.verifyPurchase(new SignedRequestBuilder(z.c(getUrl()), purchases).build());
            }
        }).i(d.d.k.a_2.b()).h(d.d.a.b.a_2.a());
    }

    /**
     * Concatenates with no separator, so the "ad" base URL must already end with a slash.
     */
    private static String getUrl() {
        return ServerUrls.getInstance().getUrl("ad") + "googlePayVerify";
    }
}
