/*
 * Sends transition analytics events by building a string map of parameters and passing it to
 * Analytics.onEvent under a fixed event name.
 */
package com.selvanex.teldedex.editor.clipedit.transition;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import java.util.HashMap;

public class TransitionAnalytics {
    /**
     * Leaves out "how" when it is null or empty, and leaves out "ttid" unless it is positive, so
     * with neither the event gets an empty map.
     */
    public static void trackSet(Context context, long ttid, String how) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(how)) {
            hashMap.put("how", how);
        }
        if (ttid > 0) {
            hashMap.put("ttid", EffectIdHelper.formatTtid(ttid));
        }
        Analytics.onEvent(context, "VE_Transition_Set", hashMap);
    }

    /**
     * Unlike trackSet, puts both keys without any checks.
     */
    public static void trackShow(Context context, String name, long ttid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", name);
        hashMap.put("ttid", EffectIdHelper.formatTtid(ttid));
        Analytics.onEvent(context, "VE_Transition_Show", hashMap);
    }
}
