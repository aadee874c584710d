package com.selvanex.teldedex.module.ad.report;

import android.content.Context;

import com.selvanex.teldedex.module.ad.setup.AdInitializer;
import com.selvanex.teldedex.module.ad.host.AdHostService;

import java.util.HashMap;

/**
 * Sends ad show and click events through the host's event log, and counts impressions.
 */
public final class AdReporter {

    private static int impressions;

    private AdReporter() {
    }

    private static void log(String eventId, HashMap<String, String> params) {
        AdHostService host = AdInitializer.getHost();
        if (host != null) {
            host.logEvent(eventId, params);
        }
    }

    /** Logs the event with the ad platform it came from. */
    public static void report(Context context, String eventId, String platform) {
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", platform);
        log(eventId, params);
    }

    public static void reportShow(Context context, String eventId, String platform) {
        report(context, eventId, platform);
    }

    /** Logs a click on the ad at the given place ("medium" for the export dialog's ad). */
    public static void reportClick(Context context, String place, String platform) {
        HashMap<String, String> params = new HashMap<>();
        params.put("place", place);
        params.put("platform", platform);
        log("Ad_Click", params);
    }

    /** Counts one more ad shown in this process. */
    public static synchronized void recordImpression() {
        impressions++;
        HashMap<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(impressions));
        log("Ad_Impression", params);
    }
}
