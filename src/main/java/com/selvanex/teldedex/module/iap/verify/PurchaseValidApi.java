package com.selvanex.teldedex.module.iap.verify;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Each method posts to a path relative to the "ad" base URL used by PurchaseVerifier.
 */
public interface PurchaseValidApi {

    /**
     * This path must match the suffix PurchaseVerifier.getUrl appends, because that full URL goes
     * into the signed body.
     */
    @POST("googlePayVerify")
    Single<List<String>> verifyPurchase(@Body RequestBody jsonArray);
}
