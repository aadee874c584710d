package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * The app's store billing: connection, product list, purchase and the owned-purchase check.
 */
public interface BillingService {
    /**
     * Starts connecting; false when already connected.
     */
    boolean connect(ConnectionCallback connectedCallback);

    void queryProducts();

    void setPurchaseListener(PurchaseListener productListener);

    boolean isPurchased();

    void purchase(Activity activity, String productId);

    void init(Context context);

    List<SkuDetails> getProducts();
}
