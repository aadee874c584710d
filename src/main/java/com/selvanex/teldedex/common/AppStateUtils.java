package com.selvanex.teldedex.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * The state of the app's process as the system ranks it (an ActivityManager importance value):
 * whether the user has the app in front.
 */
public final class AppStateUtils {

    private AppStateUtils() {
    }

    /** The importance of this process; IMPORTANCE_GONE when the system doesn't list it. */
    public static int getState(Context context) {
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.importance;
                }
            }
        }
        return ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE;
    }

    /** Whether the state is the one of an app the user is working in (foreground). */
    public static boolean isActive(int state) {
        return state == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
