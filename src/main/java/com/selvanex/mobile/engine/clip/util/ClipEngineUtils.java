package com.selvanex.mobile.engine.clip.util;

import android.graphics.Bitmap;

import com.selvanex.mobile.engine.entity.VeMSize;

import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QSceneClip;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QAndroidBitmapFactory;
import teldedex.utils.QBitmap;
import teldedex.utils.QBitmapFactory;
import teldedex.utils.QColorSpace;

/**
 * Clip thumbnails and sizes: frames are rendered by the engine's clip into an engine bitmap.
 */
public class ClipEngineUtils {

    /** The clip at index when it is a scene clip, else null. */
    public static QSceneClip getSceneClip(QStoryboard storyboard, int index) {
        QClip clip = storyboard == null ? null : storyboard.getClip(index);
        return clip instanceof QSceneClip ? (QSceneClip) clip : null;
    }
    /** Both sides rounded to multiples of 4, at least 4. */
    public static VeMSize alignSize(int width, int height) {
        return new VeMSize(Math.max(4, (width + 3) / 4 * 4), Math.max(4, (height + 3) / 4 * 4));
    }

    /** A cover size of at most 720 on the long side, aspect kept, even sides. */
    public static VeMSize calcSize(int width, int height) {
        return EngineConfig.fitSize(new VeMSize(width, height), width >= height ? new VeMSize(720, 720 * height / Math.max(width, 1)) : new VeMSize(720 * width / Math.max(height, 1), 720));
    }

    public static int createThumbnailManager(QClip clip, int width, int height, int mode, boolean keyFrameOnly, boolean noWait) {
        return clip == null ? 2 : clip.createThumbnailManager(width, height, mode, 0, keyFrameOnly, noWait);
    }

    public static int createThumbnailManager(QSceneClip clip, int width, int height, int mode, boolean keyFrameOnly, boolean noWait) {
        return createThumbnailManager((QClip) clip, width, height, mode, keyFrameOnly, noWait);
    }

    /** Fills the bitmap with the frame at the time; 0 when the clip can give one. */
    public static int getClipThumbnailByTime(QClip clip, QBitmap bitmap, int time, boolean keyFrameOnly) {
        return clip == null ? 2 : clip.getThumbnail(bitmap, time, keyFrameOnly);
    }

    /** A width x height bitmap of the clip's frame at the time; null without a clip or a frame. */
    public static Object getClipThumbnail(QClip clip, int time, int width, int height, boolean keyFrameOnly, boolean noWait, int mode, boolean recycle, boolean cache) {
        if (clip == null || width <= 0 || height <= 0) {
            return null;
        }
        QBitmap frame = QBitmapFactory.createQBitmapBlank(width, height, QColorSpace.QPAF_RGB32_A8R8G8B8);
        Bitmap bitmap = null;
        if (getClipThumbnailByTime(clip, frame, time, keyFrameOnly) == 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            QAndroidBitmapFactory.transformQBitmapIntoBitmap(frame, bitmap);
        }
        frame.recycle();
        return bitmap;
    }

    public static Object getClipThumbnail(QClip clip, int time, int width, int height, boolean keyFrameOnly, boolean noWait, boolean cache) {
        return getClipThumbnail(clip, time, width, height, keyFrameOnly, noWait, 0, false, cache);
    }

    public static Object renderCover(QClip clip, int time, int width, int height, boolean keyFrameOnly, boolean noWait, boolean cache) {
        return getClipThumbnail(clip, time, width, height, keyFrameOnly, noWait, 0, false, cache);
    }

    public static boolean isElementMuted(QSceneClip clip, int index) {
        return SceneClipUtil.isClipMuted(clip, index);
    }
}
