/*
 * Maps XytInfo objects to rows of the SQLite table xyt_info_v2 through greenDAO's AbstractDao,
 * with the id column as a Long key. The static helpers create or drop the table. On writes the
 * framework calls bindValues to fill the 19 statement parameters, and after an insert
 * updateKeyAfterInsert copies the new row id back into the entity. On reads, readKey and
 * readEntity pull columns from a cursor, starting at a given offset. The Properties ordinals, the
 * CREATE TABLE column order, the bind indices and the cursor reads all follow one shared sequence,
 * so adding or moving a column means editing all four together.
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
 * The Long key type matches the nullable id column; hasKey below treats a null key as an entity
 * with no key yet.
 */
public class XytInfoDao extends AbstractDao<XytInfo, Long> {

    /**
     * createTable and dropTable repeat this table name as a literal instead of using the constant,
     * so a rename must touch all three places.
     */
    public static final String TABLENAME = "xyt_info_v2";

    /**
     * Each Property gives an ordinal, the Java type, the field name, a primary-key flag and the
     * column name. The ordinal equals the cursor column offset and is one less than the bind
     * index; for example, Title is ordinal 8, is read at offset + 8 and is bound at index 9.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * The field is xytZipttId but the column is xytZipId, so raw SQL or anything working by
         * column name must use xytZipId.
         */
        public static final Property XytZipttId = new Property(1, String.class, "xytZipttId", false, "xytZipId");
        public static final Property TtidLong = new Property(2, long.class, "ttidLong", false, "ttidLong");
        public static final Property TtidHexStr = new Property(3, String.class, "ttidHexStr", false, "ttidHexStr");
        public static final Property TemplateType = new Property(4, int.class, "templateType", false, "templateType");
        public static final Property FilePath = new Property(5, String.class, "filePath", false, "filePath");
        public static final Property FileName = new Property(6, String.class, "fileName", false, "fileName");
        public static final Property ExtraInfo = new Property(7, String.class, "extraInfo", false, "extraInfo");
        public static final Property Title = new Property(8, String.class, "title", false, "title");
        public static final Property FromType = new Property(9, int.class, "fromType", false, "fromType");
        public static final Property CatagoryID = new Property(10, int.class, "catagoryID", false, "catagoryID");
        public static final Property Version = new Property(11, int.class, "version", false, "version");
        public static final Property LayoutFlag = new Property(12, int.class, "layoutFlag", false, "layoutFlag");
        public static final Property StreamWidth = new Property(13, int.class, "streamWidth", false, "streamWidth");
        public static final Property StreamHeight = new Property(14, int.class, "streamHeight", false, "streamHeight");
        public static final Property CreateTime = new Property(15, long.class, "createTime", false, "createTime");
        public static final Property SubPasterId = new Property(16, String.class, "subPasterId", false, "subPasterId");
        public static final Property NeedDownload = new Property(17, boolean.class, "needDownload", false, "needDownload");
        public static final Property ConfigureCount = new Property(18, int.class, "configureCount", false, "configureCount");
    }

    public XytInfoDao(DaoConfig config) {
        super(config);
    }
    
    public XytInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Primitive-typed fields get NOT NULL columns, while String fields get nullable TEXT columns;
     * the boolean needDownload is stored as INTEGER. With ifNotExists true the statement becomes
     * CREATE TABLE IF NOT EXISTS, so it does not fail when the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"xyt_info_v2\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"xytZipId\" TEXT," + // 1: xytZipttId
                "\"ttidLong\" INTEGER NOT NULL ," + // 2: ttidLong
                "\"ttidHexStr\" TEXT," + // 3: ttidHexStr
                "\"templateType\" INTEGER NOT NULL ," + // 4: templateType
                "\"filePath\" TEXT," + // 5: filePath
                "\"fileName\" TEXT," + // 6: fileName
                "\"extraInfo\" TEXT," + // 7: extraInfo
                "\"title\" TEXT," + // 8: title
                "\"fromType\" INTEGER NOT NULL ," + // 9: fromType
                "\"catagoryID\" INTEGER NOT NULL ," + // 10: catagoryID
                "\"version\" INTEGER NOT NULL ," + // 11: version
                "\"layoutFlag\" INTEGER NOT NULL ," + // 12: layoutFlag
                "\"streamWidth\" INTEGER NOT NULL ," + // 13: streamWidth
                "\"streamHeight\" INTEGER NOT NULL ," + // 14: streamHeight
                "\"createTime\" INTEGER NOT NULL ," + // 15: createTime
                "\"subPasterId\" TEXT," + // 16: subPasterId
                "\"needDownload\" INTEGER NOT NULL ," + // 17: needDownload
                "\"configureCount\" INTEGER NOT NULL );"); // 18: configureCount
    }

    /**
     * With ifExists false, execSQL fails if the table is absent; pass true when the table may not
     * exist.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xyt_info_v2\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, XytInfo entity) {
        // Clearing first matters because a null String field is simply left unbound. Without the
        // clear, a reused statement would keep the value bound for the previous entity instead of
        // writing NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so NULL goes into the INTEGER PRIMARY KEY
        // AUTOINCREMENT column and SQLite assigns a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String xytZipttId = entity.getXytZipttId();
        if (xytZipttId != null) {
            stmt.bindString(2, xytZipttId);
        }
        stmt.bindLong(3, entity.getTtidLong());
 
        String ttidHexStr = entity.getTtidHexStr();
        if (ttidHexStr != null) {
            stmt.bindString(4, ttidHexStr);
        }
        stmt.bindLong(5, entity.getTemplateType());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(7, fileName);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(8, extraInfo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getFromType());
        stmt.bindLong(11, entity.getCatagoryID());
        stmt.bindLong(12, entity.getVersion());
        stmt.bindLong(13, entity.getLayoutFlag());
        stmt.bindLong(14, entity.getStreamWidth());
        stmt.bindLong(15, entity.getStreamHeight());
        stmt.bindLong(16, entity.getCreateTime());
 
        String subPasterId = entity.getSubPasterId();
        if (subPasterId != null) {
            stmt.bindString(17, subPasterId);
        }
        // The boolean is written as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(18, entity.getNeedDownload() ? 1L: 0L);
        stmt.bindLong(19, entity.getConfigureCount());
    }

    /**
     * This overload makes the same bindings as the DatabaseStatement overload above, but for
     * Android's SQLiteStatement. The two bodies must stay in step, or rows written through one
     * path would differ from rows written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, XytInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String xytZipttId = entity.getXytZipttId();
        if (xytZipttId != null) {
            stmt.bindString(2, xytZipttId);
        }
        stmt.bindLong(3, entity.getTtidLong());
 
        String ttidHexStr = entity.getTtidHexStr();
        if (ttidHexStr != null) {
            stmt.bindString(4, ttidHexStr);
        }
        stmt.bindLong(5, entity.getTemplateType());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(7, fileName);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(8, extraInfo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getFromType());
        stmt.bindLong(11, entity.getCatagoryID());
        stmt.bindLong(12, entity.getVersion());
        stmt.bindLong(13, entity.getLayoutFlag());
        stmt.bindLong(14, entity.getStreamWidth());
        stmt.bindLong(15, entity.getStreamHeight());
        stmt.bindLong(16, entity.getCreateTime());
 
        String subPasterId = entity.getSubPasterId();
        if (subPasterId != null) {
            stmt.bindString(17, subPasterId);
        }
        stmt.bindLong(18, entity.getNeedDownload() ? 1L: 0L);
        stmt.bindLong(19, entity.getConfigureCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row, so the id sits at offset +
        // 0, and a NULL id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public XytInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset through offset + 18 in ordinal order; title comes
        // from column 8 when offset is 0, and from column 27 when offset is 19. The id and String
        // columns are checked with isNull, while primitive columns are read directly. needDownload
        // becomes true for any non-zero value.
        XytInfo entity = new XytInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // xytZipttId
            cursor.getLong(offset + 2), // ttidLong
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ttidHexStr
            cursor.getInt(offset + 4), // templateType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // filePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // extraInfo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.getInt(offset + 9), // fromType
            cursor.getInt(offset + 10), // catagoryID
            cursor.getInt(offset + 11), // version
            cursor.getInt(offset + 12), // layoutFlag
            cursor.getInt(offset + 13), // streamWidth
            cursor.getInt(offset + 14), // streamHeight
            cursor.getLong(offset + 15), // createTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // subPasterId
            cursor.getShort(offset + 17) != 0, // needDownload
            cursor.getInt(offset + 18) // configureCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, XytInfo entity, int offset) {
        // Refills an existing instance with the same column-to-field mapping as the constructor
        // form above and overwrites every field. This includes setting id to null when that column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setXytZipttId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTtidLong(cursor.getLong(offset + 2));
        entity.setTtidHexStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTemplateType(cursor.getInt(offset + 4));
        entity.setFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExtraInfo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFromType(cursor.getInt(offset + 9));
        entity.setCatagoryID(cursor.getInt(offset + 10));
        entity.setVersion(cursor.getInt(offset + 11));
        entity.setLayoutFlag(cursor.getInt(offset + 12));
        entity.setStreamWidth(cursor.getInt(offset + 13));
        entity.setStreamHeight(cursor.getInt(offset + 14));
        entity.setCreateTime(cursor.getLong(offset + 15));
        entity.setSubPasterId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNeedDownload(cursor.getShort(offset + 17) != 0);
        entity.setConfigureCount(cursor.getInt(offset + 18));
     }
    
    @Override
    public final Long updateKeyAfterInsert(XytInfo entity, long rowId) {
        // Writes the row id from the insert back into the entity, so later calls that read the key
        // see the stored row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(XytInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(XytInfo entity) {
        // A non-null id counts as having a key; an entity with a null id is reported as keyless.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells the framework that stored XytInfo rows may be updated in place.
        return true;
    }
    
}
