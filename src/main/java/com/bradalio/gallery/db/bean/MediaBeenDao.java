/*
 * Maps MediaEntity objects to rows of the SQLite "Media" table and back for greenDAO. Column order
 * is fixed in one place: Properties ordinals 0 to 8 are the cursor offsets that loadEntity and
 * fillEntity read, and statement bind indexes are those ordinals plus one. A GRange is stored as
 * text through a shared RangeConverter. The untyped overrides at the end cast Object to
 * MediaEntity and delegate to the typed methods.
 */
package com.bradalio.gallery.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bradalio.gallery.model.GRange;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession2;
import unnamed.MediaEntity;

/**
 * DAO for table "Media".
 */
public class MediaBeenDao extends AbstractDao {

    public static final String TABLENAME = "Media";
    /**
     * One converter serves both directions: convertToDatabaseValue when binding and
     * convertToEntityProperty when reading column 8.
     */
    private final MediaEntity.RangeConverter rangeConverter = new MediaEntity.RangeConverter();

    /**
     * Column properties of entity MediaEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and must stay first, because loadKey and loadEntity read
         * the key at offset + 0.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property sourceType = new Property(1, int.class, "sourceType", false, "sourceType");
        public final static Property duration = new Property(2, long.class, "duration", false, "duration");
        public final static Property rotation = new Property(3, int.class, "rotation", false, "rotation");
        public final static Property filePath = new Property(4, String.class, "filePath", false, "filePath");
        /**
         * The property and column name is "rawFilepath" with a lower-case p, matching createTable,
         * while the entity accessor is getRawFilePath.
         */
        public final static Property rawFilePath = new Property(5, String.class, "rawFilepath", false, "rawFilepath");
        public final static Property width = new Property(6, int.class, "width", false, "width");
        public final static Property height = new Property(7, int.class, "height", false, "height");
        public final static Property rangeInFile = new Property(8, String.class, "rangeInFile", false, "rangeInFile");
    }


    public MediaBeenDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "Media" (...), so
        // calling it on an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Media\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"sourceType\" INTEGER NOT NULL ," + // 1: sourceType
                "\"duration\" INTEGER NOT NULL ," + // 2: duration
                "\"rotation\" INTEGER NOT NULL ," + // 3: rotation
                "\"filePath\" TEXT," + // 4: filePath
                "\"rawFilepath\" TEXT," + // 5: rawFilePath
                "\"width\" INTEGER NOT NULL ," + // 6: width
                "\"height\" INTEGER NOT NULL ," + // 7: height
                "\"rangeInFile\" TEXT);"); // 8: rangeInFile
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this becomes DROP TABLE "Media", which fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Media\"";
        db.execSQL(sql);
    }

    public final void bindEntityToDatabaseStatement(DatabaseStatement stmt, MediaEntity entity) {
        // Clearing first resets every parameter to NULL, so a null id, path or range below stays
        // NULL instead of keeping a value from the last entity bound to this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so an insert lets AUTOINCREMENT pick the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind index is the property ordinal plus one: sourceType has ordinal 1, so it binds at 2.
        stmt.bindLong(2, entity.getSourceType());
        stmt.bindLong(3, entity.getDuration());
        stmt.bindLong(4, entity.getRotation());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }

        String rawFilePath = entity.getRawFilePath();
        if (rawFilePath != null) {
            stmt.bindString(6, rawFilePath);
        }
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());

        // A null range leaves column 9 NULL, and loadEntity turns that NULL back into null.
        GRange rangeInFile = entity.getRangeInFile();
        if (rangeInFile != null) {
            stmt.bindString(9, rangeConverter.convertToDatabaseValue(rangeInFile));
        }
    }

    /**
     * Same mapping for the platform SQLiteStatement; any change to the column order must be made
     * in both bind methods.
     */
    public final void bindEntityToDatabaseStatement(SQLiteStatement stmt, MediaEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSourceType());
        stmt.bindLong(3, entity.getDuration());
        stmt.bindLong(4, entity.getRotation());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }

        String rawFilePath = entity.getRawFilePath();
        if (rawFilePath != null) {
            stmt.bindString(6, rawFilePath);
        }
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());

        GRange rangeInFile = entity.getRangeInFile();
        if (rangeInFile != null) {
            stmt.bindString(9, rangeConverter.convertToDatabaseValue(rangeInFile));
        }
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return loadKey(cursor, offset);
    }

    public Long loadKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row, so the id sits at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Long idOf(MediaEntity entity) {
        // A null entity gives a null key here instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    public boolean hasId(MediaEntity entity) {
        // Unlike idOf, this dereferences the entity directly, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type can be updated in place.
        return true;
    }

    public MediaEntity loadEntity(Cursor cursor, int offset) {
        // NOT NULL columns are read directly, while the nullable id and text columns are checked
        // with isNull first. For example, with offset 3, rangeInFile is read from cursor column
        // 11.
        MediaEntity entity = new MediaEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // sourceType
                cursor.getLong(offset + 2), // duration
                cursor.getInt(offset + 3), // rotation
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filePath
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // rawFilePath
                cursor.getInt(offset + 6), // width
                cursor.getInt(offset + 7), // height
                cursor.isNull(offset + 8) ? null : rangeConverter.convertToEntityProperty(cursor.getString(offset + 8)) // rangeInFile
        );
        return entity;
    }

    public void fillEntity(Cursor cursor, MediaEntity entity, int offset) {
        // Overwrites every field of an existing entity, using the same offset mapping as
        // loadEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSourceType(cursor.getInt(offset + 1));
        entity.setDuration(cursor.getLong(offset + 2));
        entity.setRotation(cursor.getInt(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRawFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWidth(cursor.getInt(offset + 6));
        entity.setHeight(cursor.getInt(offset + 7));
        entity.setRangeInFile(cursor.isNull(offset + 8) ? null : rangeConverter.convertToEntityProperty(cursor.getString(offset + 8)));
    }

    public final Long updateKeyAfterInsert(MediaEntity entity, long rowId) {
        // The SQLite row id becomes the entity key because _id is declared INTEGER PRIMARY KEY,
        // which makes it the rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Object getKey(Object entity) {
        // The generic overrides from here on only cast and delegate, so the typed methods above
        // hold all the mapping logic.
        return idOf((MediaEntity) entity);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        bindEntityToDatabaseStatement(stmt, (MediaEntity) entity);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        bindEntityToDatabaseStatement(stmt, (MediaEntity) entity);
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((MediaEntity) entity, rowId);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        fillEntity(cursor, (MediaEntity) entity, offset);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return loadEntity(cursor, offset);
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasId((MediaEntity) entity);
    }

}
