/*
 * Classifies the current launch by comparing the launch record saved in preferences with the
 * running version. It then replaces that record with this launch's version and time. The work runs
 * once per process, and later init calls return at once.
 */
package com.selvanex.mobile.component.utils.runtime;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.mobile.component.utils.AppVersionInfo2;
import com.selvanex.mobile.platform.util.AppRuntimeModel;

import unnamed.PrefsHelper;
import unnamed.PrefsStore;

public class AppRuntimeTracker {
    private static boolean initialized = false;
    /**
     * Holds the start time from the previous launch's record. It stays 0 when that record was
     * missing or invalid.
     */
    private static long startTime = 0;
    /**
     * 0 means the previous launch ran the same versionName.
     */
    private static int launchMode = 0;

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        PrefsStore preferenceHelper = PrefsHelper.getPrefs(context, "App_RuntimeSp");
        String cachedEntry = preferenceHelper.getString("App_RuntimeSp", null);
        AppRuntimeModel runtimeModel = new Gson().fromJson(cachedEntry, AppRuntimeModel.class);
        AppRuntimeModel runtimeModel2 = new AppRuntimeModel();
        runtimeModel2.versionName = AppVersionInfo2.getVersionName();
        runtimeModel2.versionCode = AppVersionInfo2.getVersionCode();
        runtimeModel2.startTime = System.currentTimeMillis();
        // The new record is saved before the old one is examined, so the next launch compares
        // against this one.
        preferenceHelper.putString("App_RuntimeSp", new Gson().toJson(runtimeModel2));
        // 1: no valid record of a previous launch, 2: version changed since the previous launch
        if (runtimeModel == null || runtimeModel.startTime == 0 || runtimeModel.versionCode <= 0 || TextUtils.isEmpty(runtimeModel.versionName)) {
            launchMode = 1;
        } else {
            startTime = runtimeModel.startTime;
            // Only versionName is compared. For example, a stored 1.2 against a running 1.3 gives
            // mode 2, while a changed versionCode with the same name leaves mode 0.
            if (!runtimeModel.versionName.equals(runtimeModel2.versionName)) {
                launchMode = 2;
            }
        }
        AppLog.log("AppRuntime launchMode = " + launchMode);
    }
}
