// Stand-in for the maker's AI component (native AI runtime): files and settings only, loads no native code.
package com.selvanex.mobile.component.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The AI component's settings, kept in shared preferences. */
public final class AIPreferences {
    private static final AIPreferences INSTANCE = new AIPreferences();
    private SharedPreferences prefs;

    public static AIPreferences getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("ai_component", Context.MODE_PRIVATE);
        }
    }

    private SharedPreferences prefs() {
        if (prefs == null) {
            throw new AINoInitException();
        }
        return prefs;
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
