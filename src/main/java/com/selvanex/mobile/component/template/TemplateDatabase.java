/*
 * Opens the template database file "qv_xyt.db" through greenDAO and exposes one XytStore built on
 * its session. init must run before getXytStore returns anything but null, and the nested open
 * helper decides what happens to the schema when the stored version differs.
 */
package com.selvanex.mobile.component.template;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.selvanex.mobile.component.template.store.XytStore;
import com.selvanex.mobile.component.template.store.dao.DaoXytStore;
import com.selvanex.mobile.component.template.model.DaoMaster;
import com.selvanex.mobile.component.template.model.DaoSession;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.component.template.model.XytZipInfo;

import org.greenrobot.greendao.database.Database;

import unnamed.TableHelper;

class TemplateDatabase {


    private DbOpenHelper openHelper;
    private DaoSession daoSession;

    private XytStore xytStore;
    /**
     * Set on the first init call so later calls return at once without reopening the database.
     */
    private boolean initialized;

    public TemplateDatabase() {
    }

    private void initStore(DaoSession session) {
        xytStore = new DaoXytStore(session);
    }

    public XytStore getXytStore() {
        return xytStore;
    }

    public class DbOpenHelper extends DaoMaster.OpenHelper {



        public DbOpenHelper(Context context, String s) {
            super(context, s);
        }


        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            super.onUpgrade(db, oldVersion, newVersion);
            Log.d(XytManager.TAG, "onUpgrade SQLiteDatabase SQLiteDatabase");


        }



        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // After the base upgrade, all greenDAO tables are created with ifNotExists true, so
            // existing tables and rows stay; the XytZipInfo and XytInfo classes are also passed to
            // TableHelper.createTable.
            super.onUpgrade(db, oldVersion, newVersion);
            DaoMaster.createAllTables(db,true);
            Log.d(XytManager.TAG, "onUpgrade Database SQLiteDatabase");
            TableHelper.createTable(db, XytZipInfo.class);
            TableHelper.createTable(db, XytInfo.class);
        }


        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion){
            Log.d(XytManager.TAG, "onDowngrade Database SQLiteDatabase");
            // Drops every greenDAO table on the wrapped database and lets onCreate rebuild the
            // schema, so a downgrade discards all stored templates.
            DaoMaster.dropAllTables(wrap(db), true);
            onCreate(db);
        }

    }

    public void init(Context context) {
        if (initialized) {
            return;
        }
        synchronized (this) {
            initialized = true;
            openHelper = new DbOpenHelper(context, "qv_xyt.db");
            // Opening the writable database is where the helper's create, upgrade or downgrade
            // callbacks run, before the session exists.
            Database xytDatabase = openHelper.getWritableDb();
            daoSession = new DaoMaster(xytDatabase).newSession();
            initStore(daoSession);
        }
    }
}
