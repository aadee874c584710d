package com.selvanex.mobile.engine.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selvanex.mobile.engine.project.db.entity.QEDBClip;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO access to the "Clip" table: the media files projects use. */
public class QEDBClipDao extends AbstractDao<QEDBClip, Long> {
    public static final String TABLENAME = "Clip";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property Url = new Property(1, String.class, "url", false, "url");
    }

    public QEDBClipDao(DaoConfig config) {
        super(config);
    }

    public QEDBClipDao(DaoConfig config, QEDBDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"Clip\" (\"_id\" INTEGER PRIMARY KEY, \"url\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Clip\"");
    }

    private static void bind(DatabaseStatement stmt, QEDBClip entity) {
        stmt.clearBindings();
        if (entity._id != null) {
            stmt.bindLong(1, entity._id);
        }
        if (entity.url != null) {
            stmt.bindString(2, entity.url);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, QEDBClip entity) {
        bind(stmt, entity);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, QEDBClip entity) {
        bind(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public QEDBClip readEntity(Cursor cursor, int offset) {
        return new QEDBClip(cursor.isNull(offset) ? null : cursor.getLong(offset), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, QEDBClip entity, int offset) {
        entity._id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.url = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected Long updateKeyAfterInsert(QEDBClip entity, long rowId) {
        entity._id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(QEDBClip entity) {
        return entity == null ? null : entity._id;
    }

    @Override
    public boolean hasKey(QEDBClip entity) {
        return entity._id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
