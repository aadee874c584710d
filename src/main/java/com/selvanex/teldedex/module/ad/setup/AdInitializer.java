package com.selvanex.teldedex.module.ad.setup;

import android.app.Application;

import com.selvanex.moblie.component.ads.AdClient;
import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.AdFactory;
import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.config.ConfigStore;
import com.selvanex.teldedex.module.ad.host.AdHostService;

/**
 * Connects the ad module to the host app at start. The ads SDK itself is initialised by the
 * application (VideoMasterApp.initAds).
 */
public final class AdInitializer {

    /**
     * The numbered positions the editor, export, studio and shuffle screens use, with their display
     * type: native views (0), rewarded videos (1), interstitials (2).
     */
    private static final int[][] POSITIONS = {{9, 0}, {19, 1}, {30, 2}, {43, 0}, {44, 0}, {46, 0}, {51, 1}};

    private static Application application;
    private static AdHostService host;

    private AdInitializer() {
    }

    public static void init(Application app, AdHostService hostService) {
        application = app;
        host = hostService;
        // Ad logs are written only in debug builds.
        AdLogger.setDebugEnabled(hostService != null && hostService.isDebugBuild());
        AdFactory.register(AdMobCreator.PROVIDER_ID, new AdMobCreator());
        configurePositions();
        AdClient.INSTANCE.setReporter(hostService != null ? hostService::logEvent : null);
        AdLogger.debug("AdInitializer", "ad module set up");
    }

    /** Each position is served by AdMob unless its configuration was already given. */
    private static void configurePositions() {
        for (int[] position : POSITIONS) {
            String key = AdConfig.KEY_PREFIX + position[0];
            if (ConfigStore.getInstance().get(key) == null) {
                ConfigStore.getInstance().put(key, "{\"providers\":[" + AdMobCreator.PROVIDER_ID + "],\"displayType\":" + position[1] + "}");
            }
        }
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
