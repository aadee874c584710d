package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The billing rules under the premium screen: product lookup, purchase states, acknowledgement, the premium flag. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private final BillingManager billing = new BillingManager();
    private final StoreClient store = new StoreClient();
    private final List<Integer> errors = new ArrayList<>();
    private final List<Object> updated = new ArrayList<>();

    @Before
    public void setUp() {
        PreferenceStore.setPremium(false);
        billing.billingClient = store;
        billing.setPurchaseListener(new EmptyPurchaseListener() {
            @Override
            public void onPurchaseError(int code) {
                errors.add(code);
            }

            @Override
            public void onAlreadyOwned() {
                errors.add(7);
            }

            @Override
            public void onPurchasesUpdated(List purchases) {
                updated.addAll(purchases);
            }
        });
    }

    private static Purchase purchase(String token, int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"o-" + token + "\",\"productId\":\"lorvovio.vip.lifetime\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"" + token + "\",\"acknowledged\":" + acknowledged + "}", "sig");
    }

    private static SkuDetails sku(String id, String type) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"price\":\"$1.99\",\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\"}");
    }

    @Test
    public void productIsFoundBySkuAndBuyingWithoutStoreTakesTheErrorPaths() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        billing.purchase(activity, "lorvovio.vip.year");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_server_exception), ShadowToast.getTextOfLatestToast());

        billing.addProductDetails(java.util.Arrays.asList(sku("lorvovio.vip.month", "subs"), sku("lorvovio.vip.year", "subs")));
        assertEquals("lorvovio.vip.year", billing.findProductDetails("lorvovio.vip.year").getSku());
        assertNull(billing.findProductDetails("lorvovio.vip.lifetime"));

        store.ready = false;
        billing.purchase(activity, "lorvovio.vip.year");
        assertEquals(Collections.singletonList(2), errors);
        assertEquals(0, store.flowsLaunched);
        assertFalse(PreferenceStore.isPremium());
    }

    @Test
    public void onlyPurchasedUnacknowledgedPurchasesAreAcknowledged() throws Exception {
        billing.acknowledgePurchase(purchase("pending", 4, false));
        billing.acknowledgePurchase(purchase("done", 0, true));
        assertTrue(store.acknowledged.isEmpty());
        billing.acknowledgePurchase(purchase("new", 0, false));
        assertEquals(Collections.singletonList("new"), store.acknowledged);
    }

    @Test
    public void premiumFlagIsSetOnlyByACompletedPurchase() throws Exception {
        store.owned.put("inapp", Collections.singletonList(purchase("p", 4, false)));
        store.owned.put("subs", Collections.emptyList());
        assertFalse(billing.isPurchased());
        assertFalse(PreferenceStore.isPremium());
        assertEquals(java.util.Arrays.asList("inapp", "subs"), store.queried);

        store.owned.put("subs", Collections.singletonList(purchase("s", 0, true)));
        assertTrue(billing.isPurchased());
        assertTrue(PreferenceStore.isPremium());
    }

    /** The store's purchase broadcasts reach the listener by response code. */
    @Test
    public void storePurchaseUpdatesAreHandledByResponseCode() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        billing.init(app);
        billing.connect(null);
        for (int code : new int[]{1, 7, 3}) {
            storeAnswers(app, code, null);
        }
        assertEquals(java.util.Arrays.asList(1, 7, 3), errors);

        Purchase bought = purchase("b", 0, false);
        storeAnswers(app, 0, bought);
        assertEquals(Collections.singletonList(bought), updated);
    }

    /** At the app's billing (started with the app) an error shows its code and a bought item sets premium. */
    @Test
    public void appPurchaseListenerShowsErrorsAndSetsPremium() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        storeAnswers(app, 6, null);
        assertEquals(app.getString(R.string.purchase_error_code, 6), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceStore.isPremium());
        storeAnswers(app, 0, purchase("b", 0, false));
        assertTrue(PreferenceStore.isPremium());
    }

    private static void storeAnswers(android.app.Application app, int code, Purchase purchase) {
        android.content.Intent answer = new android.content.Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", code);
        if (purchase != null) {
            answer.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(purchase.getOriginalJson())))
                    .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.singletonList("sig")));
        }
        app.sendBroadcast(answer);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** A store that answers at once from what the test puts in it. */
    static class StoreClient extends BillingClient {
        boolean ready = true;
        int flowsLaunched;
        final Map<String, List<Purchase>> owned = new HashMap<>();
        final List<String> queried = new ArrayList<>();
        final List<String> acknowledged = new ArrayList<>();
        private final BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();

        @Override public boolean isReady() { return ready; }
        @Override public int getConnectionState() { return ready ? 2 : 0; }
        @Override public BillingResult isFeatureSupported(String feature) { return ok; }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { flowsLaunched++; return ok; }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return new Purchase.PurchasesResult(ok, owned.get(type)); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            acknowledged.add(params.getPurchaseToken());
            listener.onAcknowledgePurchaseResponse(ok);
        }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void endConnection() { ready = false; }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
            queried.add(type);
            listener.onQueryPurchasesResponse(ok, owned.get(type));
        }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { }
        @Override public void startConnection(BillingClientStateListener listener) { listener.onBillingSetupFinished(ok); }
    }
}
