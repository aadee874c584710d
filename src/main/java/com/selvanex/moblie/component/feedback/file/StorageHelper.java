package com.selvanex.moblie.component.feedback.file;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Storage access for attaching files. Once the user closes the upload hint it is not offered
 * again, so the screens then treat storage as settled.
 */
public final class StorageHelper {
    private static final String PREFS = "qv_feedback";
    private static final String KEY_HINT_HIDDEN = "upload_hint_hidden";

    private StorageHelper() {
    }

    public static void hideUploadHint(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_HINT_HIDDEN, true).apply();
    }

    /** True when storage may be written, or the user has dismissed the hint about it. */
    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_HINT_HIDDEN, false);
    }
}
