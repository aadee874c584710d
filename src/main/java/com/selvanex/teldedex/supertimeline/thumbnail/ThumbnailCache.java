/*
 * Keeps one loader per registered timeline target and a per-file cache of decoded frames keyed by
 * millisecond time. A caller gets a bitmap at once: the exact cached frame, the nearest earlier
 * cached whole second, or a placeholder, and any missing frame is queued for background loading.
 * addClip registers a target and counts how many registered targets use its file; removeClip
 * cancels the target's queued tasks and evicts the file's frames once that count reaches zero,
 * either at once or after 2 s. Background tasks load bitmaps through the ThumbnailListener given
 * to setLoader, store them with putFrame, and call release on the target. Without a loader, frames
 * and placeholders come back null.
 */
package com.selvanex.teldedex.supertimeline.thumbnail;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selvanex.teldedex.supertimeline.thumbnail.model.BitMapPoolMode;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi.ThumbnailCallback;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi.ThumbnailTarget;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;


import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.EditorDrawableIds;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

class ThumbnailCache {
    /**
     * volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile ThumbnailCache instance = null;
    /**
     * Keyed by the target's equals/hashCode, so equal targets share one ClipLoader.
     */
    private ConcurrentHashMap<ThumbnailTarget, ClipLoader> clipLoaders = new ConcurrentHashMap<>();
    private Bitmap defaultBitmap;
    /**
     * Keyed by file path and shared by every registered target that uses that file.
     */
    private ConcurrentHashMap<String, FileEntry> fileEntries = new ConcurrentHashMap<>();
    private Bitmap gifPlaceholder;
    private ThumbnailThreadPool executor = new ThumbnailThreadPool();
    /**
     * Null until setLoader is called and again after release; every user checks for null first.
     */
    private ThumbnailListener loader;
    private Bitmap placeholder;

    /**
     * Serves frames for one target. Its data is read once at construction, but getFrame's Gif
     * check reads the target's current data.
     */
    public class ClipLoader {
        ThumbnailTarget clip;
        TimeLineBeanData data;
        /**
         * Time of the last refresh done while more tasks for this target were queued; it starts at
         * 0, so the first check passes.
         */
        long lastLogTime;

        /**
         * Truncates the listener's frame time to a whole second, e.g. 2750 becomes 2000; returns 0
         * with no listener.
         */
        private long frameTimeOf(TimeLineBeanData tlbd, long requestT) {
            if (ThumbnailCache.this.loader != null) {
                return (ThumbnailCache.this.loader.getFrameTime(tlbd, requestT) / 1000) * 1000;
            }
            return 0;
        }

        public ClipLoader(ThumbnailTarget clip) {
            this.clip = clip;
            this.data = clip.getTimeLineBeanData();
            try {
                // Queues the first frame as soon as the loader exists. With reqTime 0 the task
                // gets the highest priority, 5; executor errors are ignored.
                ThumbnailCache.this.executor.execute(new ThumbnailLoadTask(clip, 0L, frameTimeOf(this.data, 0)));
            } catch (Throwable th) {
            }
        }

        /**
         * Rounds to the nearest second with ties going down, so 2600 gives 3000 and 2500 gives
         * 2000. A result at or past the total time steps back one second, e.g. total 3000 with cut
         * 3000 gives 2000.
         */
        private Bitmap loadFrameAt(long wallTime) {
            if (this.data.clipType == 1) {
                return ThumbnailCache.this.getDefaultBitmap();
            }
            // Round to the nearest whole second
            int frameSec = (int) (wallTime / 1000);
            if (((int) (wallTime % 1000)) > 500) {
                frameSec++;
            }
            long frameCutTime = (long) (frameSec * 1000);
            if (frameCutTime >= this.clip.getTotalTime()) {
                frameCutTime -= 1000;
            }
            long representTime = frameTimeOf(this.data, frameCutTime);
            // Clip type 2 skips the file check; any other clip whose file is missing gets the
            // broken-picture placeholder.
            if (this.data.clipType != 2 && !new File(this.data.filePath).exists()) {
                return ThumbnailCache.this.getGifPlaceholder();
            }
            // The rounded time sets the task priority, while the listener's frame time is used for
            // the cache lookup and the task key.
            FrameResult frameResult = ThumbnailCache.this.findCachedFrame(this.data.filePath, representTime);
            submitLoad(frameResult, frameCutTime, representTime);
            if (!(frameResult == null || frameResult.bitmap == null)) {
                return frameResult.bitmap;
            }
            return ThumbnailCache.this.getPlaceholder();
        }

        /**
         * Queues a load unless the lookup was an exact hit, so both a missing file entry and a
         * fallback frame trigger one.
         */
        private void submitLoad(FrameResult frameResult, long requestTime, long frameTime) {
            if (frameResult == null || !frameResult.found) {
                try {
                    ThumbnailCache.this.executor.execute(new ThumbnailLoadTask(this.clip, requestTime, frameTime));
                } catch (Throwable e) {
                }
            }
        }

        /**
         * Unlike loadFrameAt, this checks file existence for every clip type except type 1, and it
         * always uses frame time 0 without asking the listener.
         */
        private Bitmap loadFirstFrame() {
            File f = new File(this.data.filePath);
            if (this.data.clipType == 1) {
                return ThumbnailCache.this.getDefaultBitmap();
            }
            if (!f.exists()) {
                return ThumbnailCache.this.getGifPlaceholder();
            }
            FrameResult frameResult = ThumbnailCache.this.findCachedFrame(this.data.filePath, 0);
            submitLoad(frameResult, 0, 0);
            if (!(frameResult == null || frameResult.bitmap == null)) {
                return frameResult.bitmap;
            }
            return ThumbnailCache.this.getPlaceholder();
        }

        /**
         * For Gif the time wraps, so a total of 4000 with wallTime 9500 gives 1500; a zero total
         * maps to 0 and avoids dividing by zero.
         */
        public Bitmap getFrame(long wallTime) {
            if (this.clip.getTimeLineBeanData().bitMapPoolMode == BitMapPoolMode.Gif) {
                if (this.clip.getTotalTime() == 0) {
                    wallTime = 0;
                } else {
                    wallTime %= this.clip.getTotalTime();
                }
            }
            switch (this.data.bitMapPoolMode) {
                case Gif:
                case Video:
                    return loadFrameAt(wallTime);
                case Pic:
                    return loadFirstFrame();
                default:
                    return null;
            }
        }
    }

    /**
     * refCount counts the distinct registered targets using the file. putFrame adds each stored
     * time to times and keeps that list sorted.
     */
    public class FileEntry {
        ConcurrentHashMap<Long, Bitmap> frames = new ConcurrentHashMap();
        AtomicInteger refCount = new AtomicInteger();
        List<Long> times = Collections.synchronizedList(new ArrayList());
    }

    /**
     * found is true only for an exact time hit; bitmap may instead hold an earlier fallback frame,
     * or be null.
     */
    public class FrameResult {
        Bitmap bitmap;
        boolean found;

        public FrameResult(boolean found, Bitmap bitmap) {
            this.found = found;
            this.bitmap = bitmap;
        }
    }

    /**
     * A one-off load for a caller's callback that neither reads nor fills the frame cache. The
     * callback is not called when no listener is set.
     */
    public class OriginalLoadTask extends ThumbnailTask {
        public ThumbnailCallback callback;
        private TimeLineBeanData data;
        private String key;
        private long time;

        public OriginalLoadTask(TimeLineBeanData data, ThumbnailCallback callback, long time) {
            this.callback = callback;
            this.time = time;
            this.data = data;
            // The "Original" prefix keeps this key distinct from a ThumbnailLoadTask key for the
            // same time and path.
            this.key = "Original" + time + ":" + data.filePath;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public int getPriority() {
            return -1;
        }

        @Override
        public void run() {
            if (ThumbnailCache.this.loader != null) {
                Bitmap bitmap = ThumbnailCache.this.loader.loadBitmap(this.data, this.time);
                this.callback.onThumbnailLoaded(bitmap);
            }
        }
    }

    public class ThumbnailLoadTask extends ThumbnailTask {
        public ThumbnailTarget clip;
        private int priority;
        private long reqTime;
        private long time;
        private String key;

        public ThumbnailLoadTask(ThumbnailTarget clip, long reqTime, long time) {
            this.clip = clip;
            this.reqTime = reqTime;
            this.time = time;
            // The first frame gets the highest priority, then every 9 s, then every 3 s
            this.priority = reqTime == 0 ? 5 : reqTime % 9000 == 0 ? 3 : reqTime % 3000 == 0 ? 2 : 1;
            // Frame time plus path, so tasks from different targets on the same file share a key.
            this.key = time + ":" + clip.getTimeLineBeanData().filePath;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public int getPriority() {
            return this.priority;
        }

        /**
         * Same format as keyOf, which removeClip passes to removeTasksByKey.
         */
        public String getClipKey() {
            return ThumbnailCache.this.keyOf(this.clip);
        }

        /**
         * Reuses an exact cached hit, otherwise loads and stores the frame. A null bitmap is not
         * stored by putFrame, so later lookups queue the frame again.
         */
        @Override
        public void run() {
            Bitmap bitmap = null;
            TimeLineBeanData data = this.clip.getTimeLineBeanData();
            FrameResult entry = ThumbnailCache.this.findCachedFrame(data.filePath, this.time);
            if (entry != null && entry.found) {
                bitmap = entry.bitmap;
            }
            if (bitmap == null) {
                if (ThumbnailCache.this.loader != null) {
                    bitmap = ThumbnailCache.this.loader.loadBitmap(data, this.time);
                }
                ThumbnailCache.this.putFrame(data.filePath, this.time, bitmap);
            }
            ClipLoader cl = ThumbnailCache.this.clipLoaders.get(this.clip);
            // The target was removed after this task was queued, so nothing is refreshed.
            if (cl == null) {
                return;
            }
            // While more tasks for this clip are queued, refresh at most every 3 s
            if (ThumbnailCache.this.executor.isTargetQueued(this.clip)) {
                if (System.currentTimeMillis() - cl.lastLogTime > 3000) {
                    cl.lastLogTime = System.currentTimeMillis();
                    this.clip.release();
                    for (ThumbnailTarget gkey : ThumbnailCache.this.clipLoaders.keySet()) {
                        // Because the map key is matched by equals, the registered key can be an
                        // equal but different instance from this task's target, and it is released
                        // as well.
                        if (gkey != this.clip && gkey.equals(this.clip)) {
                            gkey.release();
                        }
                    }
                    return;
                }
                return;
            }
            this.clip.release();
            for (ThumbnailTarget gkey2 : ThumbnailCache.this.clipLoaders.keySet()) {
                if (gkey2 != this.clip && gkey2.equals(this.clip)) {
                    gkey2.release();
                }
            }
        }
    }

    private ThumbnailCache() {
    }

    /**
     * Double-checked locking: only the first call takes the lock to build the instance.
     */
    public static ThumbnailCache getInstance() {
        if (instance == null) {
            synchronized (ThumbnailCache.class) {
                if (instance == null) {
                    instance = new ThumbnailCache();
                }
            }
        }
        return instance;
    }

    /**
     * Errors thrown by the executor are ignored.
     */
    public void submitTask(ThumbnailTask task) {
        if (this.executor != null) {
            try {
                this.executor.execute(task);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Targets without data or a path are ignored. A repeat add of an equal target returns early,
     * so refCount is raised once per target.
     */
    public void addClip(ThumbnailTarget clip) {
        synchronized (this) {
            if (clip.getTimeLineBeanData() != null && !TextUtils.isEmpty(clip.getTimeLineBeanData().filePath)) {
                if (this.clipLoaders.containsKey(clip)) {
                    return;
                }
                this.clipLoaders.put(clip, new ClipLoader(clip));
                FileEntry fileEntry = this.fileEntries.get(clip.getTimeLineBeanData().filePath);
                if (fileEntry == null) {
                    fileEntry = new FileEntry();
                    this.fileEntries.put(clip.getTimeLineBeanData().filePath, fileEntry);
                }
                fileEntry.refCount.getAndIncrement();
            }
        }
    }

    /**
     * Does nothing for a target that is not registered, so refCount is never lowered twice for it.
     */
    public void removeClip(ThumbnailTarget clip, boolean immediate) {
        synchronized (this) {
            if (clip.getTimeLineBeanData() != null && !TextUtils.isEmpty(clip.getTimeLineBeanData().filePath)) {
                if (this.clipLoaders.containsKey(clip)) {
                    this.clipLoaders.remove(clip);
                    this.executor.removeTasksByKey(keyOf(clip));
                    FileEntry fileEntry = this.fileEntries.get(clip.getTimeLineBeanData().filePath);
                    if (fileEntry != null) {
                        fileEntry.refCount.getAndDecrement();
                        if (fileEntry.refCount.get() <= 0) {
                            final String filePath = clip.getTimeLineBeanData().filePath;
                            // The delayed path runs evictIfUnused after 2000 ms on the io
                            // scheduler. That call checks refCount again, so a target re-added
                            // within the window keeps the cached frames.
                            if (immediate) {
                                evictIfUnused(filePath);
                            } else {
                                // Evict after 2 s if the file is still unreferenced then
                                Observable.just(Boolean.valueOf(true)).subscribeOn(Schedulers.io()).delay(2000, TimeUnit.MILLISECONDS).observeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        ThumbnailCache.this.evictIfUnused(filePath);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty path throws. Pic always loads time 0, and an unhandled mode calls back null on the
     * caller's thread.
     */
    public void requestThumbnail(TimeLineBeanData data, ThumbnailCallback callback, long time) {
        if (TextUtils.isEmpty(data.filePath)) {
            throw new IllegalArgumentException("不能为空");
        }
        switch (data.bitMapPoolMode) {
            case Gif:
            case Video:
                ThumbnailTask originalLoadTask = new OriginalLoadTask(data, callback, time);
                this.executor.execute(originalLoadTask);
                return;
            case Pic:
                ThumbnailTask originalLoadTask2 = new OriginalLoadTask(data, callback, 0);
                this.executor.execute(originalLoadTask2);
                return;
            default:
                callback.onThumbnailLoaded(null);
                return;
        }
    }

    /**
     * Created on first use from the listener. It stays null until a listener is set, and release
     * resets it.
     */
    private Bitmap getPlaceholder() {
        if (this.placeholder == null && this.loader != null) {
            this.placeholder = this.loader.getBitmap(EditorDrawableIds.super_timeline_ouc_default);
        }
        return this.placeholder;
    }

    private Bitmap getGifPlaceholder() {
        if (this.gifPlaceholder == null && this.loader != null) {
            this.gifPlaceholder = this.loader.getBitmap(EditorDrawableIds.super_timeline_pic_default_crack);
        }
        return this.gifPlaceholder;
    }

    private Bitmap getDefaultBitmap() {
        if (this.defaultBitmap == null && this.loader != null) {
            this.defaultBitmap = this.loader.getDefaultBitmap();
        }
        return this.defaultBitmap;
    }

    /**
     * Targets not registered through addClip get the placeholder.
     */
    public Bitmap getFrame(ThumbnailTarget clip, long wallTime) {
        if (clip.getTimeLineBeanData() == null || TextUtils.isEmpty(clip.getTimeLineBeanData().filePath)) {
            return getPlaceholder();
        }
        ClipLoader cl = this.clipLoaders.get(clip);
        if (cl != null) {
            return cl.getFrame(wallTime);
        }
        return getPlaceholder();
    }

    /**
     * Removes the entry only when no registered target uses the file, then tells the listener to
     * release its data for that key; errors are ignored.
     */
    private synchronized void evictIfUnused(String filePath) {
        try {
            if (this.fileEntries != null) {
                FileEntry fileEntry = this.fileEntries.get(filePath);
                if (!(fileEntry == null || fileEntry.refCount.get() > 0)) {
                    this.fileEntries.remove(filePath);
                    if (this.loader != null) {
                        this.loader.releaseKey(filePath);
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    public void setLoader(ThumbnailListener loader) {
        this.loader = loader;
    }

    /**
     * Clearing instance makes the next getInstance build a fresh cache. A task that is already
     * running finds loader null and skips loading.
     */
    public void release() {
        if (this.executor != null) {
            try {
                this.executor.removeCreateTasks();
            } catch (Throwable th) {
            }
        }
        this.clipLoaders.clear();
        this.fileEntries.clear();
        this.loader = null;
        this.placeholder = null;
        this.gifPlaceholder = null;
        this.defaultBitmap = null;
        instance = null;
    }

    /**
     * Uses the class simple name and hashCode, so two equal targets of the same class with equal
     * hashes share task keys.
     */
    private String keyOf(ThumbnailTarget clip) {
        return clip.getClass().getSimpleName() + "_" + clip.hashCode();
    }

    /**
     * With no file entry the result is null. Otherwise a miss truncates to the second and steps
     * back 1000 ms down to 0: for 3400 with only 1000 cached, it tries 3000, 2000, then 1000 and
     * returns that frame with found false.
     */
    private FrameResult findCachedFrame(String filePath, long time) {
        FrameResult frameResult;
        synchronized (this) {
            FileEntry fileEntry = this.fileEntries.get(filePath);
            if (fileEntry == null) {
                frameResult = null;
            } else {
                boolean found = true;
                Bitmap bitmap = fileEntry.frames.get(Long.valueOf(time));
                if (bitmap == null) {
                    // Fall back to the nearest cached whole second at or before the time
                    found = false;
                    time = (time / 1000) * 1000;
                    while (time >= 0) {
                        bitmap = fileEntry.frames.get(Long.valueOf(time));
                        if (bitmap != null) {
                            break;
                        }
                        time -= 1000;
                    }
                }
                frameResult = new FrameResult(found, bitmap);
            }
        }
        return frameResult;
    }

    /**
     * Null bitmaps and paths with no file entry, such as evicted files, are ignored. A repeated
     * time is appended again, and the list is re-sorted on every insert.
     */
    private void putFrame(String filePath, long time, Bitmap bitmap) {
        synchronized (this) {
            if (bitmap != null) {
                FileEntry fileEntry = this.fileEntries.get(filePath);
                if (fileEntry != null) {
                    fileEntry.frames.put(Long.valueOf(time), bitmap);
                    fileEntry.times.add(Long.valueOf(time));
                    Collections.sort(fileEntry.times);
                }
            }
        }
    }
}
