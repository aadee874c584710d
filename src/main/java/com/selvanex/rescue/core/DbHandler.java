/*
 * Runs the database work for each Message sent to it, on this Handler's thread, choosing insert,
 * update, replace, delete or query by msg.what. Each handler reads the DbRequest in msg.obj and
 * resolves the table name from the model class through TableUtils. It then runs all of the
 * request's items inside one transaction. Results are posted to callbackHandler as Runnables, so
 * callbacks run on that handler's thread, not this one. Write results carry lists of succeeded and
 * failed models, tagged with the same command code as msg.what.
 */
package com.selvanex.rescue.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class DbHandler extends Handler {

    private DatabaseHelper dbHelper;
    private Handler callbackHandler;

    /**
     * Inserts each item's values and puts its model in okModels when a row id comes back, or in
     * errModels on -1. For example, three items where the second breaks a constraint give ok
     * [first, third] and err [second].
     */
    private <T extends DbModel> void handleInsert(Message msg) {
        if(msg == null || msg.obj == null){
            return;
        }
        DbRequest<T> request = (DbRequest<T>)msg.obj;
        String tableName = TableUtils.getTableName(request.modelClass);
        // An unresolved table name or an empty item list returns without notifying the write
        // callback.
        if(TextUtils.isEmpty(tableName) || request.items == null || request.items.size()<=0){
            return;
        }
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        if(database != null) {
            List<T> okModels = new ArrayList<>();
            List<T> errModels = new ArrayList<>();
            database.beginTransaction();
            try{
                for(DbRequest.RequestItem<T> item : request.items){
                    // Items without values are skipped and appear in neither list.
                    if(item == null || item.values == null){
                        continue;
                    }
                    long rowId = database.insert(tableName, null, item.values);
                    if(rowId != -1){
                        okModels.add(item.model);
                    }else {
                        errModels.add(item.model);
                    }
                }
                // Marking success before endTransaction is what commits; endTransaction without it
                // rolls back every statement from the loop.
                database.setTransactionSuccessful();
            }finally {
                // Posting from finally queues the callback even when the loop throws.
                database.endTransaction();
                //noinspection unchecked
                notifyWriteResult(request.writeCallback, 1, request.modelClass, okModels, errModels);
            }
        }
    }

    /**
     * Follows the same flow as handleInsert, but applies each item's where clause and counts an
     * item as ok only if it changed at least one row. For example, an update that matches zero
     * rows puts its model in errModels.
     */
    private <T extends DbModel> void handleUpdate(Message msg) {
        if(msg == null || msg.obj == null){
            return;
        }
        DbRequest<T> request = (DbRequest<T>)msg.obj;
        String tableName = TableUtils.getTableName(request.modelClass);
        if(TextUtils.isEmpty(tableName) || request.items == null || request.items.size()<=0){
            return;
        }
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        if(database != null) {
            List<T> okModels = new ArrayList<>();
            List<T> errModels = new ArrayList<>();
            // This flag becomes true only after setTransactionSuccessful, so an exception in the
            // loop leaves it false.
            boolean committed = false;
            database.beginTransaction();
            try{
                for(DbRequest.RequestItem<T> item : request.items){
                    if(item == null || item.values == null){
                        continue;
                    }
                    long updateRow = database.update(tableName, item.values, item.where, item.whereArgs);
                    if(updateRow > 0){
                        okModels.add(item.model);
                    }else {
                        errModels.add(item.model);
                    }
                }
                database.setTransactionSuccessful();
                committed = true;
            }finally {
                database.endTransaction();
                // After a rollback no update persisted, so every earlier success is moved into
                // errModels.
                if(!committed){
                    errModels.addAll(okModels);
                    okModels.clear();
                }
                //noinspection unchecked
                notifyWriteResult(request.writeCallback, 2, request.modelClass, okModels, errModels);
            }
        }
    }

    /**
     * Works like handleInsert but calls SQLiteDatabase.replace, which deletes a conflicting row
     * before inserting, and reports code 3.
     */
    private <T extends DbModel> void handleReplace(Message msg) {
        if(msg == null || msg.obj == null){
            return;
        }
        DbRequest<T> request = (DbRequest<T>)msg.obj;
        String tableName = TableUtils.getTableName(request.modelClass);
        if(TextUtils.isEmpty(tableName) || request.items == null || request.items.size()<=0){
            return;
        }
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        if(database != null) {
            List<T> okModels = new ArrayList<>();
            List<T> errModels = new ArrayList<>();
            database.beginTransaction();
            try{
                for(DbRequest.RequestItem<T> item : request.items){
                    if(item == null || item.values == null){
                        continue;
                    }
                    long rowId = database.replace(tableName, null, item.values);
                    if(rowId != -1){
                        okModels.add(item.model);
                    }else {
                        errModels.add(item.model);
                    }
                }
                database.setTransactionSuccessful();
            }finally {
                database.endTransaction();
                //noinspection unchecked
                notifyWriteResult(request.writeCallback, 3, request.modelClass, okModels, errModels);
            }
        }
    }

    /**
     * Adds up the rows removed by every item within one transaction and posts the total, with the
     * model class, to deleteCallback.
     */
    private <T extends DbModel> void handleDelete(Message msg) {
        if(msg == null || msg.obj == null){
            return;
        }
        DbRequest<T> request = (DbRequest<T>)msg.obj;
        String tableName = TableUtils.getTableName(request.modelClass);
        if(TextUtils.isEmpty(tableName) || request.items == null || request.items.size()<=0){
            return;
        }
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        if(database != null) {
            int deleteRows = 0;
            database.beginTransaction();
            try{
                for(DbRequest.RequestItem<T> item : request.items){
                    if(item == null){
                        continue;
                    }
                    deleteRows += database.delete(tableName, item.where, item.whereArgs);
                }
                database.setTransactionSuccessful();
            }finally {
                database.endTransaction();
                if(request.deleteCallback != null){
                    // The anonymous Runnable needs an effectively final copy of the running total.
                    final int finalDeleteRows = deleteRows;
                    callbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //noinspection unchecked
                            request.deleteCallback.onDeleteResult(request.modelClass, finalDeleteRows);
                        }
                    });
                }
            }
        }
    }

    /**
     * Turns query rows into model instances and posts them; without a queryCallback the query is
     * not even run.
     */
    private <T extends DbModel> void handleQuery(Message msg) {
        if(msg == null || msg.obj == null){
            return;
        }
        //noinspection unchecked
        DbRequest<T> request = (DbRequest<T>)msg.obj;
        QueryCallback queryCallback = request.queryCallback;
        if(queryCallback == null){
            return;
        }
        String tableName = TableUtils.getTableName(request.modelClass);
        // An unknown table still answers the callback, with null.
        if(TextUtils.isEmpty(tableName)){
            notifyQueryResult(queryCallback, null);
            return;
        }
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        if(database != null) {
            DbRequest.QueryParams param = request.query;
            // The cursor is closed in finally, after it has been converted into models.
            Cursor cursor = database.query(tableName, param.columns, param.selection, param.selectionArgs, param.groupBy, param.having, param.orderBy, param.limit);
            List<T>  models = null;
            try {
                DbModel model = null;
                try {
                    // This instance exists only to call getModels, which creates a new object of
                    // the same runtime class for each row.
                    model = (DbModel)request.modelClass.newInstance();
                } catch (IllegalAccessException | InstantiationException e) {
                    e.printStackTrace();
                }
                // If construction or conversion fails, the exception is printed and models stays
                // null, so the callback gets null rather than a partial list.
                if(model != null){
                    try {
                        //noinspection unchecked
                        models = model.getModels(cursor);
                    } catch (JsonSyntaxException | IllegalArgumentException | IllegalAccessException | InstantiationException ex) {
                        ex.printStackTrace();
                    }
                }
            } finally {
                if(cursor != null){
                    cursor.close();
                }
            }
            // The callback also gets null for a query with no rows, because getModels returns null
            // on an empty cursor.
            notifyQueryResult(queryCallback, models);
        }else {
            notifyQueryResult(queryCallback, null);
        }
    }

    /**
     * Any Throwable the callback raises is printed and absorbed, so it does not escape into
     * callbackHandler's looper.
     */
    private <T extends DbModel> void notifyQueryResult(final QueryCallback<T> queryCallback, final List<T> models) {
        if(queryCallback != null) {
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        queryCallback.onQueryResult(models);
                    }catch (Throwable tr){
                        tr.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * cmd echoes the request code: 1 insert, 2 update, 3 replace.
     */
    private <T extends DbModel> void notifyWriteResult(final WriteCallback writeCallback, final int cmd, final Class<T> modelClass, final List<T> okModels, final List<T> errModels) {
        if(writeCallback != null) {
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        writeCallback.onWriteResult(cmd, modelClass, okModels, errModels);
                    }catch (Throwable tr){
                        tr.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if(msg != null){
                // Codes 1 to 5 map to insert, update, replace, delete and query; any other code is
                // ignored, and anything a handler throws is caught and discarded below.
                switch (msg.what){
                    case 1:
                        handleInsert(msg);
                        break;
                    case 2:
                        handleUpdate(msg);
                        break;
                    case 3:
                        handleReplace(msg);
                        break;
                    case 4:
                        handleDelete(msg);
                        break;
                    case 5:
                        handleQuery(msg);
                        break;
                }
            }
        } catch (Throwable tr) {

        }
    }
}
