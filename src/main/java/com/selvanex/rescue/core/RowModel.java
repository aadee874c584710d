/*
 * Base model with an _id primary-key column mapped to rowId. Its getContentValues repeats the
 * DbModel reflection but leaves out any column named _id or with an empty name, and because it is
 * final, every subclass keeps that behavior.
 */
package com.selvanex.rescue.core;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Field;

/**实体类
 */

public class RowModel extends DbModel {

    /**
     * rowId is still filled on reads, because DbModel.getModels maps every Column field, _id
     * included.
     */
    @Column(name = "_id", primaryKey = true)
    public long rowId;

    /**
     * 由实体生成键值对
     */
    @Override
    public final ContentValues getContentValues() throws IllegalArgumentException, IllegalAccessException {
        ContentValues contentValues = new ContentValues();
        Class<?> cls = getClass();
        while (cls != Object.class) {
            Field[] fields = cls.getDeclaredFields();
            if(fields != null && fields.length > 0){
                for (Field field : fields) {
                    if(field != null){
                        Column column = field.getAnnotation(Column.class);
                        if (column != null) {
                            String key = column.name();
                            // Empty names are dropped here, as getModels also skips them on read.
                            if(TextUtils.isEmpty(key)){
                                continue;
                            }
                            // Skipping _id keeps rowId out of insert and replace values, so a new
                            // model whose rowId is 0 does not write 0 into the _id column.
                            if("_id".equals(key)){
                                continue;
                            }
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
                                contentValues.put(key, (int)((char)field.get(this)));
                            } else if (type == boolean.class) {
                                contentValues.put(key, (boolean)field.get(this));
                            } else {
                                // Non-primitive fields become JSON strings through Gson, and
                                // getModels reads them back using the field's declared type.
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

}
