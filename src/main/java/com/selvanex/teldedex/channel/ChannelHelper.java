package com.selvanex.teldedex.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the build's distribution channel and server app key from the manifest meta-data
 * (app_channel, app_key). A missing channel counts as the Google Play channel "GP".
 */
public final class ChannelHelper {
    public static final String DEFAULT_CHANNEL = "GP";

    private ChannelHelper() {
    }

    public static String getChannel(Context context) {
        String channel = readMetaData(context, "app_channel");
        return channel == null || channel.isEmpty() ? DEFAULT_CHANNEL : channel;
    }

    public static String getAppKey(Context context) {
        String appKey = readMetaData(context, "app_key");
        return appKey == null ? "" : appKey;
    }

    public static String readMetaData(Context context, String key) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
