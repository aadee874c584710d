package com.selvanex.teldedex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvanex.teldedex.AppDialogManager;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The application's callback for the modules. On creation it registers for activity lifecycle
 * events, keeping the activity stack (ActivityTracker) and the foreground count (ApplicationBase).
 */
public class AppLifecycleCallback implements AppDialogManager.Callback, Application.ActivityLifecycleCallbacks {
    private static final String KEY_TAGS = "reported_tags";
    private final Reporter reporter = new Reporter();

    public AppLifecycleCallback(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public AppDialogManager.Reporter getReporter() {
        return reporter;
    }

    /**
     * Logs each tag as an analytics event the first time it is reported; the reported tags are
     * kept in the preferences until resetReport.
     */
    static final class Reporter implements AppDialogManager.Reporter {
        @Override
        public synchronized void reportWithTag(Context context, String tag) {
            if (tag == null || tag.isEmpty()) {
                return;
            }
            PreferenceStore store = PreferenceStore.getInstance();
            List<String> tags = new ArrayList<>(Arrays.asList(store.getString(KEY_TAGS, "").split(",")));
            if (tags.contains(tag)) {
                return;
            }
            tags.add(tag);
            store.putString(KEY_TAGS, TextUtils.join(",", tags));
            HashMap<String, String> params = new HashMap<>();
            params.put("tag", tag);
            Analytics.logEvent(context, "Report_Tag", params);
        }

        /**
         * Forgets the reported tags, so each is reported again; keepReported leaves them.
         */
        @Override
        public synchronized void resetReport(Context context, boolean keepReported) {
            if (!keepReported) {
                PreferenceStore.getInstance().remove(KEY_TAGS);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityTracker.getInstance().add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ApplicationBase.incrementForeground();
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ApplicationBase.decrementForeground();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker.getInstance().remove(activity);
    }
}
