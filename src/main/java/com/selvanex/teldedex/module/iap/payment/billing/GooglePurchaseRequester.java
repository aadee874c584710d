package com.selvanex.teldedex.module.iap.payment.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.selvanex.plugin.payclient.google.GoogleBillingManager;
import com.selvanex.teldedex.module.iap.billing.GoodsConverter;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.purchase.PurchaseProcessor;
import com.selvanex.teldedex.vivaiap.coffer.CofferAccess;
import com.selvanex.teldedex.vivaiap.coffer.CofferResult;
import com.selvanex.teldedex.vivaiap.coffer.DataCallback;

import java.util.List;

/**
 * Loads the purchases Google Play holds for the user (in-app and subscriptions). Without a
 * connected store the query reports its error code and no purchases.
 */
public class GooglePurchaseRequester implements CofferAccess<Purchase2> {
    @Override
    public void load(final DataCallback<Purchase2> callback) {
        GoogleBillingManager.getInstance().queryPurchases(new GoogleBillingManager.PurchaseQueryListener() {
            @Override
            public void onInAppResult(Purchase.PurchasesResult result) {
            }

            @Override
            public void onSubsResult(Purchase.PurchasesResult result) {
            }

            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                int code = billingResult.getResponseCode();
                boolean ok = code == BillingClient.BillingResponseCode.OK;
                // Coin purchases are consumed by PurchaseProcessor; the others are the user's goods.
                callback.onResult(new CofferResult(ok, String.valueOf(code)), ok ? GoodsConverter.convertPurchases(
                        purchases == null ? null : PurchaseProcessor.INSTANCE.takeUnmatchedPurchases(purchases)) : null);
            }
        });
    }
}
