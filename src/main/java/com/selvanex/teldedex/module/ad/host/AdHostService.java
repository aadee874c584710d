package com.selvanex.teldedex.module.ad.host;

import android.content.Context;

import java.util.HashMap;

/**
 * What the ad module asks of the app that hosts it (the app passes one to AdInitializer.init).
 */
public interface AdHostService {

    Context getContext();

    boolean isDebugBuild();

    /** Whether ads may be requested for this placement or ad unit. */
    boolean isAdEnabled(String adUnit);

    boolean shouldShowExportAds();

    void logAdError(String tag, String message);

    void logEvent(String eventId, HashMap<String, String> params);

    void reportAdRevenue(String placement, double revenue, String currency);
}
