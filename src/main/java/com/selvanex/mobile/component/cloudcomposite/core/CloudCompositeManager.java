/*
 * Holds the application context, uploader and query listener stored by setup, and turns each
 * enqueue call into a CloudCompositeJob kept in the task list. remove is package-private, so only
 * code in this package can take jobs out of the list.
 */
package com.selvanex.mobile.component.cloudcomposite.core;

import android.content.Context;
import android.util.Log;

import com.selvanex.mobile.component.cloudcomposite.types.CompositeJob;
import com.selvanex.mobile.component.cloudcomposite.types.CompositeListener;
import com.selvanex.mobile.component.cloudcomposite.types.MediaUploader;
import com.selvanex.mobile.component.cloudcomposite.types.QueryListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A process-wide singleton created eagerly. setup must run before enqueue. Readers of tasks
 * iterate a snapshot while other threads add and remove; a job leaves tasks when it ends.
 */
public class CloudCompositeManager {
    private static CloudCompositeManager INSTANCE = new CloudCompositeManager();
    public static String TAG = "CloudComposite";
    private Context mContext;
    private boolean initialized = false;
    private QueryListener queryListener;
    private List<CompositeJob> tasks = new CopyOnWriteArrayList();
    private MediaUploader uploader;

    private CloudCompositeManager() {
    }

    public static CloudCompositeManager getInstance() {
        return INSTANCE;
    }

    public void enqueue(CompositeConfig compositeConfig, CompositeListener compositeListener) {
        // Before setup the job is dropped after logging, and the listener gets no callback.
        if (!this.initialized) {
            String str = TAG;
            Log.e(str, "has not been initialized");
            return;
        }
        // Each call adds a new job even for an identical config, so duplicates are kept as
        // separate entries.
        this.tasks.add(new CloudCompositeJob(this.mContext, compositeConfig, compositeListener));
    }

    void remove(CompositeJob job) {
        // Removing a job that is not in the list leaves the list unchanged.
        this.tasks.remove(job);
    }

    public MediaUploader getUploader() {
        return this.uploader;
    }

    public QueryListener getQueryListener() {
        return this.queryListener;
    }

    public void setup(Context context, MediaUploader mediaUploader, QueryListener queryListener) {
        // Keeping the application context rather than the given one avoids holding an Activity
        // alive through this singleton; context must not be null.
        this.mContext = context.getApplicationContext();
        this.uploader = mediaUploader;
        this.queryListener = queryListener;
        this.initialized = true;
    }
}
