/*
 * Collects image sources through the builder, then compresses them one by one on the calling
 * thread, returning one file per source in input order. For each source it picks a target file in
 * the cache directory, either a random name or the renamer's name. It then checks the optional
 * filter and the CompressStrategy size threshold, and either runs ImageCompressor or returns a
 * File for the untouched original path. Each source is closed after use. A main-looper handler
 * turns message codes 0, 1 and 2 into listener success, start and error callbacks.
 */
package com.selvanex.mobile.component.compressor;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Transform bitmap task
 */
public class CompressTask implements Handler.Callback {
    /**
     * Chooses PNG over JPEG output in ImageCompressor; it is not set from the builder, so it keeps
     * the boolean default of false.
     */
    private boolean usePng;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread posts
     * the messages.
     */
    private Handler mHandler;
    private CompressFilter filter;

    /**
     * Null or empty means the default directory is resolved on first use; the resolved path is
     * then stored here and reused for later sources.
     */
    private String cacheDir;
    private FileRenamer renamer;
    private List<VipModuleImpl> sources;
    private IapModuleHost listener;
    private int compressQuality;
    private int leastCompressSize;
    private boolean downSample;

    /**
     * Copies the builder's configuration, so later builder changes do not affect this task, except
     * that the sources list is shared.
     */
    private CompressTask(CompressTaskBuilder builder) {
        this.cacheDir = builder.cacheDir;
        this.renamer = builder.renamer;
        this.sources = builder.sources;
        this.listener = builder.listener;
        this.leastCompressSize = builder.leastCompressSize;
        this.compressQuality = builder.compressQuality;
        this.downSample = builder.downSample;
        this.filter = builder.filter;

        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Static accessors give CompressRunnable and the builder access to private members of a given
     * task.
     */
    static Handler getHandler(CompressTask task) {
        return task.mHandler;
    }

    static File compressSourceOf(CompressTask task, Context context, VipModuleImpl source) throws IOException {
        return task.compressSource(context, source);
    }

    /**
     * The finally block releases the source even when compression throws.
     */
    private File compressSource(Context context, VipModuleImpl source) throws IOException {
        try {
            return compressToFile(context, source);
        } finally {
            source.close();
        }
    }

    /**
     * Compresses the source into the cache dir, or returns the original file when the
     * filter rejects it or it is too small to be compressed.
     *
     * @param context The application
     */
    private File compressToFile(Context context, VipModuleImpl source) throws IOException {
        // Only the SINGLE strategy is used; it supplies the output suffix, the size check and the
        // rotation handling.
        CompressStrategy strategy = CompressStrategy.SINGLE;
        // The random temp file is always computed and is then replaced when a renamer is present.
        File file = newTempFile(context, strategy.suffixOf(source));

        //Check if there is a file name changed
        if (renamer != null) {
            // The renamer receives the full source path, and its result is appended under cacheDir
            // as given.
            String finalFileName = renamer.rename(source.getPath());
            file = cacheFileNamed(context, finalFileName);
        }

        if (filter != null) {
            // Both conditions must hold; when the filter rejects the path, the size check is
            // skipped by short-circuit evaluation.
            boolean willCompress = filter.accept(source.getPath()) && strategy.needCompress(leastCompressSize, source.getPath());
            if (willCompress) {
                return new ImageCompressor(source, file, usePng, compressQuality, downSample).compress();
            } else {
                // The original file is returned without being copied, so the caller may receive a
                // path outside the cache directory.
                return new File(source.getPath());
            }
        } else {
            return strategy.needCompress(leastCompressSize, source.getPath())
                    ? new ImageCompressor(source, file, usePng, compressQuality, downSample).compress()
                    : new File(source.getPath());
        }
    }

    /**
     * default cache dir + random image name
     *
     * @param context The application
     * @param suffix  If suffix is null, by the default
     * @return File
     */
    private File newTempFile(Context context, String suffix) {
        // Lazily resolves the default directory the first time a path is needed when none was
        // configured.
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = defaultCacheDir(context).getAbsolutePath();
        }

        // The name is the millisecond time followed by a random number from 0 to 999 and the
        // suffix. For example, time 123456, random 0.4237 and no suffix give
        // cacheDir/123456423.jpg.
        String temp = cacheDir + "/" + System.currentTimeMillis()
                + (int) (Math.random() * 1000) + (TextUtils.isEmpty(suffix) ? ".jpg" : suffix);
        return new File(temp);
    }

    /**
     * Used to cache the specified image
     *
     * @param context        The application
     * @param finalImageName Specified image name
     * @return The temporary cache of compressed files
     */
    private File cacheFileNamed(Context context, String finalImageName) {
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = defaultCacheDir(context).getAbsolutePath();
        }

        // The name is appended after a slash with no check or sanitising.
        String temp = cacheDir + "/" + finalImageName;
        return new File(temp);
    }

    private File defaultCacheDir(Context context) {
        // Prefers a subdirectory of external cache storage and falls back to the app's internal
        // cache directory when that cannot be made.
        File dir = makeDiskCacheDir(context, "luban_disk_cache");
        return dir != null ? dir : context.getCacheDir();
    }

    private static File makeDiskCacheDir(Context context, String uniqueName) {
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            File cacheDir = new File(externalCacheDir, uniqueName);
            // mkdirs returns false when the directory already exists, so the second check still
            // accepts an existing directory.
            if (cacheDir.mkdirs() || (cacheDir.exists() && cacheDir.isDirectory())) {
                return cacheDir;
            }
        } else {
            // The error is logged only when the tag is loggable at ERROR level.
            if (Log.isLoggable("Compressor", Log.ERROR)) {
                Log.e("Compressor", "default disk cache dir is null");
            }
        }
        return null;
    }

    static List<File> compressAll(CompressTask task, Context context) throws IOException {
        return task.compressRemaining(context);
    }

    /**
     * Each source is removed from the list after it succeeds. If one throws, the exception
     * propagates and the results gathered so far are lost, while that source and the ones after it
     * stay in the list.
     */
    private List<File> compressRemaining(Context context) throws IOException {
        List<File> results = new ArrayList<>();
        Iterator<VipModuleImpl> iterator = sources.iterator();
        while (iterator.hasNext()) {
            results.add(compressSource(context, iterator.next()));
            iterator.remove();
        }
        return results;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // With no listener the message is ignored. Returning false lets Handler run its own
        // handleMessage as well.
        if (listener == null) return false;

        // Codes match those posted by CompressRunnable: 0 success with a File, 1 start, 2 error
        // with a Throwable.
        switch (msg.what) {
            case 0:
                listener.onSuccess((File) msg.obj);
                break;
            case 1:
                listener.onStart();
                break;
            case 2:
                listener.onError((Throwable) msg.obj);
                break;
        }
        return false;
    }

    /**
     * Returns a builder to configure a new {@link CompressTask}.
     *
     * @param context The application
     */
    public static CompressTaskBuilder with(Context context) {
        return new CompressTaskBuilder(context);
    }

    /**
     * Defaults: a threshold of 100 passed to needCompress, quality 60, no downsampling, no filter
     * or renamer, and the default cache directory.
     */
    public static class CompressTaskBuilder {
        private Context context;

        private String cacheDir;
        private FileRenamer renamer;
        private IapModuleHost listener;
        private List<VipModuleImpl> sources;
        private int leastCompressSize = 100;
        private int compressQuality = 60;
        private boolean downSample = false;
        private CompressFilter filter;

        /**
         * The context is kept for opening content URIs and for resolving cache directories during
         * compress.
         */
        public CompressTaskBuilder(Context context) {
            this.context = context;
            sources = new ArrayList<>();
        }

        /**
         * The URI stream is opened lazily through the content resolver. getPath returns only the
         * URI's path component, which is what the filter, the renamer and the size check see.
         */
        public CompressTaskBuilder addUri(Uri uri) {
            sources.add(new InputSource() {
                @Override
                public InputStream openInternal() throws IOException {
                    return context.getContentResolver().openInputStream(uri);
                }

                @Override
                public String getPath() {
                    return uri.getPath();
                }
            });
            return this;
        }

        /**
         * Each openInternal call opens a new FileInputStream on the file; the absolute path serves
         * as the source path.
         */
        public CompressTaskBuilder addFile(File file) {
            sources.add(new InputSource() {
                @Override
                public InputStream openInternal() throws IOException {
                    return new FileInputStream(file);
                }

                @Override
                public String getPath() {
                    return file.getAbsolutePath();
                }
            });
            return this;
        }

        /**
         * The path string is used as given, both for opening and as the source path.
         */
        public CompressTaskBuilder addPath(final String path) {
            sources.add(new InputSource() {
                @Override
                public InputStream openInternal() throws IOException {
                    return new FileInputStream(path);
                }

                @Override
                public String getPath() {
                    return path;
                }
            });
            return this;
        }

        /**
         * Do compress image when image size greater than {@code leastCompressSize}.
         *
         * @param size the size
         */
        public CompressTaskBuilder setLeastCompressSize(int size) {
            this.leastCompressSize = size;
            return this;
        }

        /**
         * The quality of the compressed image
         *
         * @param quality range(1~100)
         */
        public CompressTaskBuilder setCompressQuality(int quality) {
            // Out-of-range values are ignored silently, so for example 0 or 150 leaves the
            // previous quality, by default 60.
            if (quality < 1 || quality > 100) return this;
            this.compressQuality = quality;
            return this;
        }

        /**
         * Throws on the first unsupported element; elements before it have already been added to
         * sources.
         */
        public <T> CompressTaskBuilder addAll(List<T> listData) {
            for (Object o : listData) {
                if (o instanceof String) {
                    addPath((String) o);
                } else if (o instanceof File) {
                    addFile((File) o);
                } else if (o instanceof Uri) {
                    addUri((Uri) o);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
                }
            }
            return this;
        }

        /**
         * Builds a fresh task and compresses every source synchronously on the calling thread.
         */
        public List<File> compress() throws IOException {
            return compressAll(createTask(), context);
        }

        private CompressTask createTask() {
            return new CompressTask(this);
        }
    }
}
