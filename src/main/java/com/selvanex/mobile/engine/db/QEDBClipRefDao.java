package com.selvanex.mobile.engine.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selvanex.mobile.engine.project.db.entity.QEDBClipRef;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO access to the "ClipRef" table: which project uses which clip. */
public class QEDBClipRefDao extends AbstractDao<QEDBClipRef, Long> {
    public static final String TABLENAME = "ClipRef";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property PrjId = new Property(1, long.class, "prjId", false, "prj_id");
        public static final Property ClipId = new Property(2, long.class, "clipId", false, "clip_id");
    }

    public QEDBClipRefDao(DaoConfig config) {
        super(config);
    }

    public QEDBClipRefDao(DaoConfig config, QEDBDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ClipRef\" (\"_id\" INTEGER PRIMARY KEY, \"prj_id\" INTEGER NOT NULL, \"clip_id\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ClipRef\"");
    }

    private static void bind(DatabaseStatement stmt, QEDBClipRef entity) {
        stmt.clearBindings();
        if (entity._id != null) {
            stmt.bindLong(1, entity._id);
        }
        stmt.bindLong(2, entity.prjId);
        stmt.bindLong(3, entity.clipId);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, QEDBClipRef entity) {
        bind(stmt, entity);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, QEDBClipRef entity) {
        bind(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public QEDBClipRef readEntity(Cursor cursor, int offset) {
        return new QEDBClipRef(cursor.isNull(offset) ? null : cursor.getLong(offset), cursor.getLong(offset + 1), cursor.getLong(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, QEDBClipRef entity, int offset) {
        entity._id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.prjId = cursor.getLong(offset + 1);
        entity.clipId = cursor.getLong(offset + 2);
    }

    @Override
    protected Long updateKeyAfterInsert(QEDBClipRef entity, long rowId) {
        entity._id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(QEDBClipRef entity) {
        return entity == null ? null : entity._id;
    }

    @Override
    public boolean hasKey(QEDBClipRef entity) {
        return entity._id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
