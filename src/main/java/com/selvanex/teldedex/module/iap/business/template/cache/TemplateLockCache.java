/*
 * Keeps template lock records from server responses in a local SQLite table and passes them on to
 * TemplateIds. saveSpecificGroups and saveGroupList each write rows inside one transaction, using
 * REPLACE keyed on templateId, and then call readTemplateLocks. That method reloads the rows whose
 * lockCode is 1109, 1110 or 16003 into a LongSparseArray and hands it to TemplateIds.updateLocks.
 * One instance, created on first use through the holder class, owns a single DbHelper; the
 * readable and writable handles are opened once under a shared lock and then reused.
 */
package com.selvanex.teldedex.module.iap.business.template.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.template.TemplateIds;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupListResponse;

import java.util.List;

import android.util.LongSparseArray;

public class TemplateLockCache {

    private final DbHelper dbHelper;

    /**
     * Volatile, so a handle opened by one thread is seen by other threads at the unsynchronized
     * null check.
     */
    private volatile SQLiteDatabase readableDb;
    private volatile SQLiteDatabase writableDb;

    private final Object dbLock = new Object();

    private TemplateLockCache() {
        Context context = IapModule.getInstance().getContext();
        dbHelper = new DbHelper(context);
    }

    public static TemplateLockCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Double-checked lazy open. A failure is printed and swallowed, so this returns null and the
     * field stays null; the next call tries again. On null, readTemplateLocks fails at query and
     * its own catch logs the error.
     */
    private SQLiteDatabase getReadableDatabase() {
        if (readableDb == null) {
            synchronized (dbLock) {
                if(readableDb == null) {
                    try {
                        readableDb = dbHelper.getReadableDatabase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return readableDb;
    }

    /**
     * Same lazy pattern as the readable handle, but without a catch: an open failure reaches the
     * save methods before their transaction begins.
     */
    private SQLiteDatabase getWritableDatabase() {
        if (writableDb == null) {
            synchronized (dbLock) {
                if(writableDb == null) {
                    writableDb = dbHelper.getWritableDatabase();
                }
            }
        }

        return writableDb;
    }

    /**
     * Only rows with the three listed lock codes reach TemplateIds. An empty result still calls
     * updateLocks, with an empty array. Any failure skips updateLocks and leaves the previous
     * locks in place.
     */
    public void readTemplateLocks() {
        try (
                Cursor cursor = getReadableDatabase().query("template_lock",
                        null, "lockCode in (1109,1110,16003)", null, null, null, null) ) {

            LongSparseArray<TemplateIds.LockInfo> locks = new LongSparseArray<>();
            long templateId;
            long groupCode;
            int lockCode;
            String model;
            while (cursor.moveToNext()) {
                templateId = cursor.getLong(cursor.getColumnIndex("templateId"));
                groupCode = cursor.getLong(cursor.getColumnIndex("groupCode"));
                lockCode = cursor.getInt(cursor.getColumnIndex("lockCode"));
                model = cursor.getString(cursor.getColumnIndex("model"));

                TemplateIds.LockInfo lock = new TemplateIds.LockInfo(templateId, lockCode, groupCode, model);
                // templateId is the table's primary key, so each key appears once and put never
                // overwrites an entry here.
                locks.put(templateId, lock);
            }

            TemplateIds.updateLocks(locks);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.error("readTemplateLock : error msg = " + e.getMessage());
        }
    }

    /**
     * A null data list counts as zero items, and null entries are skipped. Each item can write two
     * rows: a font row keyed by the id taken from downUrl, and a row keyed by templateCode. If a
     * write throws, setTransactionSuccessful is not reached, endTransaction rolls back, the
     * exception propagates and no reload happens.
     */
    public void saveSpecificGroups(SpecificTemplateGroupResponse response) {
        // Despite its name, this variable holds the writable handle; both save methods write
        // through it.
        SQLiteDatabase readableDatabase = getWritableDatabase();
        readableDatabase.beginTransaction();
        try{
            List<SpecificTemplateGroupResponse.Data> datas = response.data;
            int count = datas != null ? datas.size() : 0;
            for(int i=0; i<count; i++){
                SpecificTemplateGroupResponse.Data data = datas.get(i);
                if(data != null){
                    AppLog.debug("data  " + data.event);

                    long templateId = TemplateIds.ttidHexStrToLong(data.templateCode);
                    int lockCode = TemplateIds.parseLockCode(data.eventFromTemplateInfo);
                    String model = data.model;
                    saveFontTemplateLock(readableDatabase, data,
                            lockCode, model);

                    // -1 stands for no group whenever the item has an empty groupCode.
                    long groupCode = -1;
                    int groupLockCode = -1;
                    if(!TextUtils.isEmpty(data.groupCode)){
                        groupCode = TemplateIds.parseCode(data.groupCode);
                        groupLockCode = TemplateIds.getGroupLockCode(groupCode);
                    }

                    replaceLock(readableDatabase, templateId, lockCode,
                            groupCode, groupLockCode, model);
                }
            }
            readableDatabase.setTransactionSuccessful();
        } finally {
            readableDatabase.endTransaction();
        }

        // Runs after endTransaction, so the reload sees the committed rows.
        readTemplateLocks();
    }

    /**
     * Writes an extra row only when the item's model string equals the font template mode as text.
     * The id comes from the file name in downUrl; for example, "a/b/name.ext" gives "name", which
     * is then parsed.
     */
    private void saveFontTemplateLock(SQLiteDatabase database,
                                      SpecificTemplateGroupResponse.Data data,
                                      int lockCode, String model){
        if(String.valueOf(EditorXRouter.getFontTemplateMode()).equals(model)){
            // save font ttid lock
            String temp = data.downUrl;
            if(temp != null){
                int start = temp.lastIndexOf("/");
                int end = temp.lastIndexOf(".");
                // If the last dot is not after the last slash, for example "dir.v2/file", or
                // either character is missing, the whole URL goes to parseCode without trimming.
                if(start != -1 && end > start){
                    temp = temp.substring(start+1, end);
                }
                long templateId = TemplateIds.parseCode(temp);
                replaceLock(database, templateId, lockCode, -1, -1, model);
            }
        }
    }

    /**
     * Stores one row per group, with the group code as templateId and -1 for both group columns.
     * Items with an empty groupCode all share templateId -1, so the last of them wins.
     */
    public void saveGroupList(TemplateGroupListResponse response) {
        SQLiteDatabase readableDatabase = getWritableDatabase();
        readableDatabase.beginTransaction();
        try{
            List<TemplateGroupListResponse.Data> datas = response.data;
            int count = datas != null ? datas.size() : 0;
            for(int i=0; i<count; i++){
                TemplateGroupListResponse.Data data = datas.get(i);
                if(data != null){
                    long templateId = -1;
                    if(!TextUtils.isEmpty(data.groupCode)){
                        templateId = TemplateIds.parseCode(data.groupCode);
                    }

                    int lockCode = TemplateIds.parseLockCode(data.event);

                    replaceLock(readableDatabase, templateId, lockCode,
                            -1, -1, data.model);
                }
            }
            readableDatabase.setTransactionSuccessful();
        } finally {
            readableDatabase.endTransaction();
        }

        readTemplateLocks();
    }

    /**
     * REPLACE drops any existing row with the same templateId before inserting, so the last write
     * for an id wins.
     */
    private void replaceLock(SQLiteDatabase database,
            long templateId, int lockCode,
            long groupCode, int groupLockCode,
            String model){
        String sql = "REPLACE INTO " +
                "template_lock " +
                "(templateId, lockCode, groupCode, groupLockCode, model) " +
                "VALUES(?, ?, ?, ?, ?)";
        // a null model is stored as the text "null"
        database.execSQL(sql, new Object[]{templateId, lockCode, groupCode, groupLockCode,
                String.valueOf(model)});
    }

    /**
     * The JVM initializes INSTANCE once, on the first getInstance call, under its
     * class-initialization lock.
     */
    public static final class SingletonHolder {
        private static final TemplateLockCache INSTANCE = new TemplateLockCache();

        public static TemplateLockCache getInstance() {
            return INSTANCE;
        }
    }

    public static class DbHelper extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 1;
        static final String DATABASE_NAME = "com.quvideo.iap.template";

        private DbHelper(Context context) {
            super(new DatabaseContext(context), DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs only when the database file does not exist yet. It creates the single table with
         * templateId as the integer primary key.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.beginTransaction();
            try {
                db.execSQL("CREATE TABLE template_lock (" +
                        "templateId INTEGER PRIMARY KEY ," +
                        "lockCode INTEGER NOT NULL ," +
                        "groupCode INTEGER ," +
                        "groupLockCode INTEGER ," +
                        "model TEXT " +
                        " )");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /**
         * Not invoked while DATABASE_VERSION stays at 1.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // do nothing
        }
    }
}
