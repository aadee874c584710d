/*
 * Stores the given config in a static field and copies its debug flag into a static flag that
 * other classes read, then opens the preview activity. A lifecycle observer clears the config when
 * the launching activity is destroyed, so getConfig() returns null after that.
 */
package com.selvanex.mobile.component.videoring;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.selvanex.mobile.component.videoring.ui.QRingPreviewActivity;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.LifecycleObserver;

public class VideoRingLauncher {

    public static boolean DEBUG;
    public static VideoRingConfig config;

    public static void start(FragmentActivity context, VideoRingConfig config) {
        VideoRingLauncher.config = config;
        HashMap<String, String> params = new HashMap<>();
        // The tracker must be set; the start event is sent with an empty parameter map.
        config.tracker.trackEvent("Video_Ring_Start", params);

        DEBUG = config.DEBUG;
        context.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                VideoRingLauncher.config = null;
            }
        });
        context.startActivity(new Intent(context, QRingPreviewActivity.class));
    }

    public static VideoRingConfig getConfig() {
        return config;
    }
}
