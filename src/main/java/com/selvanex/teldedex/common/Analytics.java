package com.selvanex.teldedex.common;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app's event reporting. No analytics backend is bundled, so events are written to logcat
 * under the tag "Analytics"; the app-instance id is generated once and kept in the preferences.
 */
public final class Analytics {
    private static final String TAG = "Analytics";
    private static final String KEY_INSTANCE_ID = "analytics_app_instance_id";

    private Analytics() {
    }

    public static void logEvent(Context context, String eventId, HashMap<String, String> params) {
        logEvent(eventId, params);
    }

    public static void logEvent(String eventId, HashMap<String, String> params) {
        Log.d(TAG, eventId + " " + format(params));
    }

    public static void onKVEvent(String eventId, HashMap<String, String> params) {
        logEvent(eventId, params);
    }

    public static void logDevEvent(String eventId, HashMap<String, String> params) {
        logEvent(eventId, params);
    }

    /**
     * The id of this app installation, created on first use.
     */
    public static synchronized String getFirebaseId() {
        PreferenceStore store = PreferenceStore.getInstance();
        String id = store.getString(KEY_INSTANCE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            store.putString(KEY_INSTANCE_ID, id);
        }
        return id;
    }

    private static String format(Map<String, String> params) {
        return params == null ? "{}" : params.toString();
    }
}
