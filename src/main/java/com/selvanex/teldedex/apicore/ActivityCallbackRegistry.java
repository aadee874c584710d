package com.selvanex.teldedex.apicore;

import android.app.Activity;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Groups callbacks by Activity hash code. Nothing in this class removes entries, so each
 * Activity's list only grows.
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
     * Keys are hash codes, so different Activities with equal hashes share one list.
     */
    public static  Integer getActivityKey(Activity activity) {
        return activity.hashCode();
    }

    /**
     * Synchronized so two first registrations for one Activity cannot create two separate lists.
     */
    public void register(Activity activity, io.reactivex.subscribers.DisposableSubscriber callback) {
        synchronized (this) {
            CopyOnWriteArrayList<io.reactivex.subscribers.DisposableSubscriber> registry = listenersByActivity.get(getActivityKey(activity));
            if (registry == null) {
                registry = new CopyOnWriteArrayList<io.reactivex.subscribers.DisposableSubscriber>();
                listenersByActivity.put(getActivityKey(activity), registry);
            }
            registry.add(callback);
        }
    }
}
