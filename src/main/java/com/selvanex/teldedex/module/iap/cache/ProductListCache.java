/*
 * Stores each user's purchase list as a serialized object file under external storage and reads it
 * back only while it is still fresh. save writes a CacheEntry to a file named by user id. load
 * reads the file for the signed-in user from UserServiceProxy, not for the userId argument. It
 * accepts that entry only when the stored user equals the argument and the entry has not expired
 * against the given timestamp.
 */
package com.selvanex.teldedex.module.iap.cache;

import android.os.Environment;
import android.text.TextUtils;

import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.utils.ObjectFileUtils;
import com.selvanex.teldedex.router.user.UserServiceProxy;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ProductListCache {

    /**
     * Computed once at class load; each cache file is this path plus "_" plus the user id, built
     * in cacheKey.
     */
    private static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "VMS" + File.separator + "local_iap_cache" + File.separator;

    /**
     * Returns silently without writing when the user id is empty, the timestamp is zero or
     * negative, or the list is null or empty.
     */
    public static void save(String userId, long timeStamp, List<Purchase2> products) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (timeStamp <= 0) {
            return;
        }
        if (products == null || products.isEmpty()) {
            return;
        }
        CacheEntry entry = new CacheEntry(userId, timeStamp, products);
        ObjectFileUtils.writeObjectToFile(
                entry,
                cacheKey(userId)
        );
    }

    /**
     * Rejects an entry when the argument user id is empty, or when the entry is null, has an empty
     * user, a non-positive timestamp, or no products.
     */
    private static boolean isCacheValid(String userId, long timeStamp, CacheEntry entry) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (entry == null) {
            return false;
        }
        if (TextUtils.isEmpty(entry.userId)) {
            return false;
        }
        if (entry.timeStamp <= 0) {
            return false;
        }
        if (entry.products == null || entry.products.isEmpty()) {
            return false;
        }
        // The entry expires a number of hours after it was written
        Date date = new Date(entry.timeStamp);
        Calendar workDate = Calendar.getInstance();
        workDate.setTime(date);
        workDate.add(Calendar.HOUR, IapManager.getInstance().getVersionCode());
        // For example, with an entry written at time T and getVersionCode() of 2, the expiry is T
        // + 7,200,000 ms. A timeStamp of T + 7,200,000 still passes, because the check uses >=,
        // but T + 7,200,001 fails.
        return userId.equals(entry.userId) && (workDate.getTime().getTime() - timeStamp) >= 0;
    }

    private static String cacheKey(String userId) {
        return CACHE_PATH + "_" + userId;
    }

    /**
     * Returns the stored list itself, or null when no file exists, the file holds no CacheEntry,
     * or validation fails.
     */
    public static List<Purchase2> load(String userId, long timeStamp) {
        CacheEntry entry = readEntry();
        if (entry == null) {
            return null;
        }
        if (isCacheValid(userId, timeStamp, entry)) {
            return entry.products;
        } else {
            return null;
        }
    }

    /**
     * A null read, or an object of any other type, yields null rather than a ClassCastException.
     */
    private static CacheEntry readEntry() {
        Object obj = ObjectFileUtils.readObjectFromFile(
                cacheKey(
                        UserServiceProxy.getUserId()
                )
        );
        if (obj instanceof CacheEntry) {
            return (CacheEntry) obj;
        }
        return null;
    }

    /**
     * The fields are package-private and are read directly by isCacheValid and load.
     */
    public static class CacheEntry implements Serializable {
        String userId;
        long timeStamp;
        List<Purchase2> products;

        public CacheEntry(String userId, long timeStamp, List<Purchase2> products) {
            this.userId = userId;
            this.timeStamp = timeStamp;
            this.products = products;
        }
    }
}
