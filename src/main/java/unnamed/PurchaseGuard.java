package unnamed;

import android.app.Activity;

/**
 * Says whether a purchase flow may not be started from an activity: a missing, finishing or
 * destroyed activity cannot host the store's purchase screen.
 */
public final class PurchaseGuard {
    private PurchaseGuard() {
    }

    public static boolean isBlocked(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
