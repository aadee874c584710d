package com.selvanex.mobile.engine.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selvanex.mobile.engine.project.db.entity.DBProject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO access to the "Project" table of the engine database. */
public class QEDBProjectDao extends AbstractDao<DBProject, Long> {
    public static final String TABLENAME = "Project";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property Prj_url = new Property(1, String.class, "prj_url", false, "url");
        public static final Property ExportUrl = new Property(2, String.class, "exportUrl", false, "export_url");
        public static final Property Thumbnail = new Property(3, String.class, "thumbnail", false, "thumbnail");
        public static final Property CoverUrl = new Property(4, String.class, "coverUrl", false, "coverURL");
        public static final Property Version = new Property(5, String.class, "version", false, "version");
        public static final Property CreateTime = new Property(6, String.class, "createTime", false, "create_time");
        public static final Property ModifyTime = new Property(7, String.class, "modifyTime", false, "modify_time");
        public static final Property ClipCount = new Property(8, int.class, "clipCount", false, "clip_count");
        public static final Property Duration = new Property(9, long.class, "duration", false, "duration");
        public static final Property DurationLimit = new Property(10, int.class, "durationLimit", false, "duration_limit");
        public static final Property StreamWidth = new Property(11, int.class, "streamWidth", false, "streamWidth");
        public static final Property StreamHeight = new Property(12, int.class, "streamHeight", false, "streamHeight");
        public static final Property IsDeleted = new Property(13, int.class, "isDeleted", false, "is_deleted");
        public static final Property IsModified = new Property(14, int.class, "isModified", false, "is_modified");
        public static final Property Entrance = new Property(15, String.class, "entrance", false, "entrance");
        public static final Property TodoCode = new Property(16, int.class, "todoCode", false, "todoCode");
        public static final Property EditCode = new Property(17, int.class, "editCode", false, "editCode");
        public static final Property CameraCode = new Property(18, int.class, "cameraCode", false, "cameraCode");
        public static final Property EffectId = new Property(19, long.class, "effectId", false, "effectID");
        public static final Property ThemeType = new Property(20, int.class, "themeType", false, "theme_type");
        public static final Property VideoTemplateInfo = new Property(21, String.class, "videoTemplateInfo", false, "video_template_info");
        public static final Property Title = new Property(22, String.class, "title", false, "title");
        public static final Property VideoDesc = new Property(23, String.class, "videoDesc", false, "video_desc");
        public static final Property ActivityData = new Property(24, String.class, "activityData", false, "activityData");
        public static final Property Extras = new Property(25, String.class, "extras", false, "extras");
        public static final Property IsCopy = new Property(26, boolean.class, "isCopy", false, "is_copy");
        public static final Property ExportCoverPath = new Property(27, String.class, "exportCoverPath", false, "export_cover_path");
    }

    public QEDBProjectDao(DaoConfig config) {
        super(config);
    }

    public QEDBProjectDao(DaoConfig config, QEDBDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Project\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"url\" TEXT, " +
                "\"export_url\" TEXT, " +
                "\"thumbnail\" TEXT, " +
                "\"coverURL\" TEXT, " +
                "\"version\" TEXT, " +
                "\"create_time\" TEXT, " +
                "\"modify_time\" TEXT, " +
                "\"clip_count\" INTEGER, " +
                "\"duration\" INTEGER, " +
                "\"duration_limit\" INTEGER, " +
                "\"streamWidth\" INTEGER, " +
                "\"streamHeight\" INTEGER, " +
                "\"is_deleted\" INTEGER, " +
                "\"is_modified\" INTEGER, " +
                "\"entrance\" TEXT, " +
                "\"todoCode\" INTEGER, " +
                "\"editCode\" INTEGER, " +
                "\"cameraCode\" INTEGER, " +
                "\"effectID\" INTEGER, " +
                "\"theme_type\" INTEGER, " +
                "\"video_template_info\" TEXT, " +
                "\"title\" TEXT, " +
                "\"video_desc\" TEXT, " +
                "\"activityData\" TEXT, " +
                "\"extras\" TEXT, " +
                "\"is_copy\" INTEGER, " +
                "\"export_cover_path\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Project\"");
    }

    private static void bind(DatabaseStatement stmt, DBProject entity) {
        stmt.clearBindings();
        if (entity._id != null) {
            stmt.bindLong(1, entity._id);
        }
        if (entity.prj_url != null) {
            stmt.bindString(2, entity.prj_url);
        }
        if (entity.exportUrl != null) {
            stmt.bindString(3, entity.exportUrl);
        }
        if (entity.thumbnail != null) {
            stmt.bindString(4, entity.thumbnail);
        }
        if (entity.coverUrl != null) {
            stmt.bindString(5, entity.coverUrl);
        }
        if (entity.version != null) {
            stmt.bindString(6, entity.version);
        }
        if (entity.createTime != null) {
            stmt.bindString(7, entity.createTime);
        }
        if (entity.modifyTime != null) {
            stmt.bindString(8, entity.modifyTime);
        }
        stmt.bindLong(9, entity.clipCount);
        stmt.bindLong(10, entity.duration);
        stmt.bindLong(11, entity.durationLimit);
        stmt.bindLong(12, entity.streamWidth);
        stmt.bindLong(13, entity.streamHeight);
        stmt.bindLong(14, entity.isDeleted);
        stmt.bindLong(15, entity.isModified);
        if (entity.entrance != null) {
            stmt.bindString(16, entity.entrance);
        }
        stmt.bindLong(17, entity.todoCode);
        stmt.bindLong(18, entity.editCode);
        stmt.bindLong(19, entity.cameraCode);
        stmt.bindLong(20, entity.effectId);
        stmt.bindLong(21, entity.themeType);
        if (entity.videoTemplateInfo != null) {
            stmt.bindString(22, entity.videoTemplateInfo);
        }
        if (entity.title != null) {
            stmt.bindString(23, entity.title);
        }
        if (entity.videoDesc != null) {
            stmt.bindString(24, entity.videoDesc);
        }
        if (entity.activityData != null) {
            stmt.bindString(25, entity.activityData);
        }
        if (entity.extras != null) {
            stmt.bindString(26, entity.extras);
        }
        stmt.bindLong(27, entity.isCopy ? 1L : 0L);
        if (entity.exportCoverPath != null) {
            stmt.bindString(28, entity.exportCoverPath);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DBProject entity) {
        bind(stmt, entity);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DBProject entity) {
        bind(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBProject readEntity(Cursor cursor, int offset) {
        DBProject entity = new DBProject();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBProject entity, int offset) {
        entity._id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.prj_url = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.exportUrl = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.thumbnail = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.coverUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.version = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.createTime = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.modifyTime = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.clipCount = cursor.getInt(offset + 8);
        entity.duration = cursor.getLong(offset + 9);
        entity.durationLimit = cursor.getInt(offset + 10);
        entity.streamWidth = cursor.getInt(offset + 11);
        entity.streamHeight = cursor.getInt(offset + 12);
        entity.isDeleted = cursor.getInt(offset + 13);
        entity.isModified = cursor.getInt(offset + 14);
        entity.entrance = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.todoCode = cursor.getInt(offset + 16);
        entity.editCode = cursor.getInt(offset + 17);
        entity.cameraCode = cursor.getInt(offset + 18);
        entity.effectId = cursor.getLong(offset + 19);
        entity.themeType = cursor.getInt(offset + 20);
        entity.videoTemplateInfo = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        entity.title = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);
        entity.videoDesc = cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23);
        entity.activityData = cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24);
        entity.extras = cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25);
        entity.isCopy = cursor.getShort(offset + 26) != 0;
        entity.exportCoverPath = cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
    }

    @Override
    protected Long updateKeyAfterInsert(DBProject entity, long rowId) {
        entity._id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBProject entity) {
        return entity == null ? null : entity._id;
    }

    @Override
    public boolean hasKey(DBProject entity) {
        return entity._id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
