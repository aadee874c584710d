package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.internal.model.ImmutableList;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.VideoMasterBaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BillingManager implements BillingService {
    public static final BillingService DEFAULT = new BillingManager();

    public final List<ProductInfo> products = new ArrayList<>();
    public final List<String> lifetimeProductIds = Collections.singletonList("lorvovio.vip.lifetime");
    public final List<String> subscriptionProductIds = Arrays.asList("lorvovio.vip.month", "lorvovio.vip.year");

    public BillingConnection billingClient;
    public ConnectionCallback callback;
    public PurchaseListener listener;

    private void handlePurchaseResult(final BillingOutcome billingResult, final List purchases) {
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
                            acknowledgePurchase((Purchase) purchase);
                        }
                        listener.onPurchasesUpdated(purchases);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    break;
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

    private static boolean containsCompletedPurchase(final List purchases) {
        if (purchases == null) {
            return false;
        }
        for (Object purchase : purchases) {
            if (purchase instanceof Purchase && ((Purchase) purchase).b() == 1) {
                return true;
            }
        }
        return false;
    }

    private void handleInAppResult(final AtomicBoolean purchased, final BillingOutcome result, final List purchases) {
        if (containsCompletedPurchase(purchases)) {
            VipState.markPurchased();
            purchased.set(true);
        } else {
            queryPurchases("subs", (subsResult, subsPurchases) -> {
                if (containsCompletedPurchase(subsPurchases)) {
                    VipState.markPurchased();
                    purchased.set(true);
                }

            });
        }

    }

    public static void onAcknowledged(final BillingOutcome billingResult) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean connect(final ConnectionCallback connectedCallback) {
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
        products.clear();
        billingClient.queryProductDetailsAsync(buildQueryRequest(subscriptionProductIds, "subs"), (result, productDetailsList) -> onSubscriptionsQueried(result, productDetailsList));
        billingClient.queryProductDetailsAsync(buildQueryRequest(lifetimeProductIds, "inapp"), (result, productDetailsList) -> onInAppQueried(result, productDetailsList));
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
        AtomicBoolean purchased = new AtomicBoolean(false);
        queryPurchases("inapp", (result, purchases) -> handleInAppResult(purchased, result, purchases));
        return purchased.get();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void purchase(final Activity activity, final String productId) {
        final ProductInfo productDetails = findProductDetails(productId);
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
        billingClient = BillingConnection
                .newBuilder(context)
                .setListener((result, purchases) -> handlePurchaseResult(result, purchases))
                .enablePendingPurchases()
                .build();
    }

    public final void addProductDetails(final List<ProductInfo> productDetailsList) {
        if (productDetailsList == null || productDetailsList.isEmpty()) {
            return;
        }
        products.addAll(productDetailsList);
    }

    public void launchBillingFlow(Activity activity, ProductInfo productDetails) {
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


            String selectedOfferToken = "";
            List<ProductInfo.Offer> offerDetails = productDetails.getOfferDetails();
            if (offerDetails != null && !offerDetails.isEmpty()) {
                selectedOfferToken = offerDetails.get(0).getOfferToken();
            }


            final ImmutableList productDetailsParamsList =
                    ImmutableList.from(
                            PurchaseFlowParams.ProductParams.newBuilder()
                                    .setProduct(productDetails)
                                    .setOfferToken(selectedOfferToken)
                                    .build()
                    );

            PurchaseFlowParams billingFlowParams =
                    PurchaseFlowParams.newBuilder()
                            .setProductParamsList(productDetailsParamsList)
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
    public List<ProductInfo> getProducts() {
        return products;
    }

    public ProductInfo findProductDetails(final String productId) {
        try {
            if (products.isEmpty()) {
                return null;
            }
            for (ProductInfo productDetail : products) {
                if (TextUtils.equals(productDetail.getProductId(), productId)) {
                    return productDetail;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public final ProductQuery buildQueryRequest(List<String> productIds, String productType) {
        List<ProductQuery.Item> productList = new ArrayList<>();
        for (String productId : productIds) {
            productList.add(ProductQuery.Item.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build());
        }
        return ProductQuery.newBuilder()
                .setItems(productList)
                .build();
    }

    public void acknowledgePurchase(Purchase purchase) {
        if (purchase == null) {
            showError();
            return;
        }

        if (purchase.b() != 1
                || purchase.e()) {
            return;
        }

        AcknowledgeParams acknowledgePurchaseParams =
                AcknowledgeParams.newBuilder()
                        .setPurchaseToken(purchase.c())
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> onAcknowledged(billingResult));
    }

    public void queryPurchases(String productType, PurchasesQueryListener listener) {
        try {
            if (!billingClient.isReady()) {
                return;
            }
            PurchaseQuery params = PurchaseQuery.newBuilder()
                    .setProductType(productType)
                    .build();
            billingClient.queryPurchasesAsync(params, listener);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void onSubscriptionsQueried(final BillingOutcome queryResult, final List productDetailsList) {
        addProductDetails(productDetailsList);
    }

    private void onInAppQueried(final BillingOutcome queryResult, final List productDetailsList) {
        addProductDetails(productDetailsList);
    }

    public final void showError() {
        Toast.makeText(VideoMasterBaseApplication.getBaseApplication(), R.string.error_server_exception, Toast.LENGTH_LONG).show();
    }

    public ConnectionStateListener billingStateListener = new ConnectionStateListener() {
        @Override
        public void onSetupFinished(BillingOutcome billingResult) {
            if (billingResult.getResponseCode() == 0) {
                callback.onConnected();
            } else {
                callback.onConnectionFailed();
            }
        }

        @Override
        public void onDisconnected() {
            callback.onConnectionFailed();
        }
    };
}
