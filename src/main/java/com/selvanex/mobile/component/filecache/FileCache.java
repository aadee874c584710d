package com.selvanex.mobile.component.filecache;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * A value of one type kept as JSON in a file named after the cache. With the Absolute strategy
 * the file sits in the directory the caller gives; otherwise in the app's files directory.
 */
public class FileCache<T> {

    public enum CacheStrategy {
        Absolute
    }

    private final File file;
    private final Type type;

    private FileCache(File file, Type type) {
        this.file = file;
        this.type = type;
    }

    /** Writes the value, replacing any earlier one; false when the file cannot be written. */
    public synchronized boolean saveCacheSync(T value) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(value, type, writer);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** The stored value, or null when nothing was stored or the file cannot be read. */
    public synchronized T getCacheSync() {
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final String name;
        private final Type type;
        private CacheStrategy strategy;
        private String dir;

        public Builder(Context context, String name, Type type) {
            this.context = context;
            this.name = name;
            this.type = type;
        }

        public Builder<T> setCacheStrategy(CacheStrategy cacheStrategy, String dir) {
            this.strategy = cacheStrategy;
            this.dir = dir;
            return this;
        }

        public FileCache<T> build() {
            File parent = strategy == CacheStrategy.Absolute && dir != null
                    ? new File(dir) : new File(context.getFilesDir(), "filecache");
            return new FileCache<>(new File(parent, name), type);
        }
    }
}
