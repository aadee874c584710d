package com.selvanex.mobile.engine.project.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.mobile.engine.project.util.ProjectRecords;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DbMapping;

/** The projects table, mapped onto DBProject by its DbMapping columns. */
public class ProjectDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "engine_projects.db";
    private static final int DB_VERSION = 1;
    private static volatile ProjectDatabase instance;
    private final ProjectDao projectDao = new ProjectDao();

    /** Reads and writes DBProject rows. */
    public class ProjectDao {
        public DBProject findByUrl(String url) {
            List<DBProject> list = query(column("prj_url") + " = ?", new String[]{url});
            return list.isEmpty() ? null : list.get(0);
        }

        public DBProject queryByUrl(String url) {
            return findByUrl(url);
        }

        public List<DBProject> queryAll() {
            return query(column("isDeleted") + " = 0", null);
        }

        /**
         * Records the project files lying beside the recorded ones that have no record yet, as
         * the scan does: only projects with clips and a duration.
         */
        public void refresh() {
            Set<String> dirs = new HashSet<>();
            for (DBProject project : queryAll()) {
                File parent = project.prj_url == null ? null : new File(project.prj_url).getParentFile();
                if (parent != null) {
                    dirs.add(parent.getAbsolutePath());
                }
            }
            for (String dir : dirs) {
                File[] files = new File(dir).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    String url = file.getAbsolutePath();
                    if (!file.getName().endsWith(".prj") || findByUrl(url) != null) {
                        continue;
                    }
                    DBProject record = ProjectRecords.loadProject(url);
                    if (record != null && record.duration != 0 && record.clipCount != 0) {
                        insert(record);
                    }
                }
            }
        }

        /** Inserts the project, or replaces the row with the same url. */
        public long insert(DBProject project) {
            ContentValues values = toValues(project, false);
            DBProject existing = project.prj_url == null ? null : findByUrl(project.prj_url);
            if (existing != null) {
                project._id = existing._id;
                update(project);
                return existing._id;
            }
            long id = getWritableDatabase().insert(TABLE, null, values);
            project._id = id;
            return id;
        }

        public int update(DBProject project) {
            if (project == null || project._id == null) {
                return 0;
            }
            return getWritableDatabase().update(TABLE, toValues(project, false), column("_id") + " = ?", new String[]{String.valueOf(project._id)});
        }

        public int deleteByUrl(String url) {
            return getWritableDatabase().delete(TABLE, column("prj_url") + " = ?", new String[]{url});
        }
    }

    private static final String TABLE = DBProject.class.getAnnotation(DbMapping.class).table();

    public static ProjectDatabase getInstance() {
        if (instance == null) {
            synchronized (ProjectDatabase.class) {
                if (instance == null) {
                    instance = new ProjectDatabase(EngineHolder.getContext());
                }
            }
        }
        return instance;
    }

    private ProjectDatabase(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    public ProjectDao getProjectDao() {
        return projectDao;
    }

    private static String column(String fieldName) {
        try {
            DbMapping m = DBProject.class.getField(fieldName).getAnnotation(DbMapping.class);
            return m != null && !m.column().isEmpty() ? m.column() : fieldName;
        } catch (NoSuchFieldException e) {
            return fieldName;
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == Integer.class || type == Long.class || type == boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(TABLE).append(" (");
        boolean first = true;
        for (Field f : DBProject.class.getFields()) {
            DbMapping m = f.getAnnotation(DbMapping.class);
            if (m == null) {
                continue;
            }
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(m.column().isEmpty() ? f.getName() : m.column()).append(' ');
            sql.append(m.primaryKey() ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    private static ContentValues toValues(DBProject project, boolean withKey) {
        ContentValues values = new ContentValues();
        for (Field f : DBProject.class.getFields()) {
            DbMapping m = f.getAnnotation(DbMapping.class);
            if (m == null || (m.primaryKey() && !withKey)) {
                continue;
            }
            String col = m.column().isEmpty() ? f.getName() : m.column();
            try {
                Object v = f.get(project);
                if (v == null) {
                    values.putNull(col);
                } else if (v instanceof Integer) {
                    values.put(col, (Integer) v);
                } else if (v instanceof Long) {
                    values.put(col, (Long) v);
                } else if (v instanceof Boolean) {
                    values.put(col, (Boolean) v ? 1 : 0);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(col, ((Number) v).doubleValue());
                } else {
                    values.put(col, v.toString());
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return values;
    }

    private List<DBProject> query(String where, String[] args) {
        List<DBProject> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                DBProject p = new DBProject();
                for (Field f : DBProject.class.getFields()) {
                    DbMapping m = f.getAnnotation(DbMapping.class);
                    if (m == null) {
                        continue;
                    }
                    int idx = c.getColumnIndex(m.column().isEmpty() ? f.getName() : m.column());
                    if (idx < 0 || c.isNull(idx)) {
                        continue;
                    }
                    try {
                        Class<?> t = f.getType();
                        if (t == int.class || t == Integer.class) {
                            f.set(p, c.getInt(idx));
                        } else if (t == long.class || t == Long.class) {
                            f.set(p, c.getLong(idx));
                        } else if (t == boolean.class) {
                            f.set(p, c.getInt(idx) != 0);
                        } else if (t == float.class) {
                            f.set(p, c.getFloat(idx));
                        } else if (t == String.class) {
                            f.set(p, c.getString(idx));
                        }
                    } catch (IllegalAccessException ignored) {
                    }
                }
                list.add(p);
            }
        }
        return list;
    }
}
