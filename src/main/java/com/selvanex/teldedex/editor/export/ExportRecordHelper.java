package com.selvanex.teldedex.editor.export;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remembers that the user has exported and keeps a list of the latest exported files with their
 * project, duration and size (newest first, at most MAX_RECORDS).
 */
public final class ExportRecordHelper {
    private static final String PREFS = "export_records";
    private static final String KEY_HAS_EXPORTED = "has_exported";
    private static final String KEY_RECORDS = "records";
    private static final int MAX_RECORDS = 100;

    private ExportRecordHelper() {
    }

    private static SharedPreferences prefs() {
        return VideoMasterBaseApplication.getBaseApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setHasExported(boolean hasExported) {
        prefs().edit().putBoolean(KEY_HAS_EXPORTED, hasExported).apply();
    }

    public static boolean hasExported() {
        return prefs().getBoolean(KEY_HAS_EXPORTED, false);
    }

    public static synchronized void saveExportRecord(String path, String prjPath, int duration, int width, int height) {
        SharedPreferences prefs = prefs();
        try {
            JSONArray old = new JSONArray(prefs.getString(KEY_RECORDS, "[]"));
            JSONArray records = new JSONArray();
            JSONObject record = new JSONObject();
            record.put("path", path);
            record.put("project", prjPath);
            record.put("duration", duration);
            record.put("width", width);
            record.put("height", height);
            record.put("time", System.currentTimeMillis());
            records.put(record);
            for (int i = 0; i < old.length() && records.length() < MAX_RECORDS; i++) {
                JSONObject item = old.optJSONObject(i);
                if (item != null && !path.equals(item.optString("path"))) {
                    records.put(item);
                }
            }
            prefs.edit().putString(KEY_RECORDS, records.toString()).apply();
        } catch (JSONException e) {
            prefs.edit().remove(KEY_RECORDS).apply();
        }
    }
}
