/*
 * Supplies GoodsInfo to the coffer layer by chaining two Google Play queries: subscription details
 * first, then in-app product details started from inside the first callback. Both results collect
 * in one shared list, which is converted and handed to the caller only after the second query
 * answers, so subscriptions come before in-app items.
 */
package com.selvanex.teldedex.module.iap.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.vivaiap.coffer.CofferAccess;
import com.selvanex.teldedex.vivaiap.coffer.CofferResult;
import com.selvanex.teldedex.vivaiap.coffer.DataCallback;
import com.selvanex.plugin.payclient.google.GoogleBillingManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsRequester implements CofferAccess<GoodsInfo> {
    @Override
    public void load(final DataCallback<GoodsInfo> callback) {
        final List<SkuDetails> goodsList = new ArrayList<>();
        GoogleBillingManager.getInstance().querySubsDetails(new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                AppLog.log("RequesterGoodsFromGoogle  "+list);

                goodsList.addAll(checkNotEmpty(list));
                GoogleBillingManager.getInstance().queryInAppDetails(new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                        goodsList.addAll(checkNotEmpty(list));
                        // response code 0 means the query succeeded
                        boolean result = billingResult.getResponseCode() == 0;
                        // Success is judged only on the in-app query's result code, and the
                        // subscription query's code is ignored; the code is passed as a string,
                        // such as "0", together with whatever items were collected, even on
                        // failure.
                        callback.onResult(new CofferResult(result, String.valueOf(billingResult.getResponseCode())), GoodsConverter.convertProductDetails(goodsList));

                    }
                });

            }
        });
    }

    /**
     * Replaces a null or empty list with a new empty list, so addAll never receives null.
     */
    private List<SkuDetails> checkNotEmpty(List<SkuDetails> list) {
        if (list == null || list.size() == 0) {
            Log.d("用户弹窗", "数据为空");
            list = new ArrayList<>();
        } else {
            Log.d("用户弹窗", "数据不为空");
        }
        return list;
    }
}
