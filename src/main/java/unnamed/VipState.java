package unnamed;

/**
 * Records a completed store purchase in the app's premium setting. Only BillingManager calls it,
 * after the store reports a purchase in the purchased state.
 */
public final class VipState {
    private VipState() {
    }

    public static void markPurchased() {
        PreferenceStore.setPremium(true);
    }
}
