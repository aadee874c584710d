package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Checks that an activity can host a request for an activity result.
 */
public final class ActivityGuard {
    private ActivityGuard() {
    }

    public static void verify(FragmentActivity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity == null");
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            throw new IllegalStateException("activity is finishing");
        }
    }
}
