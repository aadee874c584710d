package com.selvanex.teldedex.templatex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reloads every template type when the network comes back after being lost.
 */
public class TemplateNetworkReceiver extends BroadcastReceiver {
    private static TemplateNetworkReceiver registered;
    private boolean wasConnected = true;

    public static synchronized void register(Context context) {
        if (registered != null) {
            return;
        }
        registered = new TemplateNetworkReceiver();
        context.getApplicationContext().registerReceiver(registered,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (connected && !wasConnected) {
            TemplateMgr.loadAllTypes();
        }
        wasConnected = connected;
    }
}
