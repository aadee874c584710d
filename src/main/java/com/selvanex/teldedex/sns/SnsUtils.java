package com.selvanex.teldedex.sns;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Whether the app of a share platform is installed. Platforms by share type: 1 Weibo, 6/7/47
 * WeChat, 10/11 QQ, 26 Instagram, 28 Facebook, 31 YouTube, 32 WhatsApp, 33 Messenger, 38 LINE.
 */
public final class SnsUtils {
    private SnsUtils() {
    }

    public static String getPackageName(int snsType) {
        switch (snsType) {
            case 1:
                return "com.sina.weibo";
            case 6:
            case 7:
            case 47:
                return "com.tencent.mm";
            case 10:
            case 11:
                return "com.tencent.mobileqq";
            case 26:
                return "com.instagram.android";
            case 28:
                return "com.facebook.katana";
            case 31:
                return "com.google.android.youtube";
            case 32:
                return "com.whatsapp";
            case 33:
                return "com.facebook.orca";
            case 38:
                return "jp.naver.line.android";
            default:
                return null;
        }
    }

    /**
     * @param logMissing log when the app is not installed
     */
    public static boolean isAppInstalled(Context context, int snsType, boolean logMissing) {
        String pkg = getPackageName(snsType);
        boolean installed = false;
        if (pkg != null && context != null) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }
        if (!installed && logMissing) {
            Log.i("SnsUtils", "app of share type " + snsType + " is not installed");
        }
        return installed;
    }
}
