/*
 * Keeps one process-wide database stack for background sources. getInstance returns the singleton,
 * and init opens editorx_bgsource.db through the nested helper, builds a master and a
 * Session-scoped session on the writable database, and wraps that session in a repository. Later
 * init calls return at once because the initialized flag is set. getRepository returns null until
 * init has run, so init must come first.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class BGSourceDbManager {
    private static BGSourceDbManager instance;
    private boolean initialized;
    private BGSourceDaoSession session;
    private BGSourceDbOpenHelper openHelper = null;
    private BGSourceRepository repository = null;

    /**
     * Declared as an inner class, so each helper holds a reference to the manager instance that
     * made it.
     */
    public class BGSourceDbOpenHelper extends BGSourceDaoMaster.BGSourceOpenHelper {

        public BGSourceDbOpenHelper(Context context, String str) {
            super(context, str);
        }

        @Override
        public void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
            super.onUpgrade(sQLiteDatabase, i, i2);
        }

        @Override
        public void onUpgrade(Database db, int i, int i2) {
            super.onUpgrade(db, i, i2);
        }
    }

    public static synchronized BGSourceDbManager getInstance() {
        if (instance == null) {
            synchronized (BGSourceDbManager.class) {
                if (instance == null) {
                    instance = new BGSourceDbManager();
                }
            }
        }
        return instance;
    }

    private void createRepository(BGSourceDaoSession bGSourceDaoSession) {
        this.repository = new BGSourceRepository(bGSourceDaoSession);
    }

    public BGSourceRepository getRepository() {
        return this.repository;
    }

    public void init(Context context) {
        if (this.initialized) {
            return;
        }
        synchronized (this) {
            this.initialized = true;
            BGSourceDbOpenHelper bGSourceDbOpenHelper = new BGSourceDbOpenHelper(context, "editorx_bgsource.db");
            this.openHelper = bGSourceDbOpenHelper;
            // getWritableDb opens the file and, when it is new, runs onCreate, which makes the
            // bgsource table before the session is used.
            this.session = new BGSourceDaoMaster(bGSourceDbOpenHelper.getWritableDb()).createSession();
            createRepository(this.session);
        }
    }

    private BGSourceDbManager() {
    }
}
