package com.selvanex.teldedex.util;

import android.content.Context;

import com.selvanex.teldedex.VideoMasterBaseApplication;

/**
 * Whether the user asked not to be reminded again before sharing a watermarked video.
 */
public final class ShareReminderPrefs {
    private static final String PREFS = "share_prefs";
    private static final String KEY_REMINDER_DISABLED = "watermark_reminder_disabled";

    private ShareReminderPrefs() {
    }

    public static void setReminderDisabled() {
        VideoMasterBaseApplication.getBaseApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_REMINDER_DISABLED, true).apply();
    }

    public static boolean isReminderDisabled() {
        return VideoMasterBaseApplication.getBaseApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_REMINDER_DISABLED, false);
    }
}
