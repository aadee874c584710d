package com.selvanex.teldedex;

import android.content.Context;
import android.util.Log;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app-level listener that the feature modules report to. The default listener records
 * what it is told in the analytics log.
 */
public final class VMSBaseApp {
    private static final VMSBaseApp INSTANCE = new VMSBaseApp();

    /** App-level events reported by the modules. */
    public interface AppListener {
        /** The draft scan found count drafts. */
        void onDraftsScanned(Context context, int count);
    }

    private AppListener appListener = new AppListener() {
        @Override
        public void onDraftsScanned(Context context, int count) {
            Log.d("VMSBaseApp", "drafts scanned: " + count);
            Map<String, String> params = new HashMap<>();
            params.put("count", String.valueOf(count));
            Analytics.logEvent(context, "Draft_Scan_Result", params);
        }
    };

    private VMSBaseApp() {
    }

    public static VMSBaseApp getInstance() {
        return INSTANCE;
    }

    public AppListener getAppListener() {
        return appListener;
    }
}
