package com.selvanex.mobile.engine.clip.util;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Export resolutions the device's H.264 encoder can produce: HD is 720p, high resolution 1080p,
 * 2K 1440p and 4K 2160p. Each is checked once and kept.
 */
public final class ThemeConfig {
    private static Boolean hd;
    private static Boolean highRes;
    private static Boolean hd2k;
    private static Boolean hd4k;

    private static volatile boolean themeSize;

    private ThemeConfig() {
    }

    /** Whether slideshow themes use the theme preset sizes instead of the HD or normal ones. */
    private static volatile boolean betaHd;

    /** Whether HD export is offered as a beta (to devices not checked for it). */
    public static boolean isBetaHd() {
        return betaHd;
    }

    public static void setBetaHd(boolean value) {
        betaHd = value;
    }

    public static boolean isThemeSizeEnabled() {
        return themeSize;
    }

    public static synchronized boolean isHighResSupport() {
        if (highRes == null) {
            highRes = encoderSupports(1920, 1080);
        }
        return highRes;
    }

    public static boolean isHighResolutionEnabled() {
        return isHighResSupport();
    }

    public static synchronized boolean isHdEnabled() {
        if (hd == null) {
            hd = encoderSupports(1280, 720);
        }
        return hd;
    }

    public static synchronized boolean isHD2KSupport() {
        if (hd2k == null) {
            hd2k = encoderSupports(2560, 1440);
        }
        return hd2k;
    }

    public static synchronized boolean isHD4KSupport() {
        if (hd4k == null) {
            hd4k = encoderSupports(3840, 2160);
        }
        return hd4k;
    }

    private static boolean encoderSupports(int width, int height) {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if ("video/avc".equalsIgnoreCase(type)) {
                        MediaCodecInfo.VideoCapabilities caps = info.getCapabilitiesForType(type).getVideoCapabilities();
                        if (caps != null && (caps.isSizeSupported(width, height) || caps.isSizeSupported(height, width))) {
                            return true;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }
}
