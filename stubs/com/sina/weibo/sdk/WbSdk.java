// Stand-in for the Sina Weibo SDK 4.x entry point (not served): it only looks for the Weibo app on the device.
package com.sina.weibo.sdk;

import android.content.Context;

public class WbSdk {

    public static boolean isWbInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
