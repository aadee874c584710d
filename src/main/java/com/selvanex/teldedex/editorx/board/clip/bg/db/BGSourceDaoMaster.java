/*
 * Wires greenDAO up for the background-source database at schema version 1. The nested open helper
 * creates the single bgsource table when the file is first made. The master registers
 * BGSourceEntityDao, so that DAO's config sits in daoConfigMap for every session it hands out.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class BGSourceDaoMaster extends AbstractDaoMaster {

    public static abstract class BGSourceOpenHelper extends DatabaseOpenHelper {
        public BGSourceOpenHelper(Context context, String str) {
            super(context, str, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // Passes false, so a plain CREATE TABLE runs; onCreate only fires for a database file
            // that has no schema yet.
            BGSourceDaoMaster.createAllTables(db, false);
        }
    }

    public BGSourceDaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(BGSourceEntityDao.class);
    }

    public static void createAllTables(Database db, boolean z) {
        BGSourceEntityDao.createTable(db, z);
    }

    public BGSourceDaoSession createSession() {
        return new BGSourceDaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public BGSourceDaoSession newSession() {
        return new BGSourceDaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    /**
     * Each session clones the registered config, so sessions differ only in identity scope type;
     * the no-argument forms use Session scope.
     */
    public BGSourceDaoSession createSession(IdentityScopeType type) {
        return new BGSourceDaoSession(this.db, type, this.daoConfigMap);
    }

    @Override
    public BGSourceDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }
}
