/*
 * Maps BGSourceEntity to the bgsource SQLite table for greenDAO. Properties fixes each column's
 * ordinal, which is both the cursor offset used in readEntity and, plus one, the statement
 * parameter bound in bindEntity. The column order in createTable, Properties, the binders and the
 * readers must therefore stay in step. Inserts bind all six columns, and the key that SQLite
 * returns is stored on the entity by updateKeyAfterInsert.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BGSourceEntityDao extends AbstractDao<BGSourceEntity, Long> {
    public static final String TABLENAME = "bgsource";

    /**
     * The true flag marks _id as the primary key; queries such as the repository's downloadUrl
     * lookup build their conditions from these constants.
     */
    public static class Properties {
        public static final Property idColumn = new Property(0, Long.class, "_id", true, "_id");
        public static final Property groupCodeColumn = new Property(1, String.class, "groupCode", false, "groupCode");
        public static final Property nameColumn = new Property(2, String.class, "name", false, "name");
        public static final Property pathColumn = new Property(3, String.class, "path", false, "path");
        public static final Property thumbUrlColumn = new Property(4, String.class, "thumbUrl", false, "thumbUrl");
        public static final Property downloadUrlColumn = new Property(5, String.class, "downloadUrl", false, "downloadUrl");
    }

    public BGSourceEntityDao(DaoConfig daoConfig, BGSourceDaoSession bGSourceDaoSession) {
        super(daoConfig, bGSourceDaoSession);
    }

    /**
     * z adds IF NOT EXISTS, so the call can run on a database that already has the table; with
     * false, an existing table makes execSQL fail.
     */
    public static void createTable(Database db, boolean z) {
        db.execSQL("CREATE TABLE " + (z ? "IF NOT EXISTS " : "") + "\"bgsource\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"groupCode\" TEXT,\"name\" TEXT,\"path\" TEXT,\"thumbUrl\" TEXT,\"downloadUrl\" TEXT);");
    }

    @Override
    public final Long updateKeyAfterInsert(BGSourceEntity bGSourceEntity, long j) {
        bGSourceEntity.setEntityId(Long.valueOf(j));
        return Long.valueOf(j);
    }

    public final void bindEntity(SQLiteStatement sQLiteStatement, BGSourceEntity bGSourceEntity) {
        // Clearing first matters because statements can be reused: a parameter skipped below for a
        // null field then binds as SQL NULL rather than as the previous entity's value. A null
        // entityId therefore leaves _id NULL, and SQLite picks the next key.
        sQLiteStatement.clearBindings();
        Long entityId = bGSourceEntity.getEntityId();
        if (entityId != null) {
            sQLiteStatement.bindLong(1, entityId.longValue());
        }
        String groupCode = bGSourceEntity.getGroupCode();
        if (groupCode != null) {
            sQLiteStatement.bindString(2, groupCode);
        }
        String name = bGSourceEntity.getName();
        if (name != null) {
            sQLiteStatement.bindString(3, name);
        }
        String path = bGSourceEntity.getPath();
        if (path != null) {
            sQLiteStatement.bindString(4, path);
        }
        String thumbUrl = bGSourceEntity.getThumbUrl();
        if (thumbUrl != null) {
            sQLiteStatement.bindString(5, thumbUrl);
        }
        String downloadUrl = bGSourceEntity.getDownloadUrl();
        if (downloadUrl != null) {
            sQLiteStatement.bindString(6, downloadUrl);
        }
    }

    /**
     * Same binding as the SQLiteStatement form, for greenDAO's Database wrapper; both must change
     * together.
     */
    public final void bindEntity(DatabaseStatement statement, BGSourceEntity bGSourceEntity) {
        statement.clearBindings();
        Long entityId = bGSourceEntity.getEntityId();
        if (entityId != null) {
            statement.bindLong(1, entityId.longValue());
        }
        String groupCode = bGSourceEntity.getGroupCode();
        if (groupCode != null) {
            statement.bindString(2, groupCode);
        }
        String name = bGSourceEntity.getName();
        if (name != null) {
            statement.bindString(3, name);
        }
        String path = bGSourceEntity.getPath();
        if (path != null) {
            statement.bindString(4, path);
        }
        String thumbUrl = bGSourceEntity.getThumbUrl();
        if (thumbUrl != null) {
            statement.bindString(5, thumbUrl);
        }
        String downloadUrl = bGSourceEntity.getDownloadUrl();
        if (downloadUrl != null) {
            statement.bindString(6, downloadUrl);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public void bindValues(SQLiteStatement sQLiteStatement, BGSourceEntity bGSourceEntity) {
        bindEntity(sQLiteStatement, bGSourceEntity);
    }

    @Override
    public void bindValues(DatabaseStatement statement, BGSourceEntity bGSourceEntity) {
        bindEntity(statement, bGSourceEntity);
    }

    @Override
    public BGSourceEntity readEntity(Cursor cursor, int i) {
        // Offset i lets the same reader work when this table's columns start later in the cursor.
        // Each column reads as null when its cell is NULL, instead of the 0 that getLong would
        // give.
        return new BGSourceEntity(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)), cursor.isNull(i + 1) ? null : cursor.getString(i + 1), cursor.isNull(i + 2) ? null : cursor.getString(i + 2), cursor.isNull(i + 3) ? null : cursor.getString(i + 3), cursor.isNull(i + 4) ? null : cursor.getString(i + 4), cursor.isNull(i + 5) ? null : cursor.getString(i + 5));
    }

    @Override
    public void readEntity(Cursor cursor, BGSourceEntity bGSourceEntity, int i) {
        // Fills an existing entity in place, using the same column mapping as the constructor
        // form.
        bGSourceEntity.setEntityId(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)));
        bGSourceEntity.setGroupCode(cursor.isNull(i + 1) ? null : cursor.getString(i + 1));
        bGSourceEntity.setName(cursor.isNull(i + 2) ? null : cursor.getString(i + 2));
        bGSourceEntity.setPath(cursor.isNull(i + 3) ? null : cursor.getString(i + 3));
        bGSourceEntity.setThumbUrl(cursor.isNull(i + 4) ? null : cursor.getString(i + 4));
        bGSourceEntity.setDownloadUrl(cursor.isNull(i + 5) ? null : cursor.getString(i + 5));
    }

    @Override
    public Long readKey(Cursor cursor, int i) {
        // Reads only the key column, at offset i, and returns null for a NULL cell.
        return cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0));
    }

    @Override
    public Long getKey(BGSourceEntity bGSourceEntity) {
        // A null entity yields a null key rather than throwing.
        if (bGSourceEntity != null) {
            return bGSourceEntity.getEntityId();
        }
        return null;
    }

    @Override
    public boolean hasKey(BGSourceEntity bGSourceEntity) {
        // False while entityId is null, as for an entity the repository has built but not yet
        // inserted.
        return bGSourceEntity.getEntityId() != null;
    }
}
