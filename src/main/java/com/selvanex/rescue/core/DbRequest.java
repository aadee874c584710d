/*
 * Carries one database operation from DbClient to DbHandler: the model class, the items, the query
 * parameters and the callback that fits the operation. The fields are package-private and set
 * directly.
 */
package com.selvanex.rescue.core;

import android.content.ContentValues;

import java.util.List;

/**数据库请求
 */

@SuppressWarnings("unchecked")
class DbRequest<T extends DbModel> {
    Class<T> modelClass;
    List<RequestItem<T>> items;
    QueryCallback<T> queryCallback;
    QueryParams query;
    WriteCallback writeCallback;
    DeleteCallback deleteCallback;

    public DbRequest() {}

    /**
     * Holds one row's values and model, or one delete's where clause.
     */
    public static class RequestItem<T extends DbModel> {
        T model;
        ContentValues values;
        String where;
        String[] whereArgs;
    }

    public static class QueryParams {
        String[] columns;
        String selection;
        String[] selectionArgs;
        String groupBy;
        String having;
        String orderBy;
        String limit;
    }
}
