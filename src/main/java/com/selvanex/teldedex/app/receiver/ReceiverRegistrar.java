package com.selvanex.teldedex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.LorvovioPathConfig;

/**
 * Registers the application's receivers: when storage is mounted again, the app's folders are
 * recreated.
 */
public final class ReceiverRegistrar {
    private static BroadcastReceiver mediaMountedReceiver;

    private ReceiverRegistrar() {
    }

    public static synchronized void register(Context context) {
        if (mediaMountedReceiver != null) {
            return;
        }
        mediaMountedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                AppLog.log("storage mounted: " + intent.getData());
                LorvovioPathConfig.getInstance().createDirs();
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addDataScheme("file");
        context.getApplicationContext().registerReceiver(mediaMountedReceiver, filter);
    }
}
