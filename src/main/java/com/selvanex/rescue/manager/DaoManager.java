/*
 * Lazily created singleton that holds the shared DbClient and exposes public fields for the two
 * DAOs.
 */
package com.selvanex.rescue.manager;

import com.selvanex.rescue.dao.KeyPathPerformanceDao;
import com.selvanex.rescue.dao.LogDao;
import com.selvanex.rescue.core.DbClient;

public class DaoManager {

    /**
     * getDatabase() returns this as-is, and every DAO method checks it for null before use.
     */
    private DbClient database = null;

    public LogDao logDao;
    public KeyPathPerformanceDao keyPathPerformanceDao;

    private static DaoManager instance;

    /**
     * Created once, on the first call; the method lock already serializes callers.
     */
    public static synchronized DaoManager getInstance(){
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public DbClient getDatabase(){
        return database;
    }
}
