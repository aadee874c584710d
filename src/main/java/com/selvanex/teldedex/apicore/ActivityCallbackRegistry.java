/*
 * Lazily created singleton that maps an Activity key to the list of subscribers registered for it.
 * register creates a list the first time a key is seen, and at that moment hooks an application
 * lifecycle callback that drops the list when that Activity is destroyed. Both paths lock the
 * registry instance.
 */
package com.selvanex.teldedex.apicore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Groups callbacks by Activity hash code. An Activity's entries are removed when that
 * Activity is destroyed.
 */
public class ActivityCallbackRegistry {
    private final SparseArray<CopyOnWriteArrayList<io.reactivex.subscribers.DisposableSubscriber>> listenersByActivity = new SparseArray<>();
    private static volatile ActivityCallbackRegistry INSTANCE = null;
    public static ActivityCallbackRegistry getInstance() {
        if(INSTANCE == null){
            synchronized (ActivityCallbackRegistry.class){
                if(INSTANCE == null){
                    INSTANCE = new ActivityCallbackRegistry();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The key is the Activity's hashCode, so two Activities with equal hash codes share one list.
     */
    public static  Integer getActivityKey(Activity activity) {
        return activity.hashCode();
    }

    public void register(Activity activity, io.reactivex.subscribers.DisposableSubscriber callback) {
        synchronized (this) {
            CopyOnWriteArrayList<io.reactivex.subscribers.DisposableSubscriber> registry = listenersByActivity.get(getActivityKey(activity));
            // Only the first registration for a key installs the destroy hook; later ones just
            // append, so repeated registrations do not stack hooks.
            if (registry == null) {
                registry = new CopyOnWriteArrayList<io.reactivex.subscribers.DisposableSubscriber>();
                listenersByActivity.put(getActivityKey(activity), registry);
                removeOnDestroy(activity);
            }
            registry.add(callback);
        }
    }

    private void removeOnDestroy(final Activity activity) {
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {
                // The callback sees every Activity in the app; the identity comparison limits it
                // to the captured one.
                if (a != activity) {
                    return;
                }
                // Unregistering first keeps the callback from firing again and lets the
                // Application drop its reference to the captured Activity.
                app.unregisterActivityLifecycleCallbacks(this);
                // Locks the outer registry, the same monitor register uses, because SparseArray is
                // not thread-safe.
                synchronized (ActivityCallbackRegistry.this) {
                    listenersByActivity.remove(getActivityKey(activity));
                }
            }
        });
    }
}
