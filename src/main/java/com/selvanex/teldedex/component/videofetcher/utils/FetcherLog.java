package com.selvanex.teldedex.component.videofetcher.utils;

import android.util.Log;

/**
 * Debug log of the video fetcher.
 */
public final class FetcherLog {
    private FetcherLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
