/*
 * Static logging helpers that share one fixed tag. Debug and info output only appears when
 * Log.isLoggable allows it. The header, float and pair helpers format their text and then send it
 * through the debug path.
 */
package unnamed;

import android.util.Log;

public class DisplayLog {

    private static final String TAG = "FIAM.Display";

    public static void logDebug(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    /**
     * Errors are always written, with no isLoggable check.
     */
    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logInfo(String message) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    public static void logHeader(String header) {
        logDebug("============ " + header + " ============");
    }

    public static void logFloat(String message, float value) {
        logDebug(message + ": " + value);
    }

    public static void logFloatPair(String message, float a, float b) {
        logDebug(message + ": (" + a + ", " + b + ")");
    }
}
