package com.selvanex.mobile.component.common;

import android.content.Context;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Shared base of the AI components: keeps the application context and loads their native
 * libraries once. A library missing from the device is logged and left unloaded.
 */
public final class _QAIBaseManager {
    private static final Set<String> LOADED = new CopyOnWriteArraySet<>();
    private static Context appContext;

    private _QAIBaseManager() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean loadLibrary(String name) {
        if (LOADED.contains(name)) {
            return true;
        }
        try {
            System.loadLibrary(name);
            LOADED.add(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            Log.w("QAIBaseManager", "native library " + name + " is not available", e);
            return false;
        }
    }
}
