/*
 * Loads bitmaps for ImageViews through a BitmapCache, which must be set with setImageCache before
 * anything loads: with no cache, loadImage returns null and every task returns no drawable.
 * loadImage works on the calling thread and checks three places in order: the memory drawable
 * cache, then the cached bitmap (read with an expiry when cacheExpiry is positive), then a local
 * file decoded by the subclass's processBitmap. BitmapWorkerTask follows the same path in the
 * background. It also counts failures per key in a static map, applies an optional BitmapProcessor
 * and effect, and binds the result with a transition only if the view still points at that task.
 * setPauseWork(true) cancels the tasks recorded in activeTasks and makes running tasks give up at
 * their next check.
 */
package com.selvanex.teldedex.common.bitmapfun.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.selvanex.teldedex.common.bitmapfun.BitmapCache;
import com.selvanex.teldedex.common.bitmapfun.BitmapEffect;
import com.selvanex.teldedex.common.bitmapfun.BitmapRecycler;
import com.selvanex.teldedex.common.bitmapfun.DefaultBitmapEffect;
import com.selvanex.teldedex.common.bitmapfun.RecyclingBitmapDrawable;
import com.selvanex.teldedex.common.bitmapfun.RecyclingImageView;
import com.selvanex.teldedex.sdk.util.executor.CancellableTask;
import com.selvanex.teldedex.sdk.util.executor.SerialExecutor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * This class wraps up completing some arbitrary long running work when loading
 * a bitmap to an ImageView. It handles things like using a memory
 * cache, running the work in a background thread and setting a fallback
 * image.
 */
public abstract class ImageWorker {
    /**
     * One executor shared by every ImageWorker instance; the constructor points each worker's
     * taskExecutor at it.
     */
    private static final Executor executor = new SerialExecutor("ImageWork", 2, 10, 5);
    protected int mode = 0;
    protected BitmapCache imageCache;
    protected int reqWidth;
    protected int reqHeight;
    protected Context context;
    /**
     * Passed to the bitmap effect as its key whenever an effect is applied.
     */
    private String currentKey = null;
    /**
     * A value of 1 selects DefaultBitmapEffect in the background task; any other value applies no
     * effect.
     */
    private int imageEffect;
    /**
     * When positive, cache reads go through loadBitmapWithExpiry with this value; the
     * constructor's 0 makes them use plain loadBitmap.
     */
    private long cacheExpiry;
    /**
     * 0 sets the drawable directly, 2 cross-fades from the drawable already shown, and any other
     * value, including the default 1, fades in from transparent.
     */
    private int transitionMode;
    protected int imageWidth;
    protected int imageHeight;
    /**
     * Static, so failure counts are shared by all workers; keyed by the data's string form and
     * removed again once processBitmap succeeds for that key.
     */
    private static Map<String, Long> failCounts = Collections.synchronizedMap(new LinkedHashMap<String, Long>());
    private static long sequence = 0;

    /**
     * Maps a task id to its task; weak references do not keep a task reachable, so entries may
     * yield null and are skipped when work is paused.
     */
    private Map<Long, WeakReference<BitmapWorkerTask>> activeTasks;
    private int alpha;
    private Executor taskExecutor;
    /**
     * Read by tasks before loading, after loading and again before binding; any of these checks
     * seeing true makes the task drop its result.
     */
    private boolean pauseWork;

    protected int threadCount;
    private Bitmap defaultBitmap;
    /**
     * Only owned bitmaps are handed to BitmapRecycler when they are replaced or cleared.
     */
    private boolean defaultBitmapOwned;
    private Bitmap resourceBitmap;
    /**
     * Same ownership rule as defaultBitmapOwned, for the bitmap decoded in setPlaceholderResource.
     */
    private boolean resourceBitmapOwned;
    protected int decodeFlags;

    /**
     * Sets reqWidth and reqHeight; imageWidth and imageHeight keep their constructor values of 640
     * and 480.
     */
    public void setImageSize(int imageWidth, int imageHeight) {
        reqWidth = imageWidth;
        reqHeight = imageHeight;
    }

    /**
     * The cache stays null until setImageCache is called, so loading does nothing before that.
     */
    public ImageWorker(Context context) {
        this.cacheExpiry = 0;
        this.decodeFlags = 196610;
        this.pauseWork = false;
        this.transitionMode = 1;
        this.imageWidth = 640;
        this.imageHeight = 480;
        this.cacheName = "None";
        this.threadCount = 10;
        this.defaultBitmap = null;
        this.defaultBitmapOwned = false;
        this.resourceBitmap = null;
        this.resourceBitmapOwned = false;
        this.activeTasks = new LinkedHashMap();
        this.alpha = 255;
        this.taskExecutor = executor;
        // Holding the application context rather than the caller's keeps a shorter-lived context
        // such as an Activity from being kept reachable by this long-lived worker.
        this.context = context.getApplicationContext();
    }

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }

    /**
     * Returns the bitmap for the given data, taken from the cache or decoded from a local file,
     * and shows it in the ImageView when one is given.
     *
     * @param data The key or local path of the image.
     * @param imageView The ImageView to bind the image to, may be null.
     */
    public Bitmap loadImage(Object data, ImageView imageView) {
        // Null data returns at once and leaves the view unchanged.
        if (data == null) {
            return null;
        }

        Bitmap bitmap = null;
        if (imageCache != null) {
            // A drawable already in memory is bound and its bitmap returned with no decoding at
            // all.
            BitmapDrawable value = imageCache.getDrawable(String.valueOf(data));
            if(value != null) {
                if (imageView != null) {
                    setImageDrawableSafely(imageView, value, data);
                }
                return value.getBitmap();
            }

            // Records whether the bitmap came from the cache, so that only a freshly decoded
            // bitmap is written back by cacheBitmap.
            boolean existsBitmap = false;
            if (cacheExpiry > 0) {
                bitmap = imageCache.loadBitmapWithExpiry(String.valueOf(data), cacheExpiry);
            } else {
                bitmap = imageCache.loadBitmap(String.valueOf(data));
            }

            if (bitmap != null && !bitmap.isRecycled()) {
                existsBitmap = true;
            }
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = null;
                try {
                    String key = String.valueOf(data);
                    File cacheFile = new File(key);
                    if (cacheFile.isFile() && cacheFile.exists()) {
                        bitmap = processBitmap(data);
                    }
                } catch (Exception e) {
                    // unreadable local file: go on without a bitmap
                }
            }

            RecyclingBitmapDrawable drawable = null;
            if (bitmap != null && !bitmap.isRecycled()) {
                if (!existsBitmap) {
                    cacheBitmap(data, bitmap);
                }

                drawable = new RecyclingBitmapDrawable(context.getResources(), bitmap);
                // Storing the wrapper means the next call for the same data is answered by the
                // drawable lookup above.
                imageCache.putDrawable(String.valueOf(data), drawable);
            }

            if (imageView != null) {
                if (drawable != null) {
                    setImageDrawableSafely(imageView, drawable, data);
                } else {
                    // With nothing loaded the view is cleared, so it cannot keep showing an image
                    // bound for earlier data.
                    imageView.setImageBitmap(null);
                }
            }
        }

        return bitmap;
    }

    public Bitmap getCachedBitmap(Object data) {
        if (imageCache == null) {
            return null;
        }
        // A memory hit is returned as an immutable copy, so recycling inside the cache does not
        // affect the caller; on a miss, whatever loadBitmap returns is passed on without copying
        // here.
        Bitmap bitmap = imageCache.getBitmap(String.valueOf(data));
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap.copy(bitmap.getConfig(), false);
        }
        return imageCache.loadBitmap(String.valueOf(data));
    }

    /**
     * Prefers the drawable reported by an OriginalDrawableProvider when that is an AsyncDrawable,
     * otherwise falls back to the view's current drawable; anything that is not an AsyncDrawable
     * yields null.
     */
    private static BitmapWorkerTask findBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = null;

            if (imageView instanceof OriginalDrawableProvider) {
                drawable = ((OriginalDrawableProvider) imageView).getOriDrawable();
            }

            if (!(drawable instanceof AsyncDrawable)) {
                drawable = imageView.getDrawable();
            }

            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getTask();
            }
        }

        return null;
    }

    /**
     * A view that can report the drawable it was originally given.
     */
    public interface OriginalDrawableProvider {
        Drawable getOriDrawable();
    }

    /**
     * A custom Drawable that holds a reference to the worker task loading the image,
     * so that only the task still attached to an ImageView binds its result.
     */
    public static class AsyncDrawable extends BitmapDrawable {
        private WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public BitmapWorkerTask getTask() {
            // Null both when no reference is held and when the task has been collected.
            return bitmapWorkerTaskReference != null ? bitmapWorkerTaskReference.get() : null;
        }

        @Override
        public void draw(Canvas canvas) {
            // Any Throwable raised while drawing is swallowed, so a failed draw does not propagate
            // out of the view's draw pass.
            try {
                super.draw(canvas);
            } catch (Throwable e) {
                // drawing failures are ignored
            }
        }
    }

    /**
     * The background task that loads the image for one ImageView.
     */
    public class BitmapWorkerTask extends CancellableTask {
        /**
         * Set from the first parameter when loading starts; used later as the binding data and as
         * the key to drop from the cache.
         */
        private Object data;
        private WeakReference<ImageView> imageViewRef;
        private BitmapProcessor processor;
        /**
         * True only after this task built and stored a new drawable, so clearBitmapFromCache
         * evicts just the entries this task itself created.
         */
        private boolean bitmapProcessed;
        /**
         * Passed to Process.setThreadPriority on the worker thread at the start of loading.
         */
        private int priority;
        private boolean downloadFailed;
        private long taskId;

        /**
         * The task reads the cache, settings and failure counts through this reference, which is
         * used without a null check.
         */
        ImageWorker imageWorker;

        public long getTaskId() {
            return this.taskId;
        }

        /**
         * Background processing.
         */
        public RecyclingBitmapDrawable loadBitmap(Object... params) {
            try {
                // A failure to change the thread priority is ignored and loading continues.
                android.os.Process.setThreadPriority(priority);
            } catch (Throwable ignore) {
            }

            try {
                if (imageWorker.imageCache == null) {
                    return null;
                }
                // getAttachedImageView is null once the view has been given a drawable for another
                // task, so the work is abandoned before any cache access.
                if (isCancelled() || getAttachedImageView() == null || imageViewRef.get() == null) {
                    return null;
                }
                if (ImageWorker.isPauseWork(imageWorker)) {
                    return null;
                }
            } catch (Throwable e) {
                return null;
            }

            Object param = params[0];
            try {
                data = param;
                final String dataString = String.valueOf(param);
                // A cached drawable is marked in use and returned as is; bitmapProcessed stays
                // false, so discarding it later does not evict it.
                RecyclingBitmapDrawable cached = imageWorker.imageCache.getDrawable(String.valueOf(data));
                if (cached != null) {
                    cached.setInUse(true);
                    return cached;
                }

                Bitmap bitmap;
                if (ImageWorker.getCacheExpiry(imageWorker) > 0) {
                    bitmap = imageWorker.imageCache.loadBitmapWithExpiry(dataString, ImageWorker.getCacheExpiry(imageWorker));
                } else {
                    bitmap = imageWorker.imageCache.loadBitmap(dataString);
                }
                // Distinguishes a cache hit from a fresh decode, which decides below whether the
                // processor runs and whether putBitmap is called.
                boolean fromCache = bitmap != null;

                // Checked again because reading the cache may have taken long enough for the view
                // to be reused or work to be paused.
                if (!isCancelled() && getAttachedImageView() != null && imageViewRef.get() != null && !ImageWorker.isPauseWork(imageWorker)) {
                    if (bitmap == null) {
                        bitmap = imageWorker.processBitmap(params[0]);
                        if (bitmap == null) {
                            downloadFailed = true;
                            // Example: the first failure stores 0 + 1 = 1; the fourth stores 3 + 1
                            // = 4, which exceeds 3 and triggers the fallback.
                            long failCount = (ImageWorker.getRetryCounts().containsKey(dataString)
                                    ? ((Long) ImageWorker.getRetryCounts().get(dataString)).longValue() : 0L) + 1L;
                            // Keys starting with "http" keep a null bitmap, so nothing is bound;
                            // other keys get a copy of the placeholder or default bitmap.
                            if (failCount > 3) {
                                // after repeated failures local images fall back to the default bitmap
                                if (dataString.startsWith("http")) {
                                    bitmap = null;
                                } else {
                                    bitmap = ImageWorker.getDefaultBitmapCopy(imageWorker);
                                }
                            }
                            // The count is stored even when the fallback is used, so it keeps
                            // growing until a successful decode removes it.
                            ImageWorker.getRetryCounts().put(dataString, failCount);
                        } else if (ImageWorker.getRetryCounts().containsKey(dataString)) {
                            ImageWorker.getRetryCounts().remove(dataString);
                        }
                    }

                    // Rechecked after processBitmap, which may be slow, before the result is
                    // committed to the cache.
                    if (!isCancelled() && getAttachedImageView() != null && imageViewRef.get() != null && !ImageWorker.isPauseWork(imageWorker)) {
                        if (bitmap == null) {
                            return null;
                        }

                        Bitmap result;
                        // Only freshly decoded bitmaps go through the processor; without a
                        // processor they are stored by putBitmap, while cache hits are used
                        // unchanged.
                        if (!fromCache) {
                            if (processor != null) {
                                result = processor.transform(data, bitmap);
                            } else {
                                imageWorker.imageCache.putBitmap(dataString, bitmap);
                                result = bitmap;
                            }
                        } else {
                            result = bitmap;
                        }
                        // When the processor returned a different bitmap, the source is recycled
                        // because only the transformed one is kept.
                        if (result != bitmap) {
                            bitmap.recycle();
                        }

                        BitmapEffect effect;
                        // The effect runs on whichever bitmap the previous step kept; if it
                        // returns a new bitmap, the input is recycled and replaced.
                        if (ImageWorker.getImageEffect(imageWorker) != 1) {
                            effect = null;
                        } else {
                            effect = new DefaultBitmapEffect();
                        }
                        if (effect != null) {
                            Bitmap applied = effect.apply(result, ImageWorker.getCurrentKey(imageWorker));
                            if (applied != null && applied != result) {
                                result.recycle();
                                result = applied;
                            }
                        }

                        RecyclingBitmapDrawable drawable = new RecyclingBitmapDrawable(imageWorker.context.getResources(), result);
                        imageWorker.imageCache.putDrawable(dataString, drawable);
                        // Marks the cached drawable as this task's own, so discarding the result
                        // also evicts it.
                        bitmapProcessed = true;
                        return drawable;
                    }

                    // The view went away or work paused after decoding, so the bitmap is recycled
                    // instead of being bound.
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return null;
                }

                // Reached when the view went away or work paused before processBitmap ran; the
                // bitmap read from the cache, if any, is recycled.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (Throwable e) {
                // any failure while loading yields no drawable
            }
            return null;
        }

        @Override
        public Object doInBackground(Object[] params) {
            return loadBitmap(params);
        }

        /**
         * Called from onCancelled: releases the drawable and removes the task from activeTasks
         * without touching the view.
         */
        public void finishTask(RecyclingBitmapDrawable result) {
            clearBitmapFromCache(result);
            ImageWorker.cancelTaskFor(imageWorker, this);
        }

        public void updateImageView(RecyclingBitmapDrawable value) {
            // Checked once more on the result callback; this early return releases the drawable
            // but does not remove the task from activeTasks.
            if (isCancelled() || getAttachedImageView() == null || imageViewRef.get() == null || ImageWorker.isPauseWork(imageWorker)) {
                clearBitmapFromCache(value);
                return;
            }

            try {
                ImageView imageView = getAttachedImageView();
                if (value != null && imageView != null) {
                    // Bound through the worker's transition mode, with the task's data passed on
                    // to the view.
                    imageWorker.setImageWithTransition(imageView, value, data);
                }else{
                    clearBitmapFromCache(value);
                }
            } catch (Exception e) {
                clearBitmapFromCache(value);
                e.printStackTrace();
            }
            // On every path past the early return, the task is removed from activeTasks after
            // binding or releasing.
            ImageWorker.cancelTaskFor(imageWorker, this);

        }

        @Override
        public void onPostExecute(Object value) {
            updateImageView((RecyclingBitmapDrawable) value);
        }

        @Override
        public void onCancelled(Object value) {
            finishTask((RecyclingBitmapDrawable) value);
        }

        private void clearBitmapFromCache(RecyclingBitmapDrawable value) {
            if (value == null) {
                return;
            }

            // The cache entry is removed only when this task created it, so a drawable found
            // already cached stays cached.
            if (bitmapProcessed && data != null) {
                imageWorker.imageCache.removeDrawable(String.valueOf(data));
            }

            // The isCached flag is set and then cleared, leaving the drawable marked neither
            // cached nor in use.
            value.setIsCached(true);
            value.setIsCached(false);
            value.setInUse(false);
        }

        /**
         * Returns the ImageView associated with this task as long as the ImageView's task still
         * points to this task as well. Returns null otherwise.
         */
        private ImageView getAttachedImageView() {
            final ImageView imageView = imageViewRef != null ? imageViewRef.get() : null;
            final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

            // Identity comparison: a view rebound to a newer task makes this older task see null.
            if (this == bitmapWorkerTask) {
                return imageView;
            }

            return null;
        }
    }

    /**
     * Produces the bitmap for the given data when it is not cached; may return null.
     *
     * @param data
     * @return The bitmap, or null if none could be produced.
     */
    public abstract Bitmap processBitmap(Object data);

    public abstract Bitmap decodeBitmapFromFile(String path, int width, int height);

    public abstract Bitmap decodeThumbnail(String path, int width, int height);

    /**
     * Transforms a bitmap after it has been loaded.
     */
    public interface BitmapProcessor {
        /**
         * @param data The data the bitmap was loaded for.
         * @param bitmap The loaded bitmap.
         * @return The transformed bitmap.
         */
        abstract Bitmap transform(Object data, Bitmap bitmap);
    }

    /**
     * Sets the bitmap used for local images that repeatedly failed to load.
     *
     * @param resId
     */
    public void setPlaceholderResource(int resId) {
        // Synchronized with copyDefaultBitmap and clearCache; the new resource is decoded first,
        // and only then is an owned old bitmap handed to BitmapRecycler.
        synchronized (this) {
            Bitmap oldBitmap = (resourceBitmap != null && resourceBitmapOwned) ? resourceBitmap : null;
            resourceBitmap =
                    BitmapFactory.decodeResource(context.getResources(), resId);

            resourceBitmapOwned = true;
            if (oldBitmap != null) {
                BitmapRecycler.recycleLater(oldBitmap);
            }
        }
    }

    public void setTransitionMode(int mode) {
        this.transitionMode = mode;
    }

    public void setImageWithTransition(ImageView imageView, BitmapDrawable drawable, Object data) {
        if (imageView == null)
            return;

        // Mode 0 sets the drawable with no animation.
        if (transitionMode == 0) {
            setImageDrawableSafely(imageView, drawable, data);
        } else if (transitionMode != 2) {
            // Any mode other than 0 and 2 fades the new drawable in over 200 ms from a transparent
            // layer.
            final TransitionDrawable td =
                    new TransitionDrawable(new Drawable[]{
                            new ColorDrawable(imageView.getContext().getResources().getColor(android.R.color.transparent)),
                            drawable});
            setImageDrawableSafely(imageView,  td, data);
            td.startTransition(200);
        } else {
            // Mode 2 cross-fades over 200 ms from what the view already shows, or from transparent
            // when it shows nothing.
            Drawable currentDrawable = imageView.getDrawable();

            if (currentDrawable == null) {
                currentDrawable = new ColorDrawable(imageView.getContext().getResources().getColor(android.R.color.transparent));
            }

            final TransitionDrawable td =
                    new TransitionDrawable(new Drawable[]{
                            currentDrawable,
                            drawable});
            setImageDrawableSafely(imageView, td, data);
            td.startTransition(200);
        }
    }

    private static void setImageDrawableSafely(ImageView imageView, Drawable drawable, Object data) {
        if (imageView == null)
            return;

        // A RecyclingImageView also receives the data the drawable was loaded for; other views get
        // only the drawable.
        if(imageView instanceof RecyclingImageView) {
            ((RecyclingImageView) imageView).setImageDrawable(drawable, data);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }

    public void setImageCache(BitmapCache cacheCallback) {
        imageCache = cacheCallback;
    }

    protected String cacheName;

    /**
     * Stores the bitmap in the cache under the data's key.
     *
     * @param data
     * @param bitmap
     */
    public String cacheBitmap(Object data, Bitmap bitmap) {
        // Returns null when any input is unusable, otherwise whatever putBitmap returns for the
        // data's string key.
        if (bitmap == null || bitmap.isRecycled() ||
                imageCache == null || data == null) {
            return null;
        }

        return imageCache.putBitmap(String.valueOf(data), bitmap);
    }

    /**
     * Static entry point used by BitmapWorkerTask to reach the worker's private cancelTask.
     */
    public static void cancelTaskFor(ImageWorker imageWorker, BitmapWorkerTask bitmapWorkerTask) {
        imageWorker.cancelTask(bitmapWorkerTask);
    }

    /**
     * Removes the task from the active tasks.
     */
    private void cancelTask(BitmapWorkerTask task) {
        if (task != null) {
            // Only forgets the task by its id; the task itself is not cancelled here.
            activeTasks.remove(task.getTaskId());
        }
    }

    /**
     * Clears the image cache.
     */
    public void flushCache(boolean removeFromDisk) {
        // Empties the cache through the same clear call as clearCache, without pausing work or
        // releasing the default bitmaps.
        if (imageCache != null) {
            imageCache.clear();
        }
    }

    public void clearCache() {
        synchronized (this) {
            // Pausing first cancels the recorded tasks and makes running ones drop their results;
            // the pause remains until setPauseWork(false) is called.
            setPauseWork(true);
            if (imageCache != null) {
                imageCache.clear();
            }
            if (defaultBitmap != null && defaultBitmapOwned) {
                BitmapRecycler.recycleLater(defaultBitmap);
                defaultBitmapOwned = false;
                defaultBitmap = null;
            }

            if (resourceBitmap != null && resourceBitmapOwned) {
                BitmapRecycler.recycleLater(resourceBitmap);
                resourceBitmap = null;
                resourceBitmapOwned = false;
            }
        }
    }

    public void removeFromCache(Object data, boolean memory) {
        if (imageCache != null) {
            // Removes the entry under the data's string key, the same key format used when
            // storing.
            imageCache.remove(String.valueOf(data));
        }
    }

    public static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        return findBitmapWorkerTask(imageView);
    }

    private Bitmap copyDefaultBitmap() {
        synchronized (this) {
            if (resourceBitmap == null && defaultBitmap == null) {
                return null;
            }

            // The placeholder resource wins over defaultBitmap; a copy is returned so that
            // recycling the task's result touches only the copy, never the shared source.
            Bitmap srcBitmap = resourceBitmap != null ? resourceBitmap : defaultBitmap;
            return srcBitmap.copy(srcBitmap.getConfig(), false);
        }
    }

    public void setPauseWork(boolean pauseWork) {
        this.pauseWork = pauseWork;
        if (pauseWork && activeTasks.size() > 0) {
            // Keys are copied into a separate set first, so the removals inside the loop do not
            // disturb iteration; a failure while copying is swallowed and leaves the set partly
            // filled or empty.
            Set<Long> keys = new HashSet<>();
            try {
                keys.addAll(activeTasks.keySet());
            } catch (Exception e) {

            }

            Iterator it = keys.iterator();
            while (it.hasNext()) {
                Long key = (Long) it.next();
                WeakReference<BitmapWorkerTask> taskWeakReference = activeTasks.remove(key);
                if (taskWeakReference == null) {
                    continue;
                }

                BitmapWorkerTask task = taskWeakReference.get();
                if (task == null) {
                    continue;
                }
                if (task.isCancelled()) {
                    continue;
                }
                // Tasks already collected or already cancelled are skipped; the rest receive
                // cancel(false).
                task.cancel(false);
            }

            // Cleared afterwards so that no entries remain, including any skipped above; setting
            // the flag back to false does not restart cancelled tasks.
            activeTasks.clear();
        }
    }

    public void setDecodeFlags(int flags) {
        this.decodeFlags = flags;
    }

    /**
     * Returns the shared static map untyped, so callers cast each value to Long.
     */
    public static Map getRetryCounts() {
        return failCounts;
    }

    /**
     * These static accessors let BitmapWorkerTask read the worker's private settings through its
     * imageWorker reference.
     */
    public static boolean isPauseWork( ImageWorker imageWorker) {
        return imageWorker.pauseWork;
    }

    public static int getImageEffect(ImageWorker imageWorker) {
        return imageWorker.imageEffect;
    }

    public static long getCacheExpiry(ImageWorker imageWorker) {
        return imageWorker.cacheExpiry;
    }

    public static String getCurrentKey(ImageWorker imageWorker) {
        return imageWorker.currentKey;
    }

    public static Bitmap getDefaultBitmapCopy(ImageWorker imageWorker) {
        return imageWorker.copyDefaultBitmap();
    }

}
