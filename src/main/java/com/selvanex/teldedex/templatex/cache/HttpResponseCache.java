/*
 * Caches HTTP response text in MMKV, with one store for each business name and URL. Each store
 * holds a signature that checks whether the content is still the same and a write time for age
 * checks. Every public method gets its store through getStore, which starts MMKV with the context
 * when needed and keeps opened stores in a map that all instances share.
 */
package com.selvanex.teldedex.templatex.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;

/**
 * 为 Http 请求使用KV存储做缓存工具
 */
public class HttpResponseCache {
    private Context context;

    /**
     * Static, so all instances share opened stores; keys are the derived store names.
     */
    private static HashMap<String, MMKV> storeMap = new HashMap<String, MMKV>();

    public HttpResponseCache(Context context) {
        this.context = context;
    }

    /**
     * 初始化缓存对应MMKV类
     */
    private void ensureInitialized() {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null;");
        }
        // MMKV is initialized only when MMKV.getRootDir() returns empty.
        if (TextUtils.isEmpty(MMKV.getRootDir())) {
            Log.d("MivoViaHttpCore", "SampleHttpCache init");
            MMKV.initialize(context);
        }
    }

    /**
     * 根据bizName, url获取对应MMKV
     *
     * @param bizName 业务标识
     * @param url     请求连接地址
     * @return MMKV store
     */
    private MMKV getStore(String bizName, String url) {
        ensureInitialized();
        String name = bizName
                + url.replace("/", "")
                .replace(".", "")
                .replace(":", "");
        MMKV store = storeMap.get(name);
        if (store == null) {
            store = MMKV.mmkvWithID(name);
            storeMap.put(name, store);
        }

        return store;
    }

    /**
     * 获取Info
     *
     * @param signature 根据其判断数据是否变化
     * @return Info
     */
    public String getInfoIfSignatureMatches(String bizName, String url, String signature) {
        MMKV store = getStore(bizName, url);

        String sig = store.decodeString("signature");
        // A null signature never matches, and a store with nothing saved has no matching
        // signature, so both cases return null.
        if (signature != null && signature.equals(sig)) {
            return store.decodeString("info");
        }

        return null;
    }

    /**
     * 判断是否过期
     *
     * @return true:过期
     */
    public boolean isExpired(String bizName, String url) {
        MMKV store = getStore(bizName, url);
        long time = store.decodeLong("time");
        // The entry is expired once its age reaches two hours (7,200,000 ms); a store with no
        // saved time reads 0 and so counts as expired.
        return System.currentTimeMillis() - time >= 2 * 60 * 60 * 1000L;
    }

    /**
     * 获取缓存对应时间
     *
     * @return 缓存对应时间
     */
    public long getAge(String bizName, String url) {
        MMKV store = getStore(bizName, url);
        long time = store.decodeLong("time");
        return System.currentTimeMillis() - time;
    }

    /**
     * 将缓存数据存入MMKV
     */
    public void saveInfo(String bizName, String url, String info, String signature) {
        MMKV store = getStore(bizName, url);

        store.encode("info", info);
        store.encode("signature", signature);
        // The time is stamped at save, so the age in getAge and isExpired runs from the last
        // saveInfo call.
        store.encode("time", System.currentTimeMillis());
    }
}
