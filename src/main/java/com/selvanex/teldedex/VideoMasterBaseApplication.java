/*
 * Keeps a static reference to the application, set first in attachBaseContext and again in
 * onCreate, plus a volatile initialized flag that markInitialized raises and isInitialized reads
 * across threads.
 */
package com.selvanex.teldedex;

import android.app.Activity;
import android.content.Context;

import com.selvanex.teldedex.app.ActivityTracker;

import java.lang.ref.WeakReference;

import unnamed.LorvovioBaseApplication;

public class VideoMasterBaseApplication extends LorvovioBaseApplication {
    private static VideoMasterBaseApplication application;

    private static volatile boolean initialized;

    @Override
    public void attachBaseContext(Context base) {
        // Set before super.attachBaseContext so code reached during that call can already use
        // getBaseApplication.
        application = this;
        super.attachBaseContext(base);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void markInitialized() {
        initialized = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    /**
     * Whether the screen on top is the home screen (MainActivity).
     */
    public static boolean isInHome() {
        // A missing top entry or a cleared reference yields false, since instanceof is false for
        // null.
        WeakReference<Activity> top = ActivityTracker.getInstance().getTopActivity();
        return top != null && top.get() instanceof MainActivity;
    }

    public static VideoMasterBaseApplication getBaseApplication() {
        return application;
    }
}
