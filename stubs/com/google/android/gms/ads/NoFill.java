// Stand-in for the Google Mobile Ads SDK (not served by the registry): answers every ad load with "no fill", later on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

public final class NoFill {

    /** Receives the failure of one load. */
    public interface Receiver {
        void onNoFill(@NonNull LoadAdError error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    /** Like the SDK, the load returns at once and its failure callback runs afterwards on the main thread. */
    public static void post(@NonNull String adUnitId, @NonNull Receiver receiver) {
        MAIN.post(() -> {
            LoadAdError error = LoadAdError.noFill();
            Log.i("Ads", "Ad failed to load for " + adUnitId + ": " + error);
            receiver.onNoFill(error);
        });
    }

    static void postMain(@NonNull Runnable runnable) {
        MAIN.post(runnable);
    }
}
