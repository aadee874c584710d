package com.selvanex.teldedex.common.device;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.selvanex.teldedex.module.iap.IapModule;

/**
 * Screen facts that decide how a full-screen page hides the status bar.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** True on devices whose maker reports a notch (Huawei, OPPO, vivo). */
    public static boolean hasNotch() {
        Context context = IapModule.getInstance().getContext();
        if (context != null && context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            return true;
        }
        return callBoolean("com.huawei.android.util.HwNotchSizeUtil", "hasNotchInScreen", null, null)
                || callBoolean("android.util.FtFeature", "isFeatureSupport", int.class, 0x20);
    }

    /** True when the default display has a cutout (Android 10 and later report it). */
    public static boolean hasCutout() {
        Context context = IapModule.getInstance().getContext();
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm == null ? null : wm.getDefaultDisplay();
        return display != null && display.getCutout() != null;
    }

    private static boolean callBoolean(String className, String method, Class<?> argType, Object arg) {
        try {
            Class<?> type = Class.forName(className);
            Object result = argType == null ? type.getMethod(method).invoke(null)
                    : type.getMethod(method, argType).invoke(null, arg);
            return Boolean.TRUE.equals(result);
        } catch (Exception e) {
            return false;
        }
    }
}
