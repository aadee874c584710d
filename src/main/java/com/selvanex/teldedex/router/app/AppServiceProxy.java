package com.selvanex.teldedex.router.app;

import com.selvanex.teldedex.app.MediaSourceManager;

/**
 * The app's install attribution for the modules: the media source the install came from and
 * whether it came from an ad (non-organic).
 */
public final class AppServiceProxy {
    private AppServiceProxy() {
    }

    public static String getCurMediaSource() {
        return MediaSourceManager.getCurMediaSource();
    }

    /**
     * True when the install is attributed to an ad.
     */
    public static boolean isNonOrganic() {
        return !MediaSourceManager.isNotFromAd();
    }

    /**
     * True when no media source is known, so the install counts as organic by default.
     */
    public static boolean isDefaultOrganic() {
        return !MediaSourceManager.hasMediaSource();
    }
}
