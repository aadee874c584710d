package unnamed;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds the premium screen's offers: one row per product of the app's own list, priced from what
 * the store returns. Blocks, so it runs off the main thread. Without a store the rows show no
 * price and cannot be bought (BillingManager.purchase finds no store product for them).
 */
public class ProductLoader {
    private static final long CONNECT_TIMEOUT_MS = 5000;
    private static final long QUERY_TIMEOUT_MS = 5000;
    private static final long POLL_MS = 100;

    private final Context context;
    private final BillingService billing;

    public ProductLoader(Context context, BillingService billing) {
        this.context = context.getApplicationContext();
        this.billing = billing;
    }

    public List<ProductItem> load() throws InterruptedException {
        List<String> subscriptionIds = new ArrayList<>();
        List<String> lifetimeIds = new ArrayList<>();
        if (billing instanceof BillingManager) {
            subscriptionIds.addAll(((BillingManager) billing).subscriptionProductIds);
            lifetimeIds.addAll(((BillingManager) billing).lifetimeProductIds);
        }
        // The premium screen ends the shared connection when it closes, so each load starts a new one.
        billing.init(context);
        AtomicBoolean connected = new AtomicBoolean(false);
        CountDownLatch done = new CountDownLatch(1);
        boolean started = billing.connect(new ConnectionCallback() {
            @Override
            public void onConnected() {
                connected.set(true);
                done.countDown();
            }

            @Override
            public void onConnectionFailed() {
                done.countDown();
            }
        });
        if (!started) {
            connected.set(true);
        } else {
            done.await(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        }
        int expected = subscriptionIds.size() + lifetimeIds.size();
        if (connected.get()) {
            billing.queryProducts();
            long deadline = System.currentTimeMillis() + QUERY_TIMEOUT_MS;
            while (snapshot().size() < expected && System.currentTimeMillis() < deadline) {
                Thread.sleep(POLL_MS);
            }
        }
        List<SkuDetails> details = snapshot();
        List<ProductItem> items = new ArrayList<>();
        for (String id : subscriptionIds) {
            items.add(toItem(id, find(details, id), false));
        }
        for (String id : lifetimeIds) {
            items.add(toItem(id, find(details, id), true));
        }
        // Store products outside the app's list are shown as well.
        for (SkuDetails d : details) {
            if (!subscriptionIds.contains(d.getSku()) && !lifetimeIds.contains(d.getSku())) {
                items.add(toItem(d.getSku(), d, "inapp".equals(d.getType())));
            }
        }
        if (!items.isEmpty()) {
            items.get(0).selected = true;
        }
        return items;
    }

    private List<SkuDetails> snapshot() {
        return new ArrayList<>(billing.getProducts());
    }

    private static SkuDetails find(List<SkuDetails> details, String id) {
        for (SkuDetails d : details) {
            if (id.equals(d.getSku())) {
                return d;
            }
        }
        return null;
    }

    private ProductItem toItem(String id, SkuDetails details, boolean lifetime) {
        int period;
        if (lifetime) {
            period = R.string.premium_period_lifetime;
        } else {
            String code = details != null ? details.getSubscriptionPeriod() : null;
            boolean yearly = code != null ? code.endsWith("Y") : id.contains("year");
            period = yearly ? R.string.premium_period_year : R.string.premium_period_month;
        }
        String price = details != null ? details.getPrice() : context.getString(R.string.premium_price_unavailable);
        return new ProductItem(id, context.getString(period), price);
    }
}
