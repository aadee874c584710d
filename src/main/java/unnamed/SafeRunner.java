package unnamed;

import android.util.Log;

/**
 * Runs a piece of clean-up or UI work whose failure must not crash the caller: any exception is
 * logged and dropped.
 */
public final class SafeRunner {
    private SafeRunner() {
    }

    public static void run(Runnable action) {
        try {
            action.run();
        } catch (Throwable t) {
            Log.w("SafeRunner", "action failed", t);
        }
    }
}
