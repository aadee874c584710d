/*
 * Stores and reads LogModel rows through DaoManager's DbClient, which each call fetches afresh.
 * queryBefore and deleteUploadedBefore filter on the same inclusive time column, so one cutoff
 * selects a batch and later removes it, along with any newer rows stamped at or below it.
 */
package com.selvanex.rescue.dao;

import android.util.Log;

import com.selvanex.rescue.RescueLogger;
import com.selvanex.rescue.manager.DaoManager;
import com.selvanex.rescue.core.DbClient;
import com.selvanex.rescue.core.DeleteCallback;
import com.selvanex.rescue.core.QueryCallback;
import com.selvanex.rescue.model.LogModel;

public class LogDao{

    public void insert(LogModel model) {
        DbClient httpSQLite = DaoManager.getInstance().getDatabase();
        if (null == httpSQLite){
            return;
        }
        httpSQLite.insert(LogModel.class, model);
    }

    public void queryBefore(long uploadedTime, QueryCallback<LogModel> callback) {
        DbClient httpSQLite = DaoManager.getInstance().getDatabase();
        if (null == callback || null == httpSQLite){
            return;
        }
        // Rows come back in no specified order, unlike the key-path query. If the callback or the
        // database is null, the callback is never invoked.
        httpSQLite.query(LogModel.class, null,
                "time<=?", new String[]{uploadedTime + ""}, null, null, null, null, callback);
    }

    public void deleteUploadedBefore(long uploadedTime, DeleteCallback callback) {
        DbClient httpSQLite = DaoManager.getInstance().getDatabase();
        if (null == callback || null == httpSQLite){
            return;
        }
        if (RescueLogger.enabled) {
            Log.d("Rescue", "LogDaoDelete uploadedTime  = " + uploadedTime);
        }
        httpSQLite.delete(LogModel.class,
                "time<=?",
                new String[]{uploadedTime + ""}, callback);
    }

}
