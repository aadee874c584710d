package com.selvanex.teldedex.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Named preference file, one instance per name. The multi-process flag re-reads the file from
 * disk on each access so that values written by another process are seen.
 */
public final class PrefsStore {
    private static final Map<String, PrefsStore> STORES = new HashMap<>();

    private final Context context;
    private final String name;
    private final boolean multiProcess;
    private SharedPreferences prefs;

    private PrefsStore(Context context, String name, boolean multiProcess) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.multiProcess = multiProcess;
    }

    public static synchronized PrefsStore getInstance(Context context, String name, boolean multiProcess) {
        PrefsStore store = STORES.get(name);
        if (store == null) {
            store = new PrefsStore(context, name, multiProcess);
            STORES.put(name, store);
        }
        return store;
    }

    @SuppressWarnings("deprecation")
    private SharedPreferences prefs() {
        if (prefs == null || multiProcess) {
            prefs = context.getSharedPreferences(name, multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
