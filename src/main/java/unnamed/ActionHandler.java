package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.bradalio.eeyeful.iap.coin.pay.PayResult;
import com.selvanex.plugin.payclient.google.GoogleBillingManager;

import io.reactivex.Single;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * The host app's side of the coin store: config values, purchases, tracking and the pages (feedback,
 * terms, protocols, store link) the store screens open. Registered through {@link IapConfig} and read
 * back from {@link RegionLocaleInfo}.
 */
public interface ActionHandler {
    String getConfigValue(String key);

    String getCurZoneCode();

    void purchaseGoods(String skuId, PurchaseListener purchaseListener);

    List<CoinSku> buildGoodsList();

    Single<Boolean> restoreAndConsume();

    Single<Boolean> checkGoodsLoaded();

    void trackEvent(String eventKey, HashMap<String, String> map);

    void showFeedback(FragmentActivity act);

    void showPrivacyTerms(FragmentActivity act);

    void showEeyefulProtocol(FragmentActivity act);

    void openStoreLink(FragmentActivity act);

    void showUserProtocol(FragmentActivity act);

    /**
     * Buys a coin SKU through purchaseGoods and tells callback the outcome. A store purchase
     * comes with its receipt and a function that consumes it at the store (a null receipt leaves
     * it unconsumed); a user cancel (code 1) is onCancel; every other answer is a failed result.
     */
    default void startPay(String skuId, final PayCallback callback) {
        purchaseGoods(skuId, new PurchaseListener() {
            @Override
            public void onPurchasesUpdated(List purchases) {
                Object first = purchases == null || purchases.isEmpty() ? null : purchases.get(0);
                if (!(first instanceof Purchase)) {
                    callback.onPurchased(new PayResult(false, -1, null, null), null, info -> Unit.INSTANCE);
                    return;
                }
                final Purchase purchase = (Purchase) first;
                callback.onPurchased(new PayResult(true, 0, purchase.getOrderId(), null),
                        new PurchaseInfo(purchase.getOriginalJson(), purchase.getSignature()), info -> {
                            if (info != null) {
                                GoogleBillingManager.getInstance().consumePurchases(Collections.singletonList(purchase));
                            }
                            return Unit.INSTANCE;
                        });
            }

            @Override
            public void onPurchaseError(int code) {
                if (code == 1) {
                    callback.onCancel();
                } else {
                    callback.onPurchased(new PayResult(false, code, null, null), null, info -> Unit.INSTANCE);
                }
            }

            @Override
            public void onAlreadyOwned() {
                callback.onPurchased(new PayResult(false, 7, null, null), null, info -> Unit.INSTANCE);
            }
        });
    }
}
