package com.selvanex.teldedex.gallery;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/** Reports the gallery's tab selections to analytics. */
public final class TabTracker {

    private TabTracker() {
    }

    /** One event per tab selection; the entrance says which screen the gallery was opened from. */
    public static void track(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", unnamed.PageTracker.INSTANCE.getEntrance());
        Analytics.logEvent(context, "Gallery_Tab_Click", params);
    }
}
