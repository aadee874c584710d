/*
 * Detects an install that requires split APKs but has none, and recovers by showing a warning
 * screen and ending the process. isSplitMissing reads the manifest flag and the installed split
 * names once and caches the answer. handleMissingSplits acts on that answer. When nothing is
 * missing, it restores components that the warning helper reports as disabled and exits. When
 * splits are missing, it disables components through the helper, removes the app's tasks,
 * relaunches the warning activity if a task had an activity at its base, and exits.
 */
package com.selvanex.mobile.component.miss_component;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

class MissingSplitHandlerImpl implements MissingSplitHandler {

    private final Context context;
    private final Runtime runtime;
    private final SplitWarningHelper splitHelper;
    /**
     * Null until isSplitMissing first runs, then holds its answer for the life of this handler; it
     * also serves as the lock for computing it.
     */
    private final AtomicReference<Boolean> cachedResult;

    public MissingSplitHandlerImpl(Context context) {
        this.context = context;
        this.runtime = Runtime.getRuntime();
        this.splitHelper = new SplitWarningHelper(context);
        this.cachedResult = new AtomicReference<>(null);
    }

    /**
     * True only when the metadata maps the splits-required key to Boolean true; a missing bundle,
     * a false or non-Boolean value, or an unknown package all give false.
     */
    private boolean hasSplitsRequiredMetadata() {
        PackageManager packageManager = context.getPackageManager();
        try {
            android.content.pm.ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData == null) {
                return false;
            }
            return Boolean.TRUE.equals(applicationInfo.metaData.get("com.android.vending.splits.required"));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private List<ActivityManager.AppTask> getAppTasks() {
        ArrayList<ActivityManager.AppTask> list = new ArrayList();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an activity service, an empty list comes back, so the callers' task loops do
        // nothing.
        return activityManager == null ? list : activityManager.getAppTasks();
    }

    private Set<String> getInstalledSplitNames() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            HashSet<String> hashSet = new HashSet<>();
            String[] strArr = packageInfo.splitNames;
            if (strArr != null) {
                // splitNames is null when no splits are installed; the set then stays empty, which
                // isSplitMissing counts as missing.
                Collections.addAll(hashSet, strArr);
            }
            return hashSet;
        } catch (PackageManager.NameNotFoundException unused) {
            Log.d("MissingSplitsApp", "App '%s' is not found in PackageManager");
            return Collections.emptySet();
        }
    }

    /**
     * Walks the loaded class's superclass chain looking for Activity. If the class cannot be
     * loaded here, it instead asks the PackageManager whether an activity with that name is
     * declared.
     */
    private boolean isActivity(ComponentName componentName) {
        Class cls;
        boolean z = true;
        try {
            cls = Class.forName(componentName.getClassName());
        } catch (ClassNotFoundException unused) {
            Log.d("MissingSplitsApp", "ClassNotFoundException when scanning class hierarchy of " + componentName.getClassName());
            try {
                if (this.context.getPackageManager().getActivityInfo(componentName, 0) == null) {
                    z = false;
                }
                return z;
            } catch (PackageManager.NameNotFoundException unused2) {
                return false;
            }
        }
        while (cls != null) {
            if (cls.equals(Activity.class)) {
                return true;
            }
            Class superclass = cls.getSuperclass();
            if (superclass == cls) {
                cls = null;
            } else {
                cls = superclass;
            }
        }
        return false;
    }

    public final boolean handleMissingSplits(Class<?> cls) {
        // Nothing is missing: if the helper reports components disabled, they are restored and the
        // process exits; otherwise it returns false and startup goes on.
        if (!isSplitMissing()) {
            SplitWarningHelper helper = this.splitHelper;
            if (helper.isDisabled(helper.getComponentSettings())) {
                this.splitHelper.restoreComponents();
                this.runtime.exit(0);
            }
            return false;
        }
        boolean hasWarningActivityRunning = false;
        // If some task already has the warning activity at its base, the warning is on screen, so
        // true is returned without tearing anything down.
        for (ActivityManager.AppTask appTask : getAppTasks()) {
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            if (taskInfo != null && taskInfo.baseIntent != null && taskInfo.baseIntent.getComponent() != null) {
                String className = taskInfo.baseIntent.getComponent().getClassName();
                if (cls.getName().equals(className)) {
                    hasWarningActivityRunning = true;
                }
            }
        }
        Log.d("MissingSplitsApp", "hasWarningActTask = " + hasWarningActivityRunning);
        if (hasWarningActivityRunning) {
            return true;
        }

        // Checked before the tasks are finished below, since afterwards there would be nothing
        // left to inspect; the result decides whether the warning activity is started.
        boolean hasActivityToLaunch = false;
        Iterator<ActivityManager.AppTask> it = getAppTasks().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ActivityManager.RecentTaskInfo taskInfo = it.next().getTaskInfo();
            if (taskInfo != null && taskInfo.baseIntent != null && taskInfo.baseIntent.getComponent() != null && isActivity(taskInfo.baseIntent.getComponent())) {
                hasActivityToLaunch = true;
                break;
            }
        }
        this.splitHelper.disableComponents();
        // Every task of the app is finished and removed, including any found above, before the
        // warning activity is enabled and started.
        for (ActivityManager.AppTask appTask : getAppTasks()) {
            appTask.finishAndRemoveTask();
        }
        if (hasActivityToLaunch) {
            this.context.getPackageManager().setComponentEnabledSetting(new ComponentName(this.context, cls), 1, 1);
            Intent intent = new Intent(this.context, cls);
            intent.addFlags(884998144);
            this.context.startActivity(intent);
            Log.d("MissingSplitsApp", "START " + cls.getName());
        }
        // Ends the process with status 0 whether or not the warning activity was started.
        runtime.exit(0);
        return true;
    }

    @Override
    public final boolean checkMissingSplits() {
        // Uses the bundled warning activity as the screen to look for in tasks and to relaunch.
        return handleMissingSplits(MissingSplitWarningActivity.class);
    }

    public boolean isSplitMissing() {
        // Synchronising on the reference makes concurrent first callers compute the answer only
        // once.
        synchronized (this.cachedResult) {
            if (this.cachedResult.get() == null) {
                Set<String> installedSplitNames = getInstalledSplitNames();
                AtomicReference<Boolean> atomicReference = this.cachedResult;
                boolean z = false;
                // Example: with the flag true and splitNames {"config.en"}, the result is false;
                // with the flag true and no splits, or only an empty name, it is true; without the
                // flag, it is always false.
                if (hasSplitsRequiredMetadata() && (installedSplitNames.isEmpty() || (installedSplitNames.size() == 1 && installedSplitNames.contains("")))) {
                    z = true;
                }
                atomicReference.set(z);
            }
            return this.cachedResult.get().booleanValue();
        }
    }
}
