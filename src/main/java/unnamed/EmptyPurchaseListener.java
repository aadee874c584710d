package unnamed;

import java.util.List;

/**
 * Stands in for a missing purchase listener: outcomes are not reported anywhere.
 */
public class EmptyPurchaseListener implements PurchaseListener {
    @Override
    public void onPurchasesUpdated(List purchases) {
    }

    @Override
    public void onPurchaseError(int code) {
    }

    @Override
    public void onAlreadyOwned() {
    }
}
