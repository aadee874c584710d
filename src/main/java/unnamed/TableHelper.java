package unnamed;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

/**
 * Creates or completes a table from a class's DbMapping annotations: the table is created when it
 * is missing, and columns the class maps but the table lacks are added.
 */
public class TableHelper {

    public static void createTable(Database db, Class<?> entityClass) {
        DbMapping tableMapping = entityClass.getAnnotation(DbMapping.class);
        if (tableMapping == null || tableMapping.table().isEmpty()) {
            return;
        }
        String table = tableMapping.table();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
        boolean first = true;
        for (Field field : entityClass.getDeclaredFields()) {
            String column = columnName(field);
            if (column == null) {
                continue;
            }
            if (!first) {
                sql.append(",");
            }
            first = false;
            sql.append(columnDefinition(field, column));
        }
        sql.append(");");
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        for (Field field : entityClass.getDeclaredFields()) {
            String column = columnName(field);
            if (column == null || existing.contains(column) || field.getAnnotation(DbMapping.class).primaryKey()) {
                continue;
            }
            db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN " + columnDefinition(field, column) + ";");
        }
    }

    private static String columnName(Field field) {
        DbMapping mapping = field.getAnnotation(DbMapping.class);
        if (mapping == null || Modifier.isStatic(field.getModifiers())) {
            return null;
        }
        if (!mapping.name().isEmpty()) {
            return mapping.name();
        }
        if (!mapping.column().isEmpty()) {
            return mapping.column();
        }
        return field.getName();
    }

    private static String columnDefinition(Field field, String column) {
        Class<?> type = field.getType();
        boolean primaryKey = field.getAnnotation(DbMapping.class).primaryKey();
        String sqlType;
        if (type == String.class) {
            sqlType = "TEXT";
        } else if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            sqlType = "REAL";
        } else if (type == byte[].class) {
            sqlType = "BLOB";
        } else {
            sqlType = "INTEGER";
        }
        StringBuilder def = new StringBuilder("\"").append(column).append("\" ").append(sqlType);
        if (primaryKey) {
            def.append(" PRIMARY KEY AUTOINCREMENT");
        } else if (type.isPrimitive()) {
            def.append(" NOT NULL DEFAULT 0");
        }
        return def.toString();
    }
}
