package com.selvanex.teldedex;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

/**
 * Tells whether the app runs in its main process (the one named after the package). init must
 * run first, from attachBaseContext.
 */
public final class ProcessUtils {
    private static String processName;
    private static String packageName;

    private ProcessUtils() {
    }

    public static void init(Context context) {
        packageName = context.getPackageName();
        processName = readProcessName(context);
    }

    public static String getProcessName() {
        return processName;
    }

    public static boolean isMainProcess() {
        return processName == null || processName.equals(packageName);
    }

    private static String readProcessName(Context context) {
        int pid = Process.myPid();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            return line == null ? null : line.trim().replace("\u0000", "");
        } catch (Exception e) {
            return null;
        }
    }
}
