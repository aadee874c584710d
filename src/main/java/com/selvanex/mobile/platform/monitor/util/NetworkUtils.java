package com.selvanex.mobile.platform.monitor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selvanex.mobile.platform.monitor.HttpMonitor;

/**
 * Network state for the http monitor: whether a network is connected and the type of the active
 * one ("WIFI", "MOBILE", ... or "NONE").
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * The type of the active network of the monitor's context.
     */
    public static String getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo(HttpMonitor.getContext());
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }
}
