package com.selvanex.teldedex.template.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;
import com.selvanex.teldedex.template.data.db.TemplateDatabase;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stored music tracks (downloaded or kept by the user). A row keeps the track as JSON beside the
 * columns it is looked up by; type is 1 for the sound-effect list and 0 for music.
 */
public class TemplateAudioDao {

    static final String TABLE = "template_audio";

    private final TemplateDatabase database;
    private final Gson gson = new Gson();

    public TemplateAudioDao(TemplateDatabase database) {
        this.database = database;
    }

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (audioIndex TEXT PRIMARY KEY,"
                + " categoryId TEXT, categoryName TEXT, categoryOrder INTEGER NOT NULL DEFAULT 0,"
                + " type INTEGER NOT NULL DEFAULT 0, orderNo INTEGER NOT NULL DEFAULT 0, json TEXT)");
    }

    /** Adds or replaces the track with the same index. */
    public void insert(DBTemplateAudioInfo info) {
        SQLiteDatabase db = database.db();
        if (db == null || info == null || info.index == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("audioIndex", info.index);
        values.put("categoryId", info.categoryId);
        values.put("categoryName", info.categoryName);
        values.put("categoryOrder", info.categoryOrder);
        values.put("type", info.musicType == 1 ? 1 : 0);
        values.put("orderNo", info.order);
        values.put("json", gson.toJson(info));
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(DBTemplateAudioInfo info) {
        if (info != null) {
            deleteByIndex(info.index);
        }
    }

    public void deleteByIndex(String index) {
        SQLiteDatabase db = database.db();
        if (db == null || index == null) {
            return;
        }
        db.delete(TABLE, "audioIndex = ?", new String[]{index});
    }

    /** Tracks of one category and type, newest first. */
    public List<DBTemplateAudioInfo> getAudioInfos(String categoryId, int type) {
        return query("categoryId = ? AND type = ?", new String[]{String.valueOf(categoryId), String.valueOf(type)});
    }

    /** All tracks of a type, newest first. */
    public List<DBTemplateAudioInfo> getAudioInfos(int type) {
        return query("type = ?", new String[]{String.valueOf(type)});
    }

    /** The categories that hold stored tracks of a type, in category order. */
    public List<TemplateAudioCategory> getCategories(int type) {
        List<TemplateAudioCategory> result = new ArrayList<>();
        SQLiteDatabase db = database.db();
        if (db == null) {
            return result;
        }
        Map<String, TemplateAudioCategory> categories = new LinkedHashMap<>();
        Cursor cursor = db.query(TABLE, new String[]{"categoryId", "categoryName", "categoryOrder"}, "type = ?",
                new String[]{String.valueOf(type)}, null, null, "categoryOrder ASC");
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                if (id == null || categories.containsKey(id)) {
                    continue;
                }
                TemplateAudioCategory category = new TemplateAudioCategory();
                category.index = id;
                category.name = cursor.getString(1);
                category.order = cursor.getInt(2);
                categories.put(id, category);
            }
        } finally {
            cursor.close();
        }
        result.addAll(categories.values());
        return result;
    }

    private List<DBTemplateAudioInfo> query(String selection, String[] args) {
        List<DBTemplateAudioInfo> result = new ArrayList<>();
        SQLiteDatabase db = database.db();
        if (db == null) {
            return result;
        }
        Cursor cursor = db.query(TABLE, new String[]{"json"}, selection, args, null, null, "orderNo DESC");
        try {
            while (cursor.moveToNext()) {
                DBTemplateAudioInfo info = gson.fromJson(cursor.getString(0), DBTemplateAudioInfo.class);
                if (info != null) {
                    result.add(info);
                }
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
