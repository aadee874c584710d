package com.selvanex.teldedex.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context checks of the app's screens.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** Whether the activity behind this context is finishing or destroyed, so no image should load. */
    public static boolean isContextDestroyed(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
