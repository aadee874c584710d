package com.selvanex.rescue.core;

/** The table of a model class: its simple class name; null for no class. */
final class TableUtils {
    private TableUtils() {
    }

    static String getTableName(Class<?> modelClass) {
        return modelClass == null ? null : modelClass.getSimpleName();
    }
}
