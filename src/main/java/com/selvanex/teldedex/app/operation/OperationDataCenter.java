package com.selvanex.teldedex.app.operation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.selvanex.teldedex.VideoMasterBaseApplication;

/**
 * Operation display records (pop-ups and promotions shown by id) and how often each was shown.
 * The show counts are kept in preferences; records are held once received, and this build has no
 * operation server, so none is held.
 */
public final class OperationDataCenter {
    private static final String PREFS_NAME = "operation_display";
    private static final SparseArray<DisplayData> records = new SparseArray<>();

    private OperationDataCenter() {
    }

    /**
     * One display record: its texts, the event it opens and how many times it may be shown (0
     * for no limit).
     */
    public static class DisplayData {
        public int id;
        public String title;
        public String desc;
        public String content;
        public int eventType;
        public String eventContent;
        public int displayCount;
    }

    /**
     * The record with this id, or null when none is held.
     */
    public static synchronized DisplayData getDisplayData(int id) {
        return records.get(id);
    }

    /**
     * Counts one more showing of the record with this id.
     */
    public static synchronized void recordDisplay(int id) {
        SharedPreferences preferences = VideoMasterBaseApplication.getBaseApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = "shown_" + id;
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }
}
