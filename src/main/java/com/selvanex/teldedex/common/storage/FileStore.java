package com.selvanex.teldedex.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small persistent key-value store of the common module, kept in one SharedPreferences file.
 * init must run before any read or write.
 */
public final class FileStore {
    private static SharedPreferences prefs;

    private FileStore() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("common_file_store", Context.MODE_PRIVATE);
    }

    public static String read(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static int read(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void write(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void write(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static String get(String key, String defValue) {
        return read(key, defValue);
    }

    public static void put(String key, String value) {
        write(key, value);
    }

    public static String getString(String key, String defValue) {
        return read(key, defValue);
    }

    public static void putString(String key, String value) {
        write(key, value);
    }

    public static int getInt(String key, int defValue) {
        return read(key, defValue);
    }

    public static void putInt(String key, int value) {
        write(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
