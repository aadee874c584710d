/*
 * Builds a DbRequest for each insert, delete or query call and sends it as a Message to a
 * DbHandler. The DbHandler does the SQLite work and reports back through the callback supplied
 * with the call. Each method returns right after sending, so results arrive later on the
 * callback's thread. The message's what code picks the operation: 1 insert, 4 delete, 5 query.
 */
package com.selvanex.rescue.core;

import android.content.ContentValues;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DbClient {
    private DbHandler dbHandler;
    private boolean ready;

    /**
     * 插入
     */
    public <T extends DbModel> void insert(Class<T> cls, T value) {
        // Passes a null callback, so the outcome of this insert is not reported to anyone.
        insert(cls, value, null);
    }

    /**
     * 插入
     */
    public <T extends DbModel> void insert(Class<T> cls, T value, WriteCallback writeCallback) {
        // A null class or model returns without sending anything, so no callback fires.
        if(cls == null || value == null){
            return;
        }
        //noinspection unchecked
        DbRequest<T> request = new DbRequest();
        request.modelClass = cls;
        ContentValues values = null;
        // A reflection failure is printed and leaves values null, which skips sending, so the
        // write callback is then never called.
        try {
            values = value.getContentValues();
        } catch (IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
        if(values != null){
            List<DbRequest.RequestItem<T>> items = new ArrayList<>();
            //noinspection unchecked
            DbRequest.RequestItem<T> item = new DbRequest.RequestItem();
            item.model = value;
            item.values = values;
            items.add(item);
            request.items = items;
            request.writeCallback = writeCallback;
            Message msg = new Message();
            msg.what = 1;
            msg.obj = request;
            dbHandler.sendMessage(msg);
        }
    }

    /**
     * 删除
     */
    public <T extends DbModel> void delete(Class<T> cls, String where, String[] whereArgs, DeleteCallback deleteCallback) {
        if(cls == null){
            return;
        }
        DbRequest<T> request = new DbRequest<>();
        request.modelClass = cls;
        List<DbRequest.RequestItem<T>> items = new ArrayList<>();
        //noinspection unchecked
        DbRequest.RequestItem<T> item = new DbRequest.RequestItem();
        items.add(item);
        // An empty where and empty whereArgs stay null on the item; a null where clause makes
        // SQLiteDatabase.delete remove every row of the table.
        if(!TextUtils.isEmpty(where)){
            item.where = where;
        }
        if(whereArgs != null && whereArgs.length > 0){
            item.whereArgs = whereArgs;
        }
        request.items = items;
        request.deleteCallback = deleteCallback;
        Message msg = new Message();
        msg.what = 4;
        msg.obj = request;
        dbHandler.sendMessage(msg);
    }

    /**
     * 查询
     */
    public <T extends DbModel> void query(Class<T> cls,
                                          String[] columns,
                                          String selection,
                                          String[] selectionArgs,
                                          String groupBy,
                                          String having,
                                          String orderBy,
                                          String limit,
                                          QueryCallback<T> queryCallback) {
        // Only query checks isReady; when it is false the call returns without sending and
        // queryCallback is not invoked.
        if(!isReady()){
            return;
        }
        DbRequest.QueryParams param = new DbRequest.QueryParams();
        param.columns = columns;
        param.selection = selection;
        param.selectionArgs = selectionArgs;
        param.groupBy = groupBy;
        param.having = having;
        param.orderBy = orderBy;
        param.limit = limit;
        DbRequest<T> request = new DbRequest<>();
        request.modelClass = cls;
        request.queryCallback = queryCallback;
        request.query = param;
        Message msg = dbHandler.obtainMessage();
        msg.what = 5;
        msg.obj = request;
        dbHandler.sendMessage(msg);
    }

    /**
     * 数据库是否可用
     */
    public boolean isReady() {
        boolean ready;
        // Reading under this object's lock makes writes done while holding the same lock visible
        // to this thread.
        synchronized (this) {
            //noinspection UnnecessaryLocalVariable
            ready = this.ready;
        }
        return ready;
    }
}
