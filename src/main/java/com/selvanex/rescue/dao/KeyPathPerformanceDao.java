/*
 * Stores and reads key-path performance records through the DbClient held by DaoManager, which
 * each call fetches afresh. queryBefore and deleteUploadedBefore share an inclusive create_time
 * bound, so one timestamp can first select a batch and later remove it.
 */
package com.selvanex.rescue.dao;

import android.util.Log;

import com.selvanex.rescue.RescueLogger;
import com.selvanex.rescue.manager.DaoManager;
import com.selvanex.rescue.core.DbClient;
import com.selvanex.rescue.core.DeleteCallback;
import com.selvanex.rescue.core.QueryCallback;
import com.selvanex.rescue.model.KeyPathPerformanceModel;

public class KeyPathPerformanceDao{

    public void insert(KeyPathPerformanceModel model) {
        DbClient httpSQLite = DaoManager.getInstance().getDatabase();
        // With no database yet, the record is dropped without error.
        if (null == httpSQLite){
            return;
        }
        httpSQLite.insert(KeyPathPerformanceModel.class, model);
    }

    public void queryBefore(long uploadedTime, QueryCallback<KeyPathPerformanceModel> callback) {
        DbClient httpSQLite = DaoManager.getInstance().getDatabase();
        if (null == callback || null == httpSQLite){
            return;
        }
        // The bound is inclusive and results are ordered by key_path: uploadedTime 1000 matches a
        // row created at 1000. Results arrive only through the callback.
        httpSQLite.query(KeyPathPerformanceModel.class, null,
                "create_time<=?", new String[]{String.valueOf(uploadedTime)}, null, null, "key_path ASC", null, callback);
    }

    public void deleteUploadedBefore(long uploadedTime, DeleteCallback callback) {
        DbClient httpSQLite = DaoManager.getInstance().getDatabase();
        // A null callback skips the delete entirely, not just the notification.
        if (null == callback || null == httpSQLite){
            return;
        }
        if (RescueLogger.enabled) {
            Log.d("Rescue", "LogDaoDelete uploadedTime  = " + uploadedTime);
        }
        httpSQLite.delete(KeyPathPerformanceModel.class,
                "create_time<=?",
                new String[]{uploadedTime + ""}, callback);
    }

}
