package com.selvanex.teldedex.common.cache;

import android.content.Context;

import com.selvanex.mobile.component.filecache.FileCache;

import java.io.File;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * An object of one type kept on disk under a name; the storage is FileCache's JSON file.
 */
public class DiskCache<T> {

    private final FileCache<T> fileCache;
    private final File file;

    private DiskCache(Context context, String name, Type type) {
        File dir = new File(context.getFilesDir(), "diskcache");
        this.file = new File(dir, name);
        this.fileCache = new FileCache.Builder<T>(context, name, type)
                .setCacheStrategy(FileCache.CacheStrategy.Absolute, dir.getAbsolutePath())
                .build();
    }

    /** The stored object, or null when nothing is stored. */
    public T load() {
        return fileCache.getCacheSync();
    }

    /** Emits the stored object on the io scheduler; with nothing stored it fails, so callers fetch instead. */
    public Observable<T> loadAsync() {
        return Observable.<T>create(emitter -> {
            T value = load();
            if (value == null) {
                emitter.onError(new java.io.FileNotFoundException("nothing cached"));
                return;
            }
            emitter.onNext(value);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io());
    }

    public boolean save(T value) {
        return fileCache.saveCacheSync(value);
    }

    public void clear() {
        synchronized (fileCache) {
            file.delete();
        }
    }

    public static class ObjectCacheBuilder<T> {
        private final Context context;
        private final String name;
        private final Type type;

        public ObjectCacheBuilder(Context context, String name, Type type) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.name = name;
            this.type = type;
        }

        public DiskCache<T> build() {
            return new DiskCache<>(context, name, type);
        }
    }
}
