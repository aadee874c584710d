package com.selvanex.teldedex.picker.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

/** Keeps the files of the folder that was opened last, so the host can offer them again. */
public final class SelectionHelper {
    private static final String PREFS = "picker_selection";
    private static final String KEY_PATHS = "folder_paths";
    private static final String SEPARATOR = "\n";

    private SelectionHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveSelection(Context context, List<String> paths) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(KEY_PATHS, TextUtils.join(SEPARATOR, paths)).apply();
    }

    public static void clearSelection(Context context) {
        if (context != null) {
            prefs(context).edit().remove(KEY_PATHS).apply();
        }
    }
}
