/*
 * Decodes single frames of clips into Android bitmaps through the engine, rendering every frame
 * into one QBitmap buffer sized at construction. Clips are built once per path and cached:
 * getThumbnail loads a storyboard file, and getThumbnailFromStoryboard takes a scene clip from a
 * storyboard already in memory. Each successful frame is copied into a new RGB_565 Bitmap. release
 * stops further decoding and recycles the buffer, releaseAll empties the cache, and decodeFrame
 * runs a single decode followed by both cleanups.
 */
package com.selvanex.teldedex.editorx.controller.timeline;

import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QSceneClip;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QAndroidBitmapFactory;
import teldedex.utils.QBitmap;
import teldedex.utils.QBitmapFactory;
import teldedex.utils.QColorSpace;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import com.selvanex.mobile.engine.clip.util.ClipEngineUtils;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.geometry.SizeUtils;

import java.util.concurrent.ConcurrentHashMap;

public class ThumbnailDecoder {
    private QBitmap qBitmap;
    private int width = 0;
    private int height = 0;
    private volatile boolean released = false;
    private ConcurrentHashMap<String, QClip> clipCache = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Long> clipAccessTimes = new ConcurrentHashMap<>();

    /**
     * Takes the shorter side, or 0 for a null size, adds 8 and passes the sum to
     * SizeUtils.roundToMultiple with 4; a 1080 by 1920 clip passes 1088.
     */
    private static int computeThumbnailSize(VeMSize veMSize) {
        int size = 0;
        if (veMSize != null) {
            int clipHeight = veMSize.height;
            int clipWidth = veMSize.width;
            if (clipHeight <= clipWidth) {
                size = clipHeight;
            } else {
                size = clipWidth;
            }
        }
        return SizeUtils.roundToMultiple(size + 8, 4);
    }

    /**
     * Setting the flag first makes both thumbnail getters return null from now on. Cached clips
     * are left alone, so releaseAll is needed to destroy their thumbnail managers.
     */
    public void release() {
        this.released = true;
        if (this.qBitmap != null) {
            this.qBitmap.recycle();
            this.qBitmap = null;
        }
    }

    /**
     * The square request is aligned by the engine, so width and height can differ from
     * thumbnailSize; every later frame is rendered at this aligned size into one 32-bit ARGB
     * buffer.
     */
    public ThumbnailDecoder(int thumbnailSize) {
        VeMSize veMSize = ClipEngineUtils.alignSize(thumbnailSize, thumbnailSize);
        this.width = veMSize.width;
        this.height = veMSize.height;
        this.qBitmap = QBitmapFactory.createQBitmapShareWithAndroidBitmap(this.width, this.height, QColorSpace.QPAF_RGB32_A8R8G8B8);
    }

    private QClip buildClipFromPath(String path) {
        QStoryboard storyboard = EngineConfig.loadStoryboard(path);
        if (storyboard == null) {
            AppLog.log("QStoryboard is null");
            return null;
        }
        int computeThumbnailSize = computeThumbnailSize(ClipEditor.getClipSize(storyboard, 0));
        // Results of 2000 or more are halved before the storyboard's stream size is set as a
        // square of that value.
        if (computeThumbnailSize >= 2000) {
            computeThumbnailSize /= 2;
        }
        StoryboardUtil.setStreamSize(storyboard, new VeMSize(computeThumbnailSize, computeThumbnailSize));
        QClip dataClip = storyboard.getDataClip();
        if (dataClip != null) {
            return dataClip;
        }
        AppLog.log("QClip is null");
        return dataClip;
    }

    private QClip createClipFromScene(QSceneClip qSceneClip) {
        if (qSceneClip == null) {
            AppLog.log("QClip is null");
        }
        // Width and height are aligned again before the scene clip's thumbnail manager is created;
        // a non-zero result returns null, so nothing is cached for that path.
        VeMSize veMSize = ClipEngineUtils.alignSize(this.width, this.height);
        this.width = veMSize.width;
        this.height = veMSize.height;
        int result = ClipEngineUtils.createThumbnailManager(qSceneClip, this.width, this.height, 65538, true, false);
        if (result != 0) {
            AppLog.log("iRes=" + result);
            return null;
        }
        return qSceneClip;
    }

    /**
     * Creates the clip's thumbnail manager on each call and reports true on a non-zero engine
     * result. getThumbnail needs this before every decode because it destroys the manager after
     * each one.
     */
    private boolean isClipBroken(QClip qClip) {
        int result = ClipEngineUtils.createThumbnailManager(qClip, this.width, this.height, 65538, true, false);
        if (result != 0) {
            AppLog.log("iRes=" + result);
            return true;
        }
        return false;
    }

    public void removeClip(String path) {
        synchronized (this) {
            QClip qClip = this.clipCache.get(path);
            if (qClip != null) {
                try {
                    // Errors from destroying the manager are swallowed so that the entry is still
                    // removed.
                    qClip.destroyThumbnailManager();
                } catch (Throwable th) {
                }
                this.clipCache.remove(path);
            }
        }
    }

    private void cacheClipFromStoryboard(String path, QStoryboard qStoryboard, int clipIndex) {
        QSceneClip sceneClip;
        synchronized (this) {
            // Nothing is cached for an empty path, an already cached path or an index with no
            // scene clip. Once a path is cached, later calls reuse that clip even with another
            // storyboard or index.
            if (!TextUtils.isEmpty(path) && !this.clipCache.containsKey(path) && (sceneClip = SceneClipUtil.getSceneClip(qStoryboard, clipIndex)) != null) {
                QClip createClipFromScene = createClipFromScene(sceneClip);
                if (createClipFromScene != null) {
                    this.clipCache.put(path, createClipFromScene);
                }
            }
        }
    }

    private void cacheClipByPath(String path) {
        synchronized (this) {
            if (!TextUtils.isEmpty(path) && !this.clipCache.containsKey(path)) {
                QClip buildClipFromPath = buildClipFromPath(path);
                if (buildClipFromPath != null) {
                    this.clipCache.put(path, buildClipFromPath);
                }
            }
        }
    }

    public Bitmap getThumbnailFromStoryboard(String path, QStoryboard qStoryboard, int clipIndex, int time) {
        if (this.released) {
            return null;
        }
        // Clips built here keep their thumbnail manager between calls, unlike those built by
        // getThumbnail.
        cacheClipFromStoryboard(path, qStoryboard, clipIndex);
        touchKey(path);
        long currentTimeMillis = System.currentTimeMillis();
        QClip qClip = this.clipCache.get(path);
        if (this.qBitmap == null || qClip == null) {
            AppLog.log("qBitmap is null");
            return null;
        }
        // The frame at time is rendered into the shared buffer; a non-zero result returns null and
        // leaves the clip cached.
        int result = ClipEngineUtils.getClipThumbnailByTime(qClip, this.qBitmap, time, false);
        if (result != 0) {
            AppLog.log("getClipThumbnailByTime iRes=" + result + ",qClip=" + qClip + ",rawStart = " + time);
            return null;
        }
        Bitmap createBitmapFromQBitmap = QAndroidBitmapFactory.createBitmapFromQBitmap(this.qBitmap, false);
        if (createBitmapFromQBitmap == null) {
            AppLog.log("createBitmapFromQBitmap bitmap null");
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        // Bitmap.copy returns a new mutable RGB_565 bitmap, so the result is not overwritten when
        // the next decode reuses the buffer.
        Bitmap copy = createBitmapFromQBitmap != null ? createBitmapFromQBitmap.copy(Bitmap.Config.RGB_565, true) : null;
        Log.d("TimelineDecoder", "Taylor decode video time = " + (System.currentTimeMillis() - currentTimeMillis) + "ms,copy=" + (System.currentTimeMillis() - currentTimeMillis2) + "ms,pos=" + time + "," + path);
        return copy;
    }

    public Bitmap getThumbnail(String path, int time) {
        if (this.released) {
            return null;
        }
        cacheClipByPath(path);
        touchKey(path);
        long currentTimeMillis = System.currentTimeMillis();
        QClip qClip = this.clipCache.get(path);
        if (this.qBitmap == null || qClip == null) {
            AppLog.log("qBitmap is null");
            return null;
        } else if (isClipBroken(qClip)) {
            return null;
        } else {
            int result = ClipEngineUtils.getClipThumbnailByTime(qClip, this.qBitmap, time, false);
            if (result != 0) {
                AppLog.log("getClipThumbnailByTime iRes=" + result + ",qClip=" + qClip + ",rawStart = " + time);
                return null;
            }
            // After a successful decode the manager is destroyed, and isClipBroken recreates it on
            // the next call; after a failed decode it stays until removeClip.
            qClip.destroyThumbnailManager();
            Bitmap createBitmapFromQBitmap = QAndroidBitmapFactory.createBitmapFromQBitmap(this.qBitmap, false);
            if (createBitmapFromQBitmap == null) {
                AppLog.log("createBitmapFromQBitmap bitmap null");
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            Bitmap copy = createBitmapFromQBitmap != null ? createBitmapFromQBitmap.copy(Bitmap.Config.RGB_565, true) : null;
            Log.d("TimelineDecoder", "Taylor decode video time = " + (System.currentTimeMillis() - currentTimeMillis) + "ms,copy=" + (System.currentTimeMillis() - currentTimeMillis2) + "ms,pos=" + time + "," + path);
            return copy;
        }
    }

    /**
     * One frame of a picture or animated template at time, decoded by a one-off decoder whose
     * buffer fits the larger of width and height; null when the engine cannot decode it.
     */
    public static Bitmap decodeFrame(String path, int time, float width, float height) {
        // The size is the larger of width and height and at least 1, so 320 by 180 asks for 320
        // before alignment.
        ThumbnailDecoder decoder = new ThumbnailDecoder(Math.max(1, (int) Math.max(width, height)));
        try {
            return decoder.getThumbnail(path, time);
        } finally {
            // Both cleanups sit in finally and run even if decoding throws: releaseAll destroys
            // the cached clip's manager, then release recycles the buffer.
            decoder.releaseAll();
            decoder.release();
        }
    }

    public void releaseAll() {
        synchronized (this) {
            // removeClip takes the same reentrant lock and deletes entries while this loop walks
            // the ConcurrentHashMap keys, which its weakly consistent iterator allows.
            for (String path : this.clipCache.keySet()) {
                removeClip(path);
            }
        }
    }

    private void touchKey(String path) {
    }
}
