/*
 * Maps XytZipInfo objects to rows of the SQLite table xyt_zip for the greenDAO framework, which
 * calls these methods when it inserts, loads, refreshes and keys entities. createTable and
 * dropTable manage the schema, bindValues writes an entity's eighteen fields into an insert or
 * update statement, and the readEntity and readKey methods rebuild or refresh an entity from a
 * cursor row. Column order is the shared contract: each Properties ordinal is the column's
 * position in CREATE TABLE and its cursor offset, and its bind index is one higher. The id column
 * is the only key, and after an insert greenDAO hands the new row id back through
 * updateKeyAfterInsert.
 */
package com.selvanex.mobile.component.template.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "xyt_zip".
*/
public class XytZipInfoDao extends AbstractDao<XytZipInfo, Long> {

    /**
     * Must match the quoted table name used in the CREATE and DROP statements below, so a rename
     * has to touch all three places.
     */
    public static final String TABLENAME = "xyt_zip";

    /**
     * Properties of entity XytZipInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name.
         * Id is the only property flagged as primary key and the only boxed number, so among
         * numeric fields only it can be null. Primitive types pair with NOT NULL columns, and
         * String types pair with nullable TEXT columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property TtidLong = new Property(1, long.class, "ttidLong", false, "ttidLong");
        public final static Property TtidHexStr = new Property(2, String.class, "ttidHexStr", false, "ttidHexStr");
        public final static Property TemplateType = new Property(3, int.class, "templateType", false, "templateType");
        public final static Property HasThumbnailInXyt = new Property(4, boolean.class, "hasThumbnailInXyt", false, "hasThumbnailInXyt");
        public final static Property DirPath = new Property(5, String.class, "dirPath", false, "dirPath");
        public final static Property MainXytPath = new Property(6, String.class, "mainXytPath", false, "mainXytPath");
        public final static Property ExtraInfo = new Property(7, String.class, "extraInfo", false, "extraInfo");
        public final static Property Title = new Property(8, String.class, "title", false, "title");
        public final static Property CatagoryID = new Property(9, int.class, "catagoryID", false, "catagoryID");
        public final static Property Version = new Property(10, int.class, "version", false, "version");
        public final static Property LayoutFlag = new Property(11, int.class, "layoutFlag", false, "layoutFlag");
        public final static Property SubPasterId = new Property(12, String.class, "subPasterId", false, "subPasterId");
        public final static Property StreamWidth = new Property(13, int.class, "streamWidth", false, "streamWidth");
        public final static Property StreamHeight = new Property(14, int.class, "streamHeight", false, "streamHeight");
        /**
         * Like HasThumbnailInXyt, this boolean is stored as an INTEGER holding 1 or 0.
         */
        public final static Property NeedDownload = new Property(15, boolean.class, "needDownload", false, "needDownload");
        public final static Property ConfigureCount = new Property(16, int.class, "configureCount", false, "configureCount");
        public final static Property CreateTime = new Property(17, long.class, "createTime", false, "createTime");
    }

    /**
     * Builds the DAO from its table configuration alone, with no session attached.
     */
    public XytZipInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form but also ties the DAO to the given session.
     */
    public XytZipInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "xyt_zip", so
        // calling it on an existing table does not fail; with false, a second call fails because
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"xyt_zip\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ttidLong\" INTEGER NOT NULL ," + // 1: ttidLong
                "\"ttidHexStr\" TEXT," + // 2: ttidHexStr
                "\"templateType\" INTEGER NOT NULL ," + // 3: templateType
                "\"hasThumbnailInXyt\" INTEGER NOT NULL ," + // 4: hasThumbnailInXyt
                "\"dirPath\" TEXT," + // 5: dirPath
                "\"mainXytPath\" TEXT," + // 6: mainXytPath
                "\"extraInfo\" TEXT," + // 7: extraInfo
                "\"title\" TEXT," + // 8: title
                "\"catagoryID\" INTEGER NOT NULL ," + // 9: catagoryID
                "\"version\" INTEGER NOT NULL ," + // 10: version
                "\"layoutFlag\" INTEGER NOT NULL ," + // 11: layoutFlag
                "\"subPasterId\" TEXT," + // 12: subPasterId
                "\"streamWidth\" INTEGER NOT NULL ," + // 13: streamWidth
                "\"streamHeight\" INTEGER NOT NULL ," + // 14: streamHeight
                "\"needDownload\" INTEGER NOT NULL ," + // 15: needDownload
                "\"configureCount\" INTEGER NOT NULL ," + // 16: configureCount
                "\"createTime\" INTEGER NOT NULL );"); // 17: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xyt_zip\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, XytZipInfo entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value in a skipped slot instead of
        // writing NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unset id leaves slot 1 as NULL, so on insert SQLite's AUTOINCREMENT picks the row id.
        // That id then reaches the entity through updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind slots are 1-based, one above the Property ordinal: ttidLong has ordinal 1 and goes
        // to slot 2. Primitive fields are bound unconditionally, which fits their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getTtidLong());
 
        String ttidHexStr = entity.getTtidHexStr();
        if (ttidHexStr != null) {
            stmt.bindString(3, ttidHexStr);
        }
        stmt.bindLong(4, entity.getTemplateType());
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(5, entity.getHasThumbnailInXyt() ? 1L: 0L);
 
        String dirPath = entity.getDirPath();
        if (dirPath != null) {
            stmt.bindString(6, dirPath);
        }
 
        String mainXytPath = entity.getMainXytPath();
        if (mainXytPath != null) {
            stmt.bindString(7, mainXytPath);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(8, extraInfo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getCatagoryID());
        stmt.bindLong(11, entity.getVersion());
        stmt.bindLong(12, entity.getLayoutFlag());
 
        String subPasterId = entity.getSubPasterId();
        if (subPasterId != null) {
            stmt.bindString(13, subPasterId);
        }
        stmt.bindLong(14, entity.getStreamWidth());
        stmt.bindLong(15, entity.getStreamHeight());
        stmt.bindLong(16, entity.getNeedDownload() ? 1L: 0L);
        stmt.bindLong(17, entity.getConfigureCount());
        stmt.bindLong(18, entity.getCreateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, XytZipInfo entity) {
        // Performs the same bindings on Android's own SQLiteStatement. The slot numbers and null
        // checks must stay identical to the DatabaseStatement version above, or rows would differ
        // depending on which statement type is used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTtidLong());
 
        String ttidHexStr = entity.getTtidHexStr();
        if (ttidHexStr != null) {
            stmt.bindString(3, ttidHexStr);
        }
        stmt.bindLong(4, entity.getTemplateType());
        stmt.bindLong(5, entity.getHasThumbnailInXyt() ? 1L: 0L);
 
        String dirPath = entity.getDirPath();
        if (dirPath != null) {
            stmt.bindString(6, dirPath);
        }
 
        String mainXytPath = entity.getMainXytPath();
        if (mainXytPath != null) {
            stmt.bindString(7, mainXytPath);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(8, extraInfo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getCatagoryID());
        stmt.bindLong(11, entity.getVersion());
        stmt.bindLong(12, entity.getLayoutFlag());
 
        String subPasterId = entity.getSubPasterId();
        if (subPasterId != null) {
            stmt.bindString(13, subPasterId);
        }
        stmt.bindLong(14, entity.getStreamWidth());
        stmt.bindLong(15, entity.getStreamHeight());
        stmt.bindLong(16, entity.getNeedDownload() ? 1L: 0L);
        stmt.bindLong(17, entity.getConfigureCount());
        stmt.bindLong(18, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start. The key sits at offset +
        // 0 and is returned as null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public XytZipInfo readEntity(Cursor cursor, int offset) {
        // Reads the columns starting at offset in CREATE TABLE order. For example, with offset 3
        // the title comes from cursor column 11. Only nullable columns are checked with isNull;
        // NOT NULL columns are read directly into primitives.
        XytZipInfo entity = new XytZipInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // ttidLong
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ttidHexStr
            cursor.getInt(offset + 3), // templateType
            cursor.getShort(offset + 4) != 0, // hasThumbnailInXyt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dirPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mainXytPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // extraInfo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.getInt(offset + 9), // catagoryID
            cursor.getInt(offset + 10), // version
            cursor.getInt(offset + 11), // layoutFlag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // subPasterId
            cursor.getInt(offset + 13), // streamWidth
            cursor.getInt(offset + 14), // streamHeight
            cursor.getShort(offset + 15) != 0, // needDownload
            cursor.getInt(offset + 16), // configureCount
            cursor.getLong(offset + 17) // createTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, XytZipInfo entity, int offset) {
        // Refreshes an existing object in place using the same column mapping as the
        // constructor-based readEntity, and overwrites every field, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTtidLong(cursor.getLong(offset + 1));
        entity.setTtidHexStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTemplateType(cursor.getInt(offset + 3));
        // The flag is read as a short and treated as true for any nonzero value, matching the 1 or
        // 0 written by bindValues.
        entity.setHasThumbnailInXyt(cursor.getShort(offset + 4) != 0);
        entity.setDirPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMainXytPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExtraInfo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCatagoryID(cursor.getInt(offset + 9));
        entity.setVersion(cursor.getInt(offset + 10));
        entity.setLayoutFlag(cursor.getInt(offset + 11));
        entity.setSubPasterId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStreamWidth(cursor.getInt(offset + 13));
        entity.setStreamHeight(cursor.getInt(offset + 14));
        entity.setNeedDownload(cursor.getShort(offset + 15) != 0);
        entity.setConfigureCount(cursor.getInt(offset + 16));
        entity.setCreateTime(cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(XytZipInfo entity, long rowId) {
        // Because id is declared INTEGER PRIMARY KEY, the row id SQLite reports for the insert is
        // the id value itself, so it is stored on the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(XytZipInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(XytZipInfo entity) {
        // Unlike getKey, this calls getId directly, so the entity must be non-null. A false result
        // means the entity has never been given an id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to refresh existing entity objects through the in-place
        // readEntity method rather than always building new ones.
        return true;
    }
    
}
