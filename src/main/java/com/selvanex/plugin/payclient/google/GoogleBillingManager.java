/*
 * Process-wide singleton that wraps a Play BillingClient for product lookups, purchase launches,
 * purchase queries and consumption. Each billing call goes through BillingConnector.runWhenReady,
 * which runs it on the main thread once connected. If a connection attempt is under way, the
 * request's fallback runs instead, with a "not connected" result from buildResponse.
 * launchPurchase first installs BillingServiceProxy on the client so the account id is carried
 * into the buy intent, and it records consumable SKUs in pendingSkus. Listeners given to the
 * setters are stored in fields and read later by the fallbacks.
 */
package com.selvanex.plugin.payclient.google;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoogleBillingManager {
    /**
     * The single instance is created once, when getInstance first loads InstanceHolder.
     */
    public static class InstanceHolder {
        static final GoogleBillingManager INSTANCE = new GoogleBillingManager();
    }

    public static GoogleBillingManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The connector is created with the manager and keeps its own billingClient field, separate
     * from the one here.
     */
    private BillingConnector connector;

    private GoogleBillingManager() {
        connector = new BillingConnector();
        pendingSkus = new HashSet<>();
    }

    /**
     * Not assigned in this class. consumePurchases and isFeatureSupported call it directly and
     * need it non-null, while isReady checks it for null.
     */
    private BillingClient billingClient;

    //购买时传入的自动消耗标记
    private boolean consumeOnPurchase;

    private BillingListener connectionListener;

    private BillingConfig billingConfig;


    /**
     * SKUs of purchases launched as consumables, added in launchPurchase; repeated SKUs are stored
     * once because this is a set.
     */
    private Set<String> pendingSkus;
    private PurchasesUpdatedListener purchaseListener;
    private ConsumeResponseListener consumeListener;
    private com.android.billingclient.api.BillingClientStateListener stateListener;


    public BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Maps internal codes to BillingClient response codes: -101 (connection in progress) becomes
     * -1, SERVICE_DISCONNECTED. Any other code, such as -100 for missing config or SKUs, becomes
     * 6, ERROR.
     */
    private BillingResult buildResponse(int code) {
        // -101 对应未连接，其余自定义错误按通用错误返回
        int responseCode = code == -101 ? -1 : 6;
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }


    /**
     * //inApp商品信息查询
     */
    public void queryInAppDetails(final SkuDetailsResponseListener code) {
        //检查config不为空
        if (billingConfig == null) {
            // The listener is called here without a null check, so callers must pass one.
            code.onSkuDetailsResponse(buildResponse(-100), null);
            return;
        }
        querySkuDetails(BillingClient.SkuType.INAPP, billingConfig.getInAppSkus(), code);
    }


    /**
     * //subs商品信息查询
     */
    public void querySubsDetails(final SkuDetailsResponseListener code) {
        if (billingConfig == null) {
            code.onSkuDetailsResponse(buildResponse(-100), null);
            return;
        }
        querySkuDetails(BillingClient.SkuType.SUBS, billingConfig.getSubsSkus(), code);
    }

    private void querySkuDetails(final String skuType, final List<String> skus, final SkuDetailsResponseListener code) {
        // A null or empty SKU list is answered at once with code 6 and no details, without
        // touching the connection.
        if (skus == null || skus.isEmpty()) {
            code.onSkuDetailsResponse(buildResponse(-100), null);
            return;
        }
        // The query runs only once connected; a call that arrives mid-connection gets code -1 and
        // a null list.
        connector.runWhenReady(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skus)
                        .setType(skuType);
                billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                        // The Play result is passed through unchanged, failure codes included.
                        code.onSkuDetailsResponse(result, skuDetailsList);
                    }
                });
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (code != null) {
                    code.onSkuDetailsResponse(buildResponse(-101), null);
                }
            }
        });

    }

    /**
     * A single listener receives the in-app result, then the subscription result, then a combined
     * onPurchasesUpdated call.
     */
    public interface PurchaseQueryListener extends PurchasesUpdatedListener {
        void onInAppResult(Purchase.PurchasesResult result);

        void onSubsResult(Purchase.PurchasesResult result);
    }

    /**
     * 正常情况下,查询商品-->选择商品-->调用launchPurchase方法-->接收消息
     *
     * @param activity        :activity
     * @param builder         :购买参数
     * @param consume         :是否为“消耗品”。
     * @param accountId       :注入购买请求的附加参数。
     * @param consumeOnSucess :自动消耗标记。
     */

    public void launchPurchase(final Activity activity, final BillingFlowParams builder, boolean consume, final String accountId, boolean consumeOnSucess) {
        // This is a single field, so the most recent launch decides the auto-consume flag.
        consumeOnPurchase = consumeOnSucess;
        // The proxy must be in place before launchBillingFlow runs, because only the first
        // buy-intent call through it receives accountId.
        com.selvanex.plugin.payclient.google.BillingServiceProxy.installProxy(billingClient, accountId);
        if (consume) {
            // Billing 4 keeps the chosen SkuDetails only behind zzj().
            pendingSkus.add(builder.zzj().get(0).getSku());
        }
        // During a connection attempt the flow is not launched; purchaseListener, when set, gets
        // code -1 and no purchases.
        connector.runWhenReady(new Runnable() {
            @Override
            public void run() {
                billingClient.launchBillingFlow(activity, builder);
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (purchaseListener != null)
                    purchaseListener.onPurchasesUpdated(buildResponse(-101), null);
            }
        });
    }

    public void queryPurchases(final PurchaseQueryListener listener) {
        connector.runWhenReady(new Runnable() {
            @Override
            public void run() {
                // queryPurchases returns its result directly, so the task can read the in-app and
                // subscription results one after the other on the main thread.
                Purchase.PurchasesResult inAppResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                if (listener != null)
                    listener.onInAppResult(inAppResult);
                // Subscription purchases are fetched and reported only when the device supports
                // subscriptions.
                if (isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)) {
                    Purchase.PurchasesResult subsResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    if (listener != null)
                        listener.onSubsResult(subsResult);
                    if (subsResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        List<Purchase> inAppPurchases = inAppResult.getPurchasesList();
                        List<Purchase> subsPurchases = subsResult.getPurchasesList();
                        if (inAppPurchases != null && subsPurchases != null) {
                            // Subscription purchases are appended to the in-app list, so the final
                            // onPurchasesUpdated call carries both kinds. If either list is null,
                            // nothing is merged.
                            inAppPurchases.addAll(subsPurchases);
                        }
                    }
                }
                if (listener != null) {
                    // The response code passed on is the in-app one, even when subscription
                    // purchases were merged in.
                    listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(inAppResult.getResponseCode()).build(),
                            inAppResult.getPurchasesList());
                }
                // Subscription history is requested, but its response is ignored.
                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> purchasesList) {
                    }
                });
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPurchasesUpdated(buildResponse(-101), null);
                }
            }
        });
    }


    /**
     * 消耗商品，以便可以再次购买
     *
     * @param purchases 待消耗的购买记录
     */
    public void consumePurchases(List<Purchase> purchases) {
        // Null or empty input does nothing. Each purchase is consumed by its token, and results go
        // to consumeListener, which this class never sets.
        if (purchases == null || purchases.size() == 0) return;
        for (Purchase purchase : purchases) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.consumeAsync(consumeParams, consumeListener);
        }
    }

    public boolean isFeatureSupported(String featureType) {
        // Calls billingClient without connecting first; only an OK response code counts as
        // supported.
        BillingResult result = billingClient.isFeatureSupported(featureType);
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public void setPurchaseListener(PurchasesUpdatedListener listener) {
        purchaseListener = listener;
    }

    public void setConnectionListener(BillingListener listener) {
        this.connectionListener = listener;
    }

    /**
     * False when no client exists or the client is not connected.
     */
    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    /**
     * BillingConnector uses this to signal that a connection attempt is starting.
     */
    public interface ConnectionCallback {
        void onReady();
    }

    /**
     * Marker interface with no methods; setConnectionListener stores an instance of it.
     */
    public interface BillingListener {
    }
}
