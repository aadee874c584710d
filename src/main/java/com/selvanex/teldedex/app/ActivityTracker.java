/*
 * Tracks activities in the order they were added, holding each through a weak reference so the
 * tracker never keeps a finished activity alive. Reads first prune cleared references and treat
 * the last entry as the current activity. remove drops the given activity along with any cleared
 * entries.
 */
package com.selvanex.teldedex.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityTracker {
    private static ActivityTracker instance;
    /**
     * The newest entry is last, and any entry may turn null once its activity has been collected.
     */
    private List<WeakReference<Activity>> activityRefs = new ArrayList();
    private boolean initialized;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    private void removeClearedRefs() {
        // Cleared entries are gathered first and removed after the loop, since removing inside a
        // for-each over the list would throw ConcurrentModificationException.
        ArrayList clearedRefs = new ArrayList();
        for (WeakReference weakReference : activityRefs) {
            if (weakReference.get() == null) {
                clearedRefs.add(weakReference);
            }
        }
        activityRefs.removeAll(clearedRefs);
    }

    public WeakReference<Activity> getTopActivityRef() {
        removeClearedRefs();
        int size = activityRefs.size();
        if (size <= 0) {
            return null;
        }
        return activityRefs.get(size - 1);
    }

    public WeakReference<Activity> getTopActivity() {
        return getTopActivityRef();
    }

    public WeakReference<Activity> getCurrentActivity() {
        return getTopActivityRef();
    }

    public List<WeakReference<Activity>> getActivityRefs() {
        return activityRefs;
    }

    public void add(Activity activity) {
        initialized = true;
        activityRefs.add(new WeakReference<>(activity));
    }

    public void remove(Activity activity) {
        // Iterates a copy so the real list can be changed inside the loop; every match is removed,
        // so an activity added twice is dropped entirely.
        for (WeakReference<Activity> ref : new ArrayList<>(activityRefs)) {
            if (ref.get() == null || ref.get() == activity) {
                activityRefs.remove(ref);
            }
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
}
