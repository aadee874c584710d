package com.selvanex.rescue.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the rescue database; each model class's table is named by TableUtils and its columns by
 * the model's Column fields, created on first open.
 */
class DatabaseHelper extends SQLiteOpenHelper {
    private final Class<? extends DbModel>[] modelClasses;

    @SafeVarargs
    DatabaseHelper(Context context, String name, Class<? extends DbModel>... modelClasses) {
        super(context, name, null, 1);
        this.modelClasses = modelClasses;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<? extends DbModel> cls : modelClasses) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(TableUtils.getTableName(cls)).append(" (");
            String separator = "";
            for (Class<?> c = cls; c != Object.class; c = c.getSuperclass()) {
                for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (column != null) {
                        sql.append(separator).append(column.name()).append(column.primaryKey() ? " INTEGER PRIMARY KEY AUTOINCREMENT" : "");
                        separator = ", ";
                    }
                }
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
