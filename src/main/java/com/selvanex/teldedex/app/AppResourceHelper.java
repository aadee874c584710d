package com.selvanex.teldedex.app;

import android.content.Context;

/**
 * Looks up app string resources by name.
 */
public final class AppResourceHelper {
    private AppResourceHelper() {
    }

    /**
     * The string resource named key, or null when the app has none.
     */
    public static String lookupValue(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
