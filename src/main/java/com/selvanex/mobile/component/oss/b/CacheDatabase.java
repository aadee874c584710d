package com.selvanex.mobile.component.oss.b;

import android.content.SharedPreferences;

import com.selvanex.mobile.component.oss.b.a.CacheRecord;

/**
 * Upload records keyed by taskId, kept in CacheStorage as JSON.
 */
public class CacheDatabase {
    private SharedPreferences preferences;

    public void open() {
        this.preferences = CacheStorage.get();
    }

    public synchronized CacheRecord findRecord(String taskId) {
        if (this.preferences == null || taskId == null) {
            return null;
        }
        return CacheRecord.fromJson(this.preferences.getString(taskId, null));
    }

    public synchronized void insert(CacheRecord record) {
        update(record);
    }

    public synchronized void update(CacheRecord record) {
        if (this.preferences != null && record != null && record.taskId != null) {
            this.preferences.edit().putString(record.taskId, record.toJson()).apply();
        }
    }

    public synchronized void delete(String taskId) {
        if (this.preferences != null && taskId != null) {
            this.preferences.edit().remove(taskId).apply();
        }
    }
}
