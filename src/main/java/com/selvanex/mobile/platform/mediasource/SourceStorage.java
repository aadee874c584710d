/*
 * Wraps the "xy_media_source" preference store: cached link and response strings, upload and
 * report flags, the stored source type and a generated fingerprint. The string getters and setters
 * and the source-type accessors lock on the instance; the boolean flags are read and written
 * without the lock. The string setters ignore empty values, so a stored cache cannot be cleared
 * through them.
 */
package com.selvanex.mobile.platform.mediasource;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

import unnamed.PrefsHelper;
import unnamed.PrefsStore;

/**
 * 媒体来源相关数据的本地存储
 */
class SourceStorage {

    private PrefsStore prefs;

    public SourceStorage(Context context) {
        prefs = PrefsHelper.getPrefs(context, "xy_media_source");
    }

    public int getSourceType() {
        synchronized (this) {
            // Returns 0 when no type was ever stored.
            return prefs.getInt("media_source_type", 0);
        }

    }

    public void markUploaded() {
        prefs.putBoolean("uploaded", true);
    }

    public void markVcmDeeplink() {
        prefs.putBoolean("vcm_deeplink", true);
    }

    public boolean hasVcmDeeplink() {
        return prefs.getBoolean("vcm_deeplink", false);
    }

    public boolean isTiktokReported() {
        return prefs.getBoolean("is_tiktok_reported", false);
    }

    public boolean hasTiktokReportedKey() {
        // Tells a key that was never written apart from a stored false, which isTiktokReported
        // alone cannot.
        return prefs.contains("is_tiktok_reported");
    }

    public String getFbLinkCache() {
        synchronized (this) {
            return prefs.getString("fblinkcache", "");
        }
    }

    public String getFirebaseLinkCache() {
        synchronized (this) {
            return prefs.getString("firebaselinkcache", "");
        }
    }

    public String getLinkedMeCache() {
        synchronized (this) {
            return prefs.getString("linkedMecache", "");
        }
    }


    public String getUacs2sResponse() {
        synchronized (this) {
            return prefs.getString("uacs2sresponsed", "");
        }
    }

    public String getThirdLinkResponse() {
        synchronized (this) {
            return prefs.getString("thirdlinkresponsed", "");
        }
    }

    public void markThirdCallbackOver() {
        prefs.putBoolean("third_callback_over", true);
    }

    public boolean isThirdCallbackOver() {
        return prefs.getBoolean("third_callback_over", false);
    }

    /**
     * Created on first call as a random UUID, "_" and the current time in milliseconds, then
     * stored. The lock makes concurrent first calls share one value instead of each writing its
     * own.
     */
    public String getFingerprint() {
        synchronized (this) {
            String fingerprint = prefs.getString("xyfingerprint", "");
            if (TextUtils.isEmpty(fingerprint)) {
                long currentTimeMillis = System.currentTimeMillis();
                fingerprint = UUID.randomUUID().toString() + "_" + currentTimeMillis;
                prefs.putString("xyfingerprint", fingerprint);
            }
            return fingerprint;
        }
    }

    public void setTiktokReported(boolean reported) {
        prefs.putBoolean("is_tiktok_reported", reported);
    }

    public boolean hasUploaded() {
        return prefs.getBoolean("uploaded", false);
    }

    public void setFbLinkCache(String cache) {
        synchronized (this) {
            // A null or empty value is skipped and the earlier cache is kept; the other string
            // setters below follow the same rule.
            if (!TextUtils.isEmpty(cache)) {
                prefs.putString("fblinkcache", cache);
            }
        }
    }

    public void setFirebaseLinkCache(String cache) {
        synchronized (this) {
            if (!TextUtils.isEmpty(cache)) {
                prefs.putString("firebaselinkcache", cache);
            }
        }
    }

    public void setUacs2sResponse(String cache) {
        synchronized (this) {
            if (!TextUtils.isEmpty(cache)) {
                prefs.putString("uacs2sresponsed", cache);
            }
        }
    }

    public void setThirdLinkResponse(String cache) {
        synchronized (this) {
            if (!TextUtils.isEmpty(cache)) {
                prefs.putString("thirdlinkresponsed", cache);
            }
        }
    }

    /**
     * Written under the lock with no range check; any int is stored.
     */
    public void setSourceType(int sourceType) {
        synchronized (this) {
            prefs.putInt("media_source_type", sourceType);
        }
    }

}
