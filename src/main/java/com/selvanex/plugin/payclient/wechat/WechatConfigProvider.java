package com.selvanex.plugin.payclient.wechat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The WeChat app id the app is registered under, read from the manifest meta-data
 * "WECHAT_APP_ID"; null when none is set.
 */
final class WechatConfigProvider {
    static final String META_APP_ID = "WECHAT_APP_ID";

    private WechatConfigProvider() {
    }

    static String getAppId(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null ? metaData.getString(META_APP_ID) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
