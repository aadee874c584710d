package com.selvanex.teldedex.app.homepage;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.Collections;

/**
 * Home page behaviour tracking, started once the user has consented to analytics.
 */
public final class HomeTracker {
    private static boolean started;

    private HomeTracker() {
    }

    /** Starts tracking once per process and reports the home session start. */
    public static synchronized void init(Context context) {
        if (started) {
            return;
        }
        started = true;
        Analytics.track(context, "Home_Tracking_Start", Collections.singletonMap("from", "consent"));
    }
}
