package com.selvanex.teldedex.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * The app's event reporting. No analytics backend is bundled, so events are written to logcat
 * under the tag "Analytics" while reporting is enabled (setEnabled, e.g. after the user's
 * consent); the app-instance id is generated once and kept in the preferences. The many entry
 * points are the names the modules use for the same recording.
 */
public final class Analytics {
    private static final String TAG = "Analytics";
    private static final String KEY_INSTANCE_ID = "analytics_app_instance_id";
    private static volatile boolean enabled = true;

    private Analytics() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    private static void record(String eventId, Map<String, ?> params) {
        if (enabled) {
            Log.d(TAG, eventId + " " + (params == null ? "{}" : params.toString()) + " channel=" + channel + " user=" + userId);
            if (listener != null) {
                listener.onEventRecorded(eventId, params);
            }
        }
    }

    public static void logEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void logEvent(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void onEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void onEvent(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void recordEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void recordEvent(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void recordEventWithContext(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void recordEventWithContext(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void logAppEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void logAppEvent(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void reportEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void reportEvent(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void track(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void track(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void trackEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void trackEvent(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void logEventDefault(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void logEventDefault(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void logKVEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void logKVEvent(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void onDevKVEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void onDevKVEvent(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void onKVEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void onKVEvent(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void logDevEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void logDevEvent(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void reportDevEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    public static void reportDevEvent(String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    /** Marks the activity's screen session start. */
    public static void onResume(Activity activity) {
        record("Screen_Resume", java.util.Collections.singletonMap("screen", activity.getClass().getSimpleName()));
    }

    /** Marks the activity's screen session end. */
    public static void onPause(Activity activity) {
        record("Screen_Pause", java.util.Collections.singletonMap("screen", activity.getClass().getSimpleName()));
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

    private static AnalyticsListener listener;
    private static Object channel;
    private static Object userId;

    /**
     * Sets up reporting with the module configuration: the SDK keys are for the reporting backends
     * this build does not carry; the channel and the user id tag every recorded event.
     */
    public static void init(Context context, Map<String, Object> conf) {
        channel = conf.get("appkey_channel");
        userId = conf.get("Flurry_User_ID");
        Log.d(TAG, "init " + context.getPackageName() + " channel " + channel);
    }

    public static void setAppInfo(Map<String, String> appInfo) {
        record("App_Info", appInfo);
    }

    public static void setListener(AnalyticsListener analyticsListener) {
        listener = analyticsListener;
    }
}
