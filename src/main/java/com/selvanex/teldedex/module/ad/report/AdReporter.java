package com.selvanex.teldedex.module.ad.report;

import android.content.Context;

import com.selvanex.teldedex.module.ad.manager.AdAnalytics;

import java.util.HashMap;

/**
 * Sends ad show and click events through the host's event log, and counts impressions.
 */
public final class AdReporter {

    private static int impressions;

    private AdReporter() {
    }

    /** Logs the event with the ad platform it came from. */
    public static void report(Context context, String eventId, String platform) {
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", platform);
        AdAnalytics.getInstance().reportEvent(eventId, params);
    }

    public static void reportShow(Context context, String eventId, String platform) {
        report(context, eventId, platform);
    }

    /** Logs a click on the ad at the given place ("medium" for the export dialog's ad). */
    public static void reportClick(Context context, String place, String platform) {
        HashMap<String, String> params = new HashMap<>();
        params.put("place", place);
        params.put("platform", platform);
        AdAnalytics.getInstance().reportEvent("Ad_Click", params);
    }

    /** Counts one more ad shown in this process. */
    public static synchronized void recordImpression() {
        impressions++;
        HashMap<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(impressions));
        AdAnalytics.getInstance().reportEvent("Ad_Impression", params);
    }
}
