package com.selvanex.teldedex.templatex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the template centre's packages (groups) and templates. Each row keeps the
 * entity as JSON next to the columns it is looked up by. Until init has run every query answers
 * empty and every save is dropped.
 */
public class TemplateDatabase {
    private static final String DB_NAME = "qe_template.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_PACKAGE = "template_package";
    private static final String TABLE_TEMPLATE = "template_info";

    private static volatile TemplateDatabase instance;

    private final Gson gson = new Gson();
    private SQLiteOpenHelper helper;
    private final PackageDao packageDao = new PackageDao();
    private final TemplateDao templateDao = new TemplateDao();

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

    public synchronized void init(Context context) {
        if (helper != null) {
            return;
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PACKAGE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " groupCode TEXT, model TEXT, orderNo INTEGER NOT NULL DEFAULT 0, json TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TEMPLATE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " templateCode TEXT, groupCode TEXT, json TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_PACKAGE);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEMPLATE);
                onCreate(db);
            }
        };
    }

    private SQLiteDatabase db() {
        return helper == null ? null : helper.getWritableDatabase();
    }

    /**
     * Empties both tables.
     */
    public void deleteAll() {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        db.delete(TABLE_PACKAGE, null, null);
        db.delete(TABLE_TEMPLATE, null, null);
    }

    public PackageDao getPackageDao() {
        return packageDao;
    }

    public TemplateDao getTemplateDao() {
        return templateDao;
    }

    /**
     * Template packages, stored per template type (the package's model).
     */
    public class PackageDao {

        /**
         * The type's packages in server order (orderNo, then the order they were saved in).
         */
        public List<QETemplatePackage> queryPackages(TemplateType type) {
            List<QETemplatePackage> list = new ArrayList<>();
            SQLiteDatabase db = db();
            if (db == null || type == null) {
                return list;
            }
            try (Cursor cursor = db.query(TABLE_PACKAGE, new String[]{"_id", "json"}, "model = ?",
                    new String[]{type.getValue()}, null, null, "orderNo, _id")) {
                while (cursor.moveToNext()) {
                    QETemplatePackage item = gson.fromJson(cursor.getString(1), QETemplatePackage.class);
                    if (item != null) {
                        item._id = cursor.getLong(0);
                        list.add(item);
                    }
                }
            }
            return list;
        }

        public QETemplatePackage queryByGroupCode(String groupCode) {
            SQLiteDatabase db = db();
            if (db == null || groupCode == null) {
                return null;
            }
            try (Cursor cursor = db.query(TABLE_PACKAGE, new String[]{"_id", "json"}, "groupCode = ?",
                    new String[]{groupCode}, null, null, "_id DESC", "1")) {
                if (cursor.moveToFirst()) {
                    QETemplatePackage item = gson.fromJson(cursor.getString(1), QETemplatePackage.class);
                    if (item != null) {
                        item._id = cursor.getLong(0);
                    }
                    return item;
                }
            }
            return null;
        }

        /**
         * Replaces the type's packages with the given list.
         */
        public void savePackages(TemplateType type, List<QETemplatePackage> packages) {
            SQLiteDatabase db = db();
            if (db == null || type == null) {
                return;
            }
            db.beginTransaction();
            try {
                db.delete(TABLE_PACKAGE, "model = ?", new String[]{type.getValue()});
                if (packages != null) {
                    for (QETemplatePackage item : packages) {
                        item._id = null;
                        ContentValues values = new ContentValues();
                        values.put("groupCode", item.groupCode);
                        values.put("model", type.getValue());
                        values.put("orderNo", item.orderNo);
                        values.put("json", gson.toJson(item));
                        item._id = db.insert(TABLE_PACKAGE, null, values);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Templates, stored per group (package) and found by template code.
     */
    public class TemplateDao {

        /**
         * The latest saved template with this code, or null.
         */
        public QETemplateInfo queryTemplate(String templateCode) {
            SQLiteDatabase db = db();
            if (db == null || templateCode == null) {
                return null;
            }
            try (Cursor cursor = db.query(TABLE_TEMPLATE, new String[]{"_id", "json"}, "templateCode = ?",
                    new String[]{templateCode}, null, null, "_id DESC", "1")) {
                if (cursor.moveToFirst()) {
                    return read(cursor);
                }
            }
            return null;
        }

        /**
         * The group's templates in the order they were saved.
         */
        public List<QETemplateInfo> queryDetails(String groupCode) {
            List<QETemplateInfo> list = new ArrayList<>();
            SQLiteDatabase db = db();
            if (db == null || groupCode == null) {
                return list;
            }
            try (Cursor cursor = db.query(TABLE_TEMPLATE, new String[]{"_id", "json"}, "groupCode = ?",
                    new String[]{groupCode}, null, null, "_id")) {
                while (cursor.moveToNext()) {
                    QETemplateInfo info = read(cursor);
                    if (info != null) {
                        list.add(info);
                    }
                }
            }
            return list;
        }

        /**
         * Every saved template, in the order saved.
         */
        public List<QETemplateInfo> queryAll() {
            List<QETemplateInfo> list = new ArrayList<>();
            SQLiteDatabase db = db();
            if (db == null) {
                return list;
            }
            try (Cursor cursor = db.query(TABLE_TEMPLATE, new String[]{"_id", "json"}, null, null, null, null, "_id")) {
                while (cursor.moveToNext()) {
                    QETemplateInfo info = read(cursor);
                    if (info != null) {
                        list.add(info);
                    }
                }
            }
            return list;
        }

        /**
         * Replaces the group's templates with the given list.
         */
        public void saveDetails(String groupCode, List<QETemplateInfo> templates) {
            SQLiteDatabase db = db();
            if (db == null || groupCode == null) {
                return;
            }
            db.beginTransaction();
            try {
                db.delete(TABLE_TEMPLATE, "groupCode = ?", new String[]{groupCode});
                if (templates != null) {
                    for (QETemplateInfo info : templates) {
                        info._id = null;
                        ContentValues values = new ContentValues();
                        values.put("templateCode", info.templateCode);
                        values.put("groupCode", groupCode);
                        values.put("json", gson.toJson(info));
                        info._id = db.insert(TABLE_TEMPLATE, null, values);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        private QETemplateInfo read(Cursor cursor) {
            QETemplateInfo info = gson.fromJson(cursor.getString(1), QETemplateInfo.class);
            if (info != null) {
                info._id = cursor.getLong(0);
            }
            return info;
        }
    }
}
