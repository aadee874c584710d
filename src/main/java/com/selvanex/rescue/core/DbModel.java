/*
 * Maps between model objects and SQLite rows using reflection over fields annotated with Column.
 * It walks from the runtime class up through each superclass below Object. getContentValues turns
 * one instance into ContentValues for insert or replace. getModels turns each cursor row into a
 * new instance of the same runtime class, so subclasses need a no-argument constructor that
 * Class.newInstance can reach. Primitive and String fields map to native column types, and any
 * other field type is stored as a Gson JSON string.
 */
package com.selvanex.rescue.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class DbModel implements Serializable {
    private static final long serialVersionUID = -1369952229466292190L;

    /**
     * 由实体生成键值对
     */
    public ContentValues getContentValues() throws IllegalArgumentException, IllegalAccessException {
        ContentValues contentValues = new ContentValues();
        Class<?> cls = getClass();
        // Subclass fields are read first, then each ancestor's, until Object is reached.
        while (cls != Object.class) {
            Field[] fields = cls.getDeclaredFields();
            if(fields != null && fields.length > 0){
                for (Field field : fields) {
                    if(field != null){
                        Column column = field.getAnnotation(Column.class);
                        if (column != null) {
                            String key = column.name();
                            // setAccessible lets private annotated fields be read.
                            field.setAccessible(true);
                            Class<?> type = field.getType();
                            if(type == long.class) {
                                contentValues.put(key, (Long)field.get(this));
                            } else if(type == int.class) {
                                contentValues.put(key, (Integer)field.get(this));
                            } else if(type == short.class) {
                                contentValues.put(key, (Short)field.get(this));
                            } else if(type == byte.class) {
                                contentValues.put(key, (Byte)field.get(this));
                            } else if(type == float.class) {
                                contentValues.put(key, (Float)field.get(this));
                            } else if(type == double.class) {
                                contentValues.put(key, (Double)field.get(this));
                            } else if(type == String.class) {
                                contentValues.put(key, (String)field.get(this));
                            } else if (type == char.class) {
                                // A char is stored as its numeric code, so 'A' becomes 65, and
                                // getModels reads it back with getInt.
                                contentValues.put(key, (int)((char)field.get(this)));
                            } else if (type == boolean.class) {
                                // getModels restores the boolean as true for any stored integer
                                // above zero.
                                contentValues.put(key, (boolean)field.get(this));
                            } else {
                                // Other types, such as boxed numbers or collections, go through
                                // Gson, and a null field becomes the JSON text null.
                                contentValues.put(key, new Gson().toJson(field.get(this)));
                            }
                        }
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return contentValues;
    }

    /**
     * 由游标结果生成对应的实体列表
     */
    public final <T extends DbModel> List<T> getModels(Cursor cursor) throws JsonSyntaxException, IllegalArgumentException, IllegalAccessException, InstantiationException {
        // A null or empty cursor yields null, not an empty list, so callers must treat null as no
        // rows.
        if(cursor == null || cursor.getCount() <= 0){
            return null;
        }
        List<T> models = new ArrayList<>();
        // Reading starts from the cursor's current position, and a fresh query cursor starts
        // before the first row, so every row is visited.
        while(cursor.moveToNext()){
            // Each row gets a new instance of the receiver's runtime class, which is added to the
            // list before its fields are filled.
            Object object = (T)getClass().newInstance();
            //noinspection unchecked
            models.add((T)object);
            Class<?> cls = getClass();
            while (cls != Object.class) {
                Field[] fields = cls.getDeclaredFields();
                if(fields != null && fields.length > 0){
                    for (Field field : fields) {
                        if(field != null){
                            Column column = field.getAnnotation(Column.class);
                            if (column != null) {
                                String key = column.name();
                                // Columns with an empty name are skipped when reading.
                                if(!TextUtils.isEmpty(key)) {
                                    field.setAccessible(true);
                                    int index = cursor.getColumnIndex(key);
                                    Class<?> type = field.getType();
                                    Object value;
                                    if(type == long.class) {
                                        value = cursor.getLong(index);
                                    } else if(type == int.class) {
                                        value = cursor.getInt(index);
                                    } else if(type == short.class) {
                                        value = cursor.getShort(index);
                                    } else if(type == byte.class) {
                                        // Cursor has no byte getter, so the value is read as an
                                        // int and narrowed; for example, a stored 300 reads back
                                        // as byte 44.
                                        value = (byte)cursor.getInt(index);
                                    } else if(type == float.class) {
                                        value = cursor.getFloat(index);
                                    } else if(type == double.class) {
                                        value = cursor.getDouble(index);
                                    } else if(type == String.class) {
                                        value = cursor.getString(index);
                                    } else if (type == char.class) {
                                        value = (char)cursor.getInt(index);
                                    } else if (type == boolean.class) {
                                        value = cursor.getInt(index) > 0;
                                    } else {
                                        // The JSON text is parsed back into the field's declared
                                        // class, matching the Gson branch of getContentValues.
                                        String json = cursor.getString(index);
                                        value = new Gson().fromJson(json, type);
                                    }
                                    field.set(object, value);
                                }
                            }
                        }
                    }
                }
                cls = cls.getSuperclass();
            }
        }
        return models;
    }
}
