/*
 * Throttles analytics "show" events for material categories and single templates. Each call builds
 * a key from the material kind name and an id, then records the event only if that key has never
 * been reported or was last reported at least 60000 ms ago. Both methods share one map of
 * last-report times held by a lazily created singleton.
 */
package com.selvanex.teldedex.templatex.g;

import android.text.TextUtils;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

public class TemplateShowTracker {
    private static TemplateShowTracker instance;
    /**
     * Maps each kind-name-plus-id key to the millisecond time of its last recorded event. Entries
     * are only added or overwritten, never removed, so the map grows by one entry per distinct
     * key.
     */
    private HashMap<String, Long> lastReportTimes = new HashMap();

    public void trackCategoryShow(String categoryId, MaterialKind kind) {
        if (!TextUtils.isEmpty(categoryId)) {
            // kind must be non-null, because name() is called on it. For example, theme with "7"
            // gives the key "theme7".
            String key = kind.name() + categoryId;
            Long lastTime = this.lastReportTimes.get(key);
            Boolean isExcessMax = Boolean.valueOf(false);
            if (lastTime == null) {
                isExcessMax = Boolean.valueOf(true);
            } else if (System.currentTimeMillis() - lastTime.longValue() >= 60000) {
                isExcessMax = Boolean.valueOf(true);
            }
            if (isExcessMax.booleanValue()) {
                HashMap<String, String> eventData = new HashMap();
                eventData.put("category", categoryId);
                eventData.put("type", kind.name());
                Analytics.recordEvent("Material_Category_Detail_Show", eventData);
                // The time is stored only when an event is recorded, so the window runs from the
                // last recorded event. A call 30 s after a report is skipped; a call at 60 s
                // records again and restarts the window.
                this.lastReportTimes.put(key, Long.valueOf(System.currentTimeMillis()));
            }
        }
    }

    public void trackTtidShow(String ttid, String categoryId, MaterialKind kind) {
        if (!TextUtils.isEmpty(ttid)) {
            // The key uses only the kind and the ttid, and categoryId goes only into the event
            // data. The same ttid shown under two categories within a minute is therefore reported
            // once.
            String key = kind.name() + ttid;
            Long lastTime = this.lastReportTimes.get(key);
            Boolean isExcessMax = Boolean.valueOf(false);
            if (lastTime == null) {
                isExcessMax = Boolean.valueOf(true);
            } else if (System.currentTimeMillis() - lastTime.longValue() >= 60000) {
                isExcessMax = Boolean.valueOf(true);
            }
            if (isExcessMax.booleanValue()) {
                HashMap<String, String> eventData = new HashMap();
                eventData.put("ttid", ttid);
                eventData.put("category", categoryId);
                eventData.put("type", kind.name());
                Analytics.recordEvent("Material_Ttid_Detail_Show", eventData);
                this.lastReportTimes.put(key, Long.valueOf(System.currentTimeMillis()));
            }
        }
    }

    private TemplateShowTracker() {
    }

    /**
     * Created on the first call and reused afterwards; the class lock is taken only while instance
     * is still null.
     */
    public static TemplateShowTracker getInstance() {
        if (instance == null) {
            synchronized (TemplateShowTracker.class) {
                if (instance == null) {
                    instance = new TemplateShowTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Constant names are used verbatim in the throttle keys and in the "type" event field, so
     * renaming a constant changes the reported values.
     */
    public static enum MaterialKind {
        colorfilter, effectfilter, theme, unknow, transition, bgpic, title, sticker, font, fx;

        private MaterialKind() {
        }
    }
}
