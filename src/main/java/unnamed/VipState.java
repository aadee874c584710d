package unnamed;

/**
 * Records a completed store purchase in the app's premium setting: BillingManager's owned-purchase
 * check and the app's purchase listener call it when the store reports a purchase in the purchased
 * state or an item already owned.
 */
public final class VipState {
    private VipState() {
    }

    public static void markPurchased() {
        PreferenceStore.setPremium(true);
    }
}
