package com.selvanex.mobile.engine.clip.util;

import android.text.TextUtils;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import java.io.File;
import java.util.Locale;

import teldedex.engine.base.QRange;
import teldedex.engine.base.QVideoImportParam;
import teldedex.engine.base.QVideoInfo;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QMediaSource;
import teldedex.engine.storyboard.QStoryboard;

/** Engine settings the editor reads, and checks and set-up for media files. */
public class EngineConfig {
    /** checkFile / verify results. */
    public static final int RESULT_OK = 0;
    public static final int RESULT_FILE_MISSING = 2;
    public static final int RESULT_UNSUPPORTED = 3;
    /** Decoder and encoder choice: software. */
    public static final int CODEC_SOFTWARE = 1;
    public static final int DEFAULT_FPS = 30;
    /** Highest frame rate of an export. */
    public static int maxExportFps = 60;
    private static volatile boolean paidFeatureOverride;
    private static volatile boolean paidFeatureEnabled = true;

    public static boolean floatEquals(float a, float b) {
        return Math.abs(a - b) < 1e-4f;
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static int getDecodeType() {
        return CODEC_SOFTWARE;
    }

    public static int getEncodeType() {
        return CODEC_SOFTWARE;
    }

    /** The storyboard's frame rate: that of its first video clip, else 30. */
    public static int getFps(QStoryboard storyboard) {
        if (storyboard != null) {
            for (int i = 0; i < storyboard.getClipCount(); i++) {
                Object info = storyboard.getClip(i).getProperty(QClip.PROP_CLIP_SOURCE_INFO);
                if (info instanceof QVideoInfo && ((QVideoInfo) info).get(QVideoInfo.FORMAT_FRAMERATE) > 0) {
                    return Math.min(((QVideoInfo) info).get(QVideoInfo.FORMAT_FRAMERATE), maxExportFps);
                }
            }
        }
        return DEFAULT_FPS;
    }

    public static boolean isHdEnabled() {
        return true;
    }

    /** Whether paid features are switched on in this build (a set override keeps them on). */
    public static boolean isPaidFeatureEnabled() {
        return paidFeatureOverride || paidFeatureEnabled;
    }

    public static void setPaidFeatureOverride(boolean override) {
        paidFeatureOverride = override;
    }

    /** 0 when the file exists and the platform can read it as media. */
    public static int checkFile(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return RESULT_FILE_MISSING;
        }
        int type = MediaTypeUtils.GetFileMediaType(path);
        if (MediaTypeUtils.IsImageFileType(type)) {
            return RESULT_OK;
        }
        QClip clip = new QClip();
        int res = clip.init(EngineHolder.getEngine(), new QMediaSource(0, false, path));
        clip.unInit();
        return res == 0 ? RESULT_OK : RESULT_UNSUPPORTED;
    }

    public static int checkFilePath(String path) {
        return checkFile(path);
    }

    public static int checkFileEditable(String path) {
        return checkFile(path);
    }

    public static int verify(String path) {
        return checkFile(path);
    }

    public static int getVideoDuration(String path) {
        return MediaTypeUtils.getVideoDuration(path);
    }

    public static QVideoImportParam getVideoImportParam(String path, boolean supportHW, boolean needCheck, boolean has4KLimit) {
        QVideoImportParam param = new QVideoImportParam(supportHW, !has4KLimit, needCheck);
        param.mMaxWidth = has4KLimit ? 1920 : 3840;
        param.mMaxHeight = has4KLimit ? 1080 : 2160;
        param.mSrcFile = path;
        return param;
    }

    /** A storyboard holding the one media file, or null when it cannot be read. */
    public static QStoryboard loadStoryboard(String path) {
        QStoryboard storyboard = new QStoryboard();
        if (storyboard.init(EngineHolder.getEngine(), null) != 0) {
            return null;
        }
        QClip clip = new QClip();
        if (clip.init(EngineHolder.getEngine(), new QMediaSource(0, false, path)) != 0 || storyboard.insertClip(clip, 0) != 0) {
            clip.unInit();
            storyboard.unInit();
            return null;
        }
        return storyboard;
    }

    /** A storyboard of the file trimmed to the range. */
    public static QStoryboard createStoryboard(String path, QRange range) {
        QStoryboard storyboard = loadStoryboard(path);
        if (storyboard != null && range != null) {
            storyboard.getClip(0).setProperty(QClip.PROP_CLIP_RANGE, range);
        }
        return storyboard;
    }

    /** A storyboard of the picked file with its source and trim ranges and rotation applied. */
    public static QStoryboard createStoryboard(TrimedClipItemDataModel item) {
        if (item == null) {
            return null;
        }
        QStoryboard storyboard = loadStoryboard(item.mRawFilePath);
        if (storyboard == null) {
            return null;
        }
        QClip clip = storyboard.getClip(0);
        if (item.mVeRangeInRawVideo != null) {
            QRange range = new QRange(item.mVeRangeInRawVideo.getmPosition(), item.mVeRangeInRawVideo.getmTimeLength());
            clip.setProperty(QClip.PROP_CLIP_SRC_RANGE, range);
            clip.setProperty(QClip.PROP_CLIP_RANGE, range);
        }
        if (item.mTrimVeRange != null && item.mTrimVeRange.getmTimeLength() > 0) {
            clip.setProperty(QClip.PROP_CLIP_RANGE, new QRange(item.mTrimVeRange.getmPosition(), item.mTrimVeRange.getmTimeLength()));
        }
        if (item.mRotate != null && item.mRotate != 0) {
            clip.setProperty(QClip.PROP_CLIP_ROTATION, item.mRotate);
        }
        return storyboard;
    }

    /** The size scaled down (aspect kept) to fit inside the bounds; unchanged when it fits. */
    public static VeMSize fitSize(VeMSize size, VeMSize bounds) {
        if (size == null || bounds == null || size.width <= 0 || size.height <= 0) {
            return size;
        }
        if (size.width <= bounds.width && size.height <= bounds.height) {
            return new VeMSize(size);
        }
        float scale = Math.min(bounds.width / (float) size.width, bounds.height / (float) size.height);
        return new VeMSize(Math.round(size.width * scale) & ~1, Math.round(size.height * scale) & ~1);
    }

    /** The target size fitted inside the stream size; 1080p at most without hardware codecs. */
    public static VeMSize resolveTargetSize(VeMSize targetSize, VeMSize streamSize, boolean supportHW) {
        VeMSize size = targetSize == null ? streamSize : targetSize;
        if (size == null) {
            return null;
        }
        if (streamSize != null && streamSize.width > 0 && streamSize.height > 0) {
            size = fitSize(size, streamSize);
        }
        if (!supportHW) {
            int longSide = Math.max(size.width, size.height);
            int shortSide = Math.min(size.width, size.height);
            if (longSide > 1920 || shortSide > 1080) {
                size = size.width >= size.height ? fitSize(size, new VeMSize(1920, 1080)) : fitSize(size, new VeMSize(1080, 1920));
            }
        }
        return size;
    }

    public static VeMSize resolveOutputSize(VeMSize targetSize, VeMSize streamSize, boolean supportHW) {
        return resolveTargetSize(targetSize, streamSize, supportHW);
    }
}
