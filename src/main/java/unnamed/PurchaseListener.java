package unnamed;

import java.util.List;

/**
 * Told of the outcome of a purchase flow.
 */
public interface PurchaseListener {
    void onPurchasesUpdated(List purchases);

    void onPurchaseError(int code);

    void onAlreadyOwned();
}
