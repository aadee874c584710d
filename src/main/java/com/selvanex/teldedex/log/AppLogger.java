package com.selvanex.teldedex.log;

import android.util.Log;

/**
 * Records caught exceptions that should not stop the app.
 */
public final class AppLogger {
    private AppLogger() {
    }

    public static void logException(Throwable th) {
        Log.w("AppLogger", "caught exception", th);
    }
}
