package com.selvanex.mobile.component.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context set at start, for code that has no context of its own.
 */
public final class AppContext {
    private static Context appContext;

    private AppContext() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Application getApp() {
        return (Application) appContext;
    }
}
