package com.selvanex.teldedex.common.cache;

import android.content.Context;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * The last response of a request, kept on disk under its tag and key so that a screen can show it
 * before the request answers.
 */
public class RequestCache<T> {

    private final DiskCache<T> diskCache;

    private RequestCache(DiskCache<T> diskCache) {
        this.diskCache = diskCache;
    }

    /** Emits the cached response, or completes empty when there is none. */
    public Observable<T> observe() {
        return diskCache.loadAsync();
    }

    public T get() {
        return diskCache.load();
    }

    public void put(T value) {
        if (value != null) {
            diskCache.save(value);
        }
    }

    public static class RequestCacheBuilder<T> {
        private final Context context;
        private final Type type;
        private String key = "";
        private String tag = "";

        public RequestCacheBuilder(Context context, Class<T> type) {
            this.context = context;
            this.type = type;
        }

        public RequestCacheBuilder<T> key(String key) {
            this.key = key == null ? "" : key;
            return this;
        }

        public RequestCacheBuilder<T> tag(String tag) {
            this.tag = tag == null ? "" : tag;
            return this;
        }

        public RequestCache<T> build() {
            String name = "request_" + Integer.toHexString((tag + "|" + key).hashCode());
            return new RequestCache<>(new DiskCache.ObjectCacheBuilder<T>(context, name, type).build());
        }
    }
}
