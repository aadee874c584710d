package com.selvanex.teldedex.app;

import android.content.Context;
import android.webkit.URLUtil;

/**
 * Looks up app string resources by name.
 */
public final class AppResourceHelper {
    private AppResourceHelper() {
    }

    /**
     * The string resource named key, or null when the app has none. A web address names no
     * resource: it is its own value.
     */
    public static String lookupValue(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        if (URLUtil.isNetworkUrl(key)) {
            return key;
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
