package com.selvanex.teldedex.template.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.template.data.dao.TemplateAudioDao;

/**
 * Local store of the music library (downloaded and kept tracks). Opened on first use with the
 * application context.
 */
public class TemplateDatabase {

    private static final String DB_NAME = "template_audio.db";
    private static final int DB_VERSION = 1;

    private static volatile TemplateDatabase instance;

    private SQLiteOpenHelper helper;
    private final TemplateAudioDao audioDao = new TemplateAudioDao(this);

    private TemplateDatabase() {
    }

    public static TemplateDatabase getInstance() {
        if (instance == null) {
            synchronized (TemplateDatabase.class) {
                if (instance == null) {
                    instance = new TemplateDatabase();
                }
            }
        }
        return instance;
    }

    public TemplateAudioDao audioDao() {
        return audioDao;
    }

    public synchronized SQLiteDatabase db() {
        if (helper == null) {
            Context context = VideoMasterBaseApplication.getBaseApplication();
            if (context == null) {
                return null;
            }
            helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    TemplateAudioDao.createTable(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    db.execSQL("DROP TABLE IF EXISTS template_audio");
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
