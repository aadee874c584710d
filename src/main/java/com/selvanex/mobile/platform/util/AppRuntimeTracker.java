/*
 * Classifies the current process start as a first, normal or upgrade launch by comparing the
 * record saved at the previous start with one built now, then stores the new record for the next
 * start. launchMode and launchStartTime keep NORMAL_LAUNCH and 0 until init runs.
 */
package com.selvanex.mobile.platform.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class AppRuntimeTracker {

    public enum LaunchMode {
        NORMAL_LAUNCH,
        FIRST_LAUNCH,
        UPGRADE_LAUNCH
    }

    private static SharedPreferences preferences;

    private static LaunchMode launchMode = LaunchMode.NORMAL_LAUNCH;
    private static long launchStartTime = 0;

    /**
     * Set at the end of init, so any later call returns at once without touching the preferences.
     */
    private static volatile boolean initialized = false;

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        long start = System.currentTimeMillis();
        preferences = context.getSharedPreferences("QV_HttpCore_App_Runtime", Context.MODE_PRIVATE);
        // The old record must be read before save() below overwrites the same keys; in the other
        // order, every launch would compare against itself.
        AppRuntimeModel lastRuntime = new AppRuntimeModel(preferences);

        AppRuntimeModel currentRuntime = new AppRuntimeModel(context);
        currentRuntime.save(preferences);

        // No complete saved record means this is the first launch; a changed version name means an upgrade.
        if (lastRuntime.startTime == 0 || lastRuntime.versionCode <= 0 ||
                TextUtils.isEmpty(lastRuntime.versionName)) {
            launchMode = LaunchMode.FIRST_LAUNCH;
        } else {
            // Keeps the previous run's start time, not this run's. For example, saved "2.0" and
            // current "2.1" give UPGRADE_LAUNCH, while the same name with a different code stays
            // NORMAL_LAUNCH.
            launchStartTime = lastRuntime.startTime;
            if (!lastRuntime.versionName.equals(currentRuntime.versionName)) {
                launchMode = LaunchMode.UPGRADE_LAUNCH;
            }
        }
        initialized = true;

        // Checking DEBUG here also skips building the message string when logging is off.
        if (HttpLog.DEBUG) {
            HttpLog.d("AppRuntime", "AppRuntime launchMode = " + launchMode + ",cost=" +
                (System.currentTimeMillis() - start) + "ms");
        }
    }

}
