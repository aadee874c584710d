package com.selvanex.mobile.component.oss.b;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the upload cache lives: a private preferences file of the application.
 */
public final class CacheStorage {
    private static volatile SharedPreferences preferences;

    private CacheStorage() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences("oss_upload_cache", Context.MODE_PRIVATE);
    }

    static SharedPreferences get() {
        return preferences;
    }
}
