package com.selvanex.teldedex.app.school.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database of the tutorial ("school") section: the video labels of the tutorial list.
 * init opens (and on first use creates) school.db.
 */
public final class SchoolDatabase {
    private static final String NAME = "school.db";
    private static final int VERSION = 1;
    public static final String TABLE_VIDEO_LABEL = "video_label";
    private static final SchoolDatabase INSTANCE = new SchoolDatabase();
    private OpenHelper helper;

    private SchoolDatabase() {
    }

    public static SchoolDatabase getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (helper == null) {
            helper = new OpenHelper(context.getApplicationContext());
            helper.getWritableDatabase();
        }
    }

    public synchronized boolean isInitialized() {
        return helper != null;
    }

    public synchronized SQLiteDatabase getDatabase() {
        return helper == null ? null : helper.getWritableDatabase();
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_VIDEO_LABEL
                    + " (id INTEGER PRIMARY KEY, name TEXT NOT NULL DEFAULT '', order_no INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEO_LABEL);
            onCreate(db);
        }
    }
}
