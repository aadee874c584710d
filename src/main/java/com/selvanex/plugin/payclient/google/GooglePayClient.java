/*
 * PayHandler for Google Play that turns a PayParam into a purchase through the
 * GoogleBillingManager singleton. doPay reads the purchase options from the param's extras. It
 * then either rebuilds SkuDetails from JSON passed in the extras or, when the billing client is
 * connected, looks the product up with Play. Either way, launchSkuPurchase builds
 * BillingFlowParams and hands them to launchPurchase. isAvailable reports whether Play billing is
 * connected and supports subscriptions.
 */
package com.selvanex.plugin.payclient.google;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.selvanex.teldedex.videoinapp.payment.PayHandler;
import com.selvanex.teldedex.videoinapp.payment.PayParam;

import java.util.ArrayList;
import java.util.List;

public class GooglePayClient extends PayHandler {

    public GooglePayClient(String channel) {
        super(channel);
    }

    @Override
    public void doPay(final Activity activity, PayParam param) {
        //设置支付监听器
        GoogleBillingManager.getInstance()
                .setPurchaseListener(new PurchasesUpdatedListener() {
                    // The purchase callback set here is empty, so purchase results are not passed
                    // on from this client.
                    @Override
                    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                    }
                });

        //设置连接监听器
        GoogleBillingManager.getInstance()
                .setConnectionListener(new GoogleBillingManager.BillingListener() {
                });
        // Defaults when a key is absent: subscription, not consumable, empty account id,
        // auto-consume on. The SkuPayload value becomes the account id that launchPurchase writes
        // into the buy intent.
        final boolean isSubs = param.getExtras().getBoolean("SkuTypeSubs", true);
        final boolean isConsume = param.getExtras().getBoolean("SkuTypeConsume", false);
        final String AccountId = param.getExtras().getString("SkuPayload", "");
        final boolean autoConsume = param.getExtras().getBoolean("AutoConsume", true);
        String jsonSkuDetails = param.getExtras().getString("jsonSkuDetails", "");
        // Read with no default, so this is null when absent, which skips the subscription update
        // in launchSkuPurchase.
        String goodsIDToReplace = param.getExtras().getString("goodsId_to_replace");
        List<String> skuList = new ArrayList<>();
        skuList.add(param.getProductId());

        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        // The type only matters for the lookup below; "subs" and "inapp" match the
        // BillingClient.SkuType values.
        builder.setSkusList(skuList).setType(isSubs ? "subs" : "inapp");

        // JSON supplied in the extras skips the Play lookup. If parsing fails, skuDetails is null
        // and is still passed on to launchSkuPurchase.
        if (!TextUtils.isEmpty(jsonSkuDetails)) {
            SkuDetails skuDetails = parseSkuDetails(jsonSkuDetails);
            launchSkuPurchase(activity, skuDetails, goodsIDToReplace, isSubs, isConsume, AccountId, autoConsume);
            return;
        }

        // When the client is not connected, no lookup happens and doPay returns without reporting
        // anything.
        if (GoogleBillingManager.getInstance().isReady()) {
            GoogleBillingManager.getInstance().getBillingClient().querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                    // A failed lookup, or a null or empty list, returns silently.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK
                            || skuDetailsList == null || skuDetailsList.isEmpty()) return;
                    // Only the first entry is used, and only when its price is non-empty.
                    if (!TextUtils.isEmpty(skuDetailsList.get(0).getPrice())) {
                        SkuDetails skuDetails = skuDetailsList.get(0);
                        launchSkuPurchase(activity, skuDetails, goodsIDToReplace, isSubs, isConsume, AccountId, autoConsume);
                    }
                }
            });
        }

    }

    private SkuDetails parseSkuDetails(String jsonSkuDetails) {
        try {
            // The SkuDetails constructor throws on malformed JSON, and this method turns that into
            // null.
            return new SkuDetails(jsonSkuDetails);
        } catch (Exception e) {
            return null;
        }
    }

    private void launchSkuPurchase(Activity activity, SkuDetails skuDetails, String goodsIDToReplace, boolean isSubs,
                                   boolean isConsume, String AccountId, boolean autoConsume) {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
        // A subscription update is set only for subscriptions with a non-null goodsId_to_replace,
        // whose value is passed as the old purchase token.
        if (isSubs && goodsIDToReplace != null) {
            builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(goodsIDToReplace).build());
        }
        GoogleBillingManager.getInstance().launchPurchase(activity,
                builder.build(),
                isConsume,
                AccountId,
                autoConsume);
    }


    @Override
    public boolean isAvailable() {
        // Returns true only when billing is connected and subscriptions are supported; otherwise
        // false.
        if (GoogleBillingManager.getInstance().isReady()) {
            if (GoogleBillingManager.getInstance().isFeatureSupported(
                    BillingClient.FeatureType.SUBSCRIPTIONS)) {
                return true;
            }
        }
        return false;
    }
}
