package com.selvanex.teldedex.templatex.cache;

import com.tencent.mmkv.MMKV;

/**
 * Times of the last successful template-centre request per request key; a key expires two hours
 * after its last update.
 */
public class TemplateCacheHelper {
    private static final long EXPIRE_MS = 2 * 60 * 60 * 1000L;
    private static MMKV store;

    private static synchronized MMKV store() {
        if (store == null) {
            store = MMKV.mmkvWithID("template_request_time");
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
        return System.currentTimeMillis() - store().decodeLong(key, 0L);
    }

    public static void updateTimestamp(String key) {
        store().encode(key, System.currentTimeMillis());
    }
}
