/*
 * Binds three DAO classes to one database at schema version 3. The constructor registers their
 * configs, the static helpers create or drop their tables in a fixed order, and each session is
 * built from the shared config map.
 */
package com.selvanex.mobile.engine.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class QEDBDaoMaster extends AbstractDaoMaster {

    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            // Schema version 3 here is the same number the master passes to its superclass.
            super(context, name, 3);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 3");
            // ifNotExists is false because onCreate runs only for a freshly created database, so
            // no table should exist yet.
            QEDBDaoMaster.createAllTables(db, false);
        }

    }

    public QEDBDaoMaster(Database db) {
        super(db, 3);
        // Each registration adds a config to daoConfigMap, which every session created below
        // receives.
        registerDaoClass(QEDBClipDao.class);
        registerDaoClass(QEDBProjectDao.class);
        registerDaoClass(QEDBClipRefDao.class);
    }

    /**
     * With ifNotExists true, a repeat call skips tables that are already present instead of
     * failing.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        QEDBClipDao.createTable(db, ifNotExists);
        QEDBProjectDao.createTable(db, ifNotExists);
        QEDBClipRefDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        QEDBClipDao.dropTable(db, ifExists);
        QEDBProjectDao.dropTable(db, ifExists);
        QEDBClipRefDao.dropTable(db, ifExists);
    }

    @Override
    public AbstractDaoSession newSession() {
        return newDefaultSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return newSessionWithScope(type);
    }

    public QEDBDaoSession newSessionWithScope(IdentityScopeType scope) {
        return new QEDBDaoSession(db, scope, daoConfigMap);
    }

    public QEDBDaoSession newDefaultSession() {
        // Session scope caches entities by key within one session, so loading the same row twice
        // yields the same object.
        return new QEDBDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

}
