package com.selvanex.teldedex.app.youngermode;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvanex.teldedex.VideoMasterBaseApplication;

/**
 * Stored state of the younger mode: whether it is on, today's usage time, the time of the last
 * check and the shown-today flag. The usage allowance is 40 minutes a day.
 */
public class YoungerModeSettings {
    /** Daily usage allowance: 2,400,000 ms is 40 minutes. */
    static final long DAILY_LIMIT_MS = 2400000L;

    private static final String PREFS = "younger_mode";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_USED_TIME = "used_time";
    private static final String KEY_LAST_CHECK = "last_check_time";
    private static final String KEY_SHOWN_TODAY = "shown_today";

    private static volatile YoungerModeSettings instance;
    private final SharedPreferences prefs;

    private YoungerModeSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static YoungerModeSettings getInstance() {
        if (instance == null) {
            synchronized (YoungerModeSettings.class) {
                if (instance == null) {
                    instance = new YoungerModeSettings(VideoMasterBaseApplication.getBaseApplication());
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return prefs.getBoolean(KEY_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public long getLastCheckTime() {
        return prefs.getLong(KEY_LAST_CHECK, 0L);
    }

    public void setLastCheckTime(long time) {
        prefs.edit().putLong(KEY_LAST_CHECK, time).apply();
    }

    public boolean isShownToday() {
        return prefs.getBoolean(KEY_SHOWN_TODAY, false);
    }

    public void setShownToday(boolean shown) {
        prefs.edit().putBoolean(KEY_SHOWN_TODAY, shown).apply();
    }

    /** Clears today's usage time. */
    public void reset() {
        prefs.edit().putLong(KEY_USED_TIME, 0L).apply();
    }

    /**
     * Adds elapsed ms to today's usage. True while the total stays within the daily allowance, so
     * the caller may keep checking; false once it is used up.
     */
    public boolean snooze(long elapsedMs) {
        long used = prefs.getLong(KEY_USED_TIME, 0L) + elapsedMs;
        prefs.edit().putLong(KEY_USED_TIME, used).apply();
        return used < DAILY_LIMIT_MS;
    }
}
