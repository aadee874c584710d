package com.selvanex.teldedex.module.ad.setup;

import android.app.Application;

import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.module.ad.host.AdHostService;

/**
 * Connects the ad module to the host app at start. The ads SDK itself is initialised by the
 * application (VideoMasterApp.initAds).
 */
public final class AdInitializer {

    private static Application application;
    private static AdHostService host;

    private AdInitializer() {
    }

    public static void init(Application app, AdHostService hostService) {
        application = app;
        host = hostService;
        // Ad logs are written only in debug builds.
        AdLogger.setDebugEnabled(hostService != null && hostService.isDebugBuild());
        AdLogger.debug("AdInitializer", "ad module set up");
    }

    /** Null until init has run. */
    public static AdHostService getHost() {
        return host;
    }

    public static Application getApplication() {
        return application;
    }

    /** Ads are requested only for enabled placements; before init nothing is enabled. */
    public static boolean isAdEnabled(String placement) {
        return host != null && host.isAdEnabled(placement);
    }

    public static void logAdError(String tag, String message) {
        if (host != null) {
            host.logAdError(tag, message);
        } else {
            AdLogger.error(tag, message);
        }
    }
}
