package com.selvanex.teldedex.common.display;

import android.os.Build;

import java.util.Locale;

/**
 * Which way a device reports the bottom inset, by its maker: notch phones that count the cutout,
 * phones that pad the bottom, full-screen-gesture phones and phones with a virtual navigation bar.
 */
public final class RomChecker {
    private RomChecker() {
    }

    private static String maker() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
    }

    /** Notch phones whose inset includes the navigation bar twice (Huawei, Honor, from Android 9). */
    public static boolean needsCutoutInset() {
        String maker = maker();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (maker.contains("huawei") || maker.contains("honor"));
    }

    /** Phones that pad the bottom of the window by the navigation bar (vivo, OPPO). */
    public static boolean needsBottomPaddingInset() {
        String maker = maker();
        return maker.contains("vivo") || maker.contains("oppo");
    }

    /** Phones with full-screen gestures, where the bar can vanish (Xiaomi). */
    public static boolean needsImmersiveInset() {
        String maker = maker();
        return maker.contains("xiaomi") || maker.contains("redmi");
    }

    /** Phones with a hideable virtual navigation bar (Samsung). */
    public static boolean needsVirtualNavBarInset() {
        return maker().contains("samsung");
    }
}
