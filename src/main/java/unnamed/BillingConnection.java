package unnamed;

import com.android.billingclient.api.BillingClient;

/**
 * The app's shared store connection, held by BillingManager.DEFAULT.
 */
public final class BillingConnection {
    public static final BillingConnection INSTANCE = new BillingConnection();

    private BillingConnection() {
    }

    /**
     * Ends the shared connection; the next product load builds and connects a new client.
     */
    public void release() {
        BillingClient client = ((BillingManager) BillingManager.DEFAULT).billingClient;
        if (client != null) {
            client.endConnection();
        }
    }
}
