package com.selvanex.mobile.platform.mediasource;

import android.content.Context;
import android.util.Log;

import com.selvanex.mobile.platform.mediasource.util.DeviceIds;

import io.reactivex.schedulers.Schedulers;

/**
 * Start-up work of the media-source component around the source lookups: preInit marks the
 * start, init warms the advertising-id cache off the main thread so that the reports built later
 * do not wait for it.
 */
class SdkBootstrap {
    private static volatile long preInitTime;

    static void preInit() {
        preInitTime = System.currentTimeMillis();
    }

    static void init(final Context context) {
        final Context appContext = context.getApplicationContext();
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                boolean hasAdId = DeviceIds.getAdvertisingInfo(appContext) != null;
                Log.d("XYMediaSource", "SdkBootstrap init hasAdId=" + hasAdId + " costTime=" + (System.currentTimeMillis() - preInitTime));
            }
        });
    }
}
