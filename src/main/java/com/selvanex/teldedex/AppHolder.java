package com.selvanex.teldedex;

import android.app.Activity;
import android.content.Context;

import com.selvanex.teldedex.app.ActivityTracker;

import java.lang.ref.WeakReference;

/** The application context and the activity in front. */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return VideoMasterBaseApplication.getBaseApplication();
    }

    public Activity getCurrentActivity() {
        WeakReference<Activity> ref = ActivityTracker.getInstance().getCurrentActivity();
        return ref == null ? null : ref.get();
    }
}
