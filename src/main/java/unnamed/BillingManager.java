/*
 * Wraps the Play Billing client for the app's VIP products. init builds the client with a
 * purchases listener, and connect starts the connection and reports the outcome to a
 * ConnectionCallback. queryProducts loads SKU details for two subscription ids and one lifetime id
 * into a shared products list, and purchase looks a product up there and launches the billing
 * flow. Purchase updates come back through handlePurchaseResult, which acknowledges completed
 * purchases and forwards results to the PurchaseListener. init must run before any other method,
 * because every other path uses billingClient.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.VideoMasterBaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BillingManager implements BillingService {
    /**
     * Shared instance; it still needs init(Context) before use, because billingClient is only
     * assigned there.
     */
    public static final BillingService DEFAULT = new BillingManager();

    /**
     * Filled asynchronously by two separate queries in queryProducts, so its order depends on
     * which response arrives first; findProductDetails searches it by SKU.
     */
    public final List<SkuDetails> products = new ArrayList<>();
    public final List<String> lifetimeProductIds = Collections.singletonList("lorvovio.vip.lifetime");
    /**
     * These ids are queried with type "subs", while lifetimeProductIds is queried with type
     * "inapp".
     */
    public final List<String> subscriptionProductIds = Arrays.asList("lorvovio.vip.month", "lorvovio.vip.year");

    /**
     * Null until init runs; connect, queryPurchases, acknowledgePurchase and launchBillingFlow all
     * dereference it.
     */
    public BillingClient billingClient;
    /**
     * Set by connect, which substitutes an empty callback for null, so billingStateListener can
     * call it without checks.
     */
    public ConnectionCallback callback;
    /**
     * Set through setPurchaseListener, which substitutes an empty listener for null;
     * handlePurchaseResult and launchBillingFlow call it directly.
     */
    public PurchaseListener listener;

    /**
     * Receives every purchase update from the client. Codes follow
     * BillingClient.BillingResponseCode: 0 OK, 1 user canceled, 4 item unavailable, 6 error, 7
     * item already owned.
     */
    private void handlePurchaseResult(final BillingResult billingResult, final List purchases) {
        try {
            final int responseCode = billingResult.getResponseCode();
            switch (responseCode) {
                case 0:
                    // only successful results carry a purchase list
                    if (purchases == null) {
                        return;
                    }
                    try {
                        for (Object purchase : purchases) {
                            // Each purchase is acknowledged before the listener hears about it;
                            // acknowledgePurchase skips purchases that are not yet purchased or
                            // are already acknowledged.
                            acknowledgePurchase((Purchase) purchase);
                        }
                        // Passes the full list on, including pending purchases that were not
                        // acknowledged.
                        listener.onPurchasesUpdated(purchases);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Cancel, item unavailable and generic error are reported and also logged as a
                // payment_failed event; other non-OK codes reach the default branch and are
                // reported without the event.
                case 1:
                case 4:
                case 6:
                    listener.onPurchaseError(billingResult.getResponseCode());
                    EventTracker.getInstance().logEvent("payment_failed");
                    break;
                case 7:
                    listener.onAlreadyOwned();
                    break;
                default:
                    listener.onPurchaseError(billingResult.getResponseCode());
                    break;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as one element is a Purchase in state 1 (PurchaseState.PURCHASED). A
     * null list, an empty list or a list of only pending purchases gives false.
     */
    static boolean containsCompletedPurchase(final List purchases) {
        if (purchases == null) {
            return false;
        }
        for (Object purchase : purchases) {
            if (purchase instanceof Purchase && ((Purchase) purchase).getPurchaseState() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks in-app purchases first and queries subscriptions only when none is completed; either
     * path marks the VIP state and sets the shared flag.
     */
    private void handleInAppResult(final AtomicBoolean purchased, final BillingResult result, final List purchases) {
        if (containsCompletedPurchase(purchases)) {
            VipState.markPurchased();
            purchased.set(true);
        } else {
            // This subscriptions query is asynchronous, and queryPurchases does nothing when the
            // client is not ready, so the flag can only be set later from this callback.
            queryPurchases("subs", (subsResult, subsPurchases) -> {
                if (containsCompletedPurchase(subsPurchases)) {
                    VipState.markPurchased();
                    purchased.set(true);
                }

            });
        }

    }

    /**
     * The acknowledgement result is ignored; acknowledgePurchase still needs a listener to pass to
     * the client.
     */
    public static void onAcknowledged(final BillingResult billingResult) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean connect(final ConnectionCallback connectedCallback) {
        // Returns false without touching the callback if the client is already connected. True
        // only means a connection attempt started; the outcome arrives later through
        // billingStateListener.
        if (billingClient.isReady()) {
            return false;
        }
        callback = connectedCallback;
        if (connectedCallback == null) {
            callback = new EmptyConnectionCallback();
        }
        billingClient.startConnection(billingStateListener);
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void queryProducts() {
        // Cleared first so repeated calls do not duplicate entries. The two queries then append as
        // their responses arrive, and purchase finds nothing until they do.
        products.clear();
        billingClient.querySkuDetailsAsync(buildQueryRequest(subscriptionProductIds, "subs"), (result, productDetailsList) -> onSubscriptionsQueried(result, productDetailsList));
        billingClient.querySkuDetailsAsync(buildQueryRequest(lifetimeProductIds, "inapp"), (result, productDetailsList) -> onInAppQueried(result, productDetailsList));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPurchaseListener(final PurchaseListener productListener) {
        listener = productListener;
        if (listener == null) {
            listener = new EmptyPurchaseListener();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPurchased() {
        // The result is the flag's value at return time; it becomes true only when a callback
        // reached through handleInAppResult sets it.
        AtomicBoolean purchased = new AtomicBoolean(false);
        queryPurchases("inapp", (result, purchases) -> handleInAppResult(purchased, result, purchases));
        return purchased.get();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void purchase(final Activity activity, final String productId) {
        // Relies on queryProducts having filled products; an id that is unknown or not yet loaded
        // shows the server error toast instead of launching.
        final SkuDetails productDetails = findProductDetails(productId);
        if (productDetails == null) {
            showError();
            return;
        }

        launchBillingFlow(activity, productDetails);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(Context context) {
        // The listener routes every purchase update to handlePurchaseResult, and pending purchases
        // are enabled on the client.
        billingClient = BillingClient
                .newBuilder(context)
                .setListener((result, purchases) -> handlePurchaseResult(result, purchases))
                .enablePendingPurchases()
                .build();
    }

    public final void addProductDetails(final List<SkuDetails> productDetailsList) {
        // Null or empty results from a query are ignored rather than clearing entries that are
        // already stored.
        if (productDetailsList == null || productDetailsList.isEmpty()) {
            return;
        }
        products.addAll(productDetailsList);
    }

    /**
     * Checks run in order: PurchaseGuard block, missing details, then client not ready; each
     * reports a code to listener and stops. Codes 4 and 2 match ITEM_UNAVAILABLE and
     * SERVICE_UNAVAILABLE in the billing response codes.
     */
    public void launchBillingFlow(Activity activity, SkuDetails productDetails) {
        try {
            if (PurchaseGuard.isBlocked(activity)) {
                listener.onPurchaseError(11002221);
                return;
            }

            if (productDetails == null) {
                listener.onPurchaseError(4);
                return;
            }
            if (!billingClient.isReady()) {
                listener.onPurchaseError(2);
                return;
            }

            BillingFlowParams billingFlowParams =
                    BillingFlowParams.newBuilder()
                            .setSkuDetails(productDetails)
                            .build();

            billingClient.launchBillingFlow(activity, billingFlowParams);

        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SkuDetails> getProducts() {
        return products;
    }

    public SkuDetails findProductDetails(final String productId) {
        try {
            // Linear search by SKU using TextUtils.equals, which returns the first match or null;
            // a null productId matches only an entry whose SKU is null.
            if (products.isEmpty()) {
                return null;
            }
            for (SkuDetails productDetail : products) {
                if (TextUtils.equals(productDetail.getSku(), productId)) {
                    return productDetail;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public final SkuDetailsParams buildQueryRequest(List<String> productIds, String productType) {
        return SkuDetailsParams.newBuilder()
                .setSkusList(productIds)
                .setType(productType)
                .build();
    }

    /**
     * A null purchase shows the error toast. Purchases not in state 1, such as pending ones, and
     * purchases already acknowledged are skipped without a request.
     */
    public void acknowledgePurchase(Purchase purchase) {
        if (purchase == null) {
            showError();
            return;
        }

        if (purchase.getPurchaseState() != 1
                || purchase.isAcknowledged()) {
            return;
        }

        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> onAcknowledged(billingResult));
    }

    /**
     * Does nothing when the client is not connected, so the given listener is not called in that
     * case.
     */
    public void queryPurchases(String productType, PurchasesResponseListener listener) {
        try {
            if (!billingClient.isReady()) {
                return;
            }
            billingClient.queryPurchasesAsync(productType, listener);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both query callbacks ignore the BillingResult and only append whatever details were
     * returned.
     */
    private void onSubscriptionsQueried(final BillingResult queryResult, final List productDetailsList) {
        addProductDetails(productDetailsList);
    }

    private void onInAppQueried(final BillingResult queryResult, final List productDetailsList) {
        addProductDetails(productDetailsList);
    }

    /**
     * Uses the application context, so it can be called from billing callbacks without an
     * Activity.
     */
    public final void showError() {
        Toast.makeText(VideoMasterBaseApplication.getBaseApplication(), R.string.error_server_exception, Toast.LENGTH_LONG).show();
    }

    /**
     * Forwards setup results to callback: response code 0 means connected, and any other code or a
     * service disconnect is reported as a failure. connect sets callback before starting the
     * connection that triggers these.
     */
    public BillingClientStateListener billingStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            if (billingResult.getResponseCode() == 0) {
                callback.onConnected();
            } else {
                callback.onConnectionFailed();
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            callback.onConnectionFailed();
        }
    };
}
