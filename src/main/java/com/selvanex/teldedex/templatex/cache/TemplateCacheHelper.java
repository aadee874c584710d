package com.selvanex.teldedex.templatex.cache;

import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.tencent.mmkv.MMKV;

/**
 * Times of the last successful template-centre request per request key; a key expires two hours
 * after its last update.
 */
public class TemplateCacheHelper {
    private static final long EXPIRE_MS = 2 * 60 * 60 * 1000L;
    private static MMKV store;
    private static boolean unavailable;

    /**
     * Null when MMKV's native library cannot be loaded: then no time is kept, and every key
     * counts as expired.
     */
    private static synchronized MMKV store() {
        if (store == null && !unavailable) {
            try {
                // Initialised here as HttpResponseCache does, when nothing has done it yet.
                if (TextUtils.isEmpty(MMKV.getRootDir())) {
                    MMKV.initialize(VideoMasterBaseApplication.getBaseApplication());
                }
                store = MMKV.mmkvWithID("template_request_time");
            } catch (UnsatisfiedLinkError e) {
                unavailable = true;
                Log.w("TemplateCacheHelper", "no MMKV: request times are not kept", e);
            }
        }
        return store;
    }

    /**
     * Joins the api name and its parameters into one key.
     */
    public static String buildKey(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            if (builder.length() > 0) {
                builder.append('_');
            }
            builder.append(part);
        }
        return builder.toString();
    }

    public static boolean isExpired(String key) {
        return getAge(key) >= EXPIRE_MS;
    }

    public static long getAge(String key) {
        MMKV kv = store();
        return System.currentTimeMillis() - (kv == null ? 0L : kv.decodeLong(key, 0L));
    }

    public static void updateTimestamp(String key) {
        MMKV kv = store();
        if (kv != null) {
            kv.encode(key, System.currentTimeMillis());
        }
    }
}
