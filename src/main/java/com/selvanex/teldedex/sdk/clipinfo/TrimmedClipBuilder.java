/*
 * Turns a media file path into a TrimedClipItemDataModel ready for import. loadClipInfo opens an
 * engine clip on the file and reads its duration and source resolution. It then asks the engine
 * whether transcoding is needed and in which import format, and reads watermark data when that
 * feature is on. tryGetTrimedClip and tryGetClip both run loadClipInfo, release the clip and copy
 * the gathered values into a new model; they differ only in the range they record.
 * computeTargetSize derives the model's stream size, and exceedsResolutionLimit is a standalone
 * pixel-count check.
 */
package com.selvanex.teldedex.sdk.clipinfo;

import teldedex.engine.base.QRange;
import teldedex.engine.base.QUtils;
import teldedex.engine.base.QVideoImportParam;
import teldedex.engine.base.QVideoInfo;
import teldedex.engine.clip.QClip;

import android.text.TextUtils;

import com.selvanex.teldedex.sdk.clip.model.ClipModelCreator;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.config.EffectGroupUtils;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.EncTypeUtils;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.SizeUtils;
import com.selvanex.mobile.engine.watermark.WaterMarkUtils;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

/**
 * 从文件路径组装导入片段数据 {@link TrimedClipItemDataModel} 的工具方法。
 */
public class TrimmedClipBuilder {

    /**
     * 根据给定的裁剪范围构建 TrimedClipItemDataModel；片段无法创建时返回 null。
     */
    public static TrimedClipItemDataModel tryGetTrimedClip(QRange range, String rawFilePath,
                                                           boolean supportHW, boolean has4KLimit) {

        // loadClipInfo never returns null; a failed load shows up as a null clip, which is the
        // only thing checked here.
        ClipImportInfo importInfo = loadClipInfo(rawFilePath, supportHW, has4KLimit);

        if (importInfo.clip == null) {
            return null;
        }

        TrimedClipItemDataModel dataModel = new TrimedClipItemDataModel();
        dataModel.mVeRangeInRawVideo = new VeRange(range.start, range.length);
        // The clip is released right away; every later step reads only values already copied into
        // importInfo.
        importInfo.clip.unInit();
        dataModel.mRawFilePath = rawFilePath;
        dataModel.mRotate = 0;
        dataModel.bCrop = false;
        dataModel.mStreamSizeVe = computeTargetSize(importInfo.importFormat, importInfo.streamSize, false);
        dataModel.mEncType = EncTypeUtils.getEncType(importInfo.importFormat);
        dataModel.bNeedTranscode = importInfo.transcodeNeeded;
        dataModel.bCropFeatureEnable = false;
        // waterMarkInfo is null when the watermark feature is off or no info was found, and
        // digitalWaterMarkCode then keeps its default.
        if (importInfo.waterMarkInfo != null) {
            dataModel.digitalWaterMarkCode = importInfo.waterMarkInfo.toWaterMarkString();
        }
        return dataModel;
    }

    /** 构造覆盖整个文件的片段数据(TrimedClipItemDataModel)；片段无法创建时返回 null。 */
    public static TrimedClipItemDataModel tryGetClip(String rawFilePath, boolean supportHW, boolean has4KLimit) {
        ClipImportInfo importInfo = loadClipInfo(rawFilePath, supportHW, has4KLimit);
        if (importInfo.clip == null) {
            return null;
        }

        TrimedClipItemDataModel dataModel = new TrimedClipItemDataModel();
        // Covers the whole file: a realDuration of 12000 gives VeRange(0, 12000), in the clip's
        // own duration units.
        dataModel.mVeRangeInRawVideo = new VeRange(0, importInfo.realDuration);
        importInfo.clip.unInit();
        dataModel.mRawFilePath = rawFilePath;
        dataModel.mRotate = 0;
        dataModel.bCrop = false;
        dataModel.mStreamSizeVe = computeTargetSize(importInfo.importFormat, importInfo.streamSize, false);
        dataModel.mEncType = EncTypeUtils.getEncType(importInfo.importFormat);
        dataModel.bNeedTranscode = importInfo.transcodeNeeded;
        dataModel.bCropFeatureEnable = false;
        if (importInfo.waterMarkInfo != null) {
            dataModel.digitalWaterMarkCode = importInfo.waterMarkInfo.toWaterMarkString();
        }
        return dataModel;
    }

    // ---- 内部组装 ----

    /**
     * 读取文件并收集导入所需的信息；路径为空、文件检查失败或片段创建失败时，
     * 返回的对象中 clip 为 null。
     */
    public static ClipImportInfo loadClipInfo(String rawFilePath, boolean supportHW, boolean has4KLimit) {
        ClipImportInfo importInfo = new ClipImportInfo();
        // A null or empty path returns a holder whose clip is still null.
        if (TextUtils.isEmpty(rawFilePath)) {
            return importInfo;
        }
        // Any nonzero result from the editability check counts as failure.
        if (EngineConfig.checkFileEditable(rawFilePath) != 0) {
            return importInfo;
        }
        QClip clip = ClipEditor.createClip(rawFilePath);
        importInfo.clip = clip;
        if (clip == null) {
            return importInfo;
        }
        importInfo.clipModel = ClipModelCreator.createClipModel(clip, 0);
        importInfo.realDuration = importInfo.clip.getRealVideoDuration();
        // 源视频信息，索引 3/4 为宽高
        QVideoInfo videoInfo = (QVideoInfo) importInfo.clip.getProperty(QClip.PROP_CLIP_SOURCE_INFO);
        if (videoInfo != null) {
            importInfo.streamSize = new VeMSize(videoInfo.get(3), videoInfo.get(4));
        }
        // The one-element array collects the raw import format code from IsNeedTranscode;
        // TransformVImportFormat then converts slot 0 into the format object.
        int[] importFormatOut = new int[1];
        QVideoImportParam importParam = EngineConfig.getVideoImportParam(rawFilePath, supportHW, false, has4KLimit);
        importInfo.transcodeNeeded = QUtils.IsNeedTranscode(EngineHolder.getEngine(), importParam, importFormatOut);
        importInfo.importFormat = QUtils.TransformVImportFormat(importFormatOut[0]);
        if (EffectGroupUtils.enableWaterMark) {
            importInfo.waterMarkInfo = WaterMarkUtils.getWaterMarkInfo(rawFilePath);
        }
        return importInfo;
    }

    /**
     * Pixel-count ceilings: 921600 pixels with hardware decoding, 230400 without.
     */
    private static final int RESOLUTION_MAX_SIZE_THRESHOLD_HARD_DECODE      = 1280 * 720;
    private static final int RESOLUTION_MAX_SIZE_THRESHOLD_SOFT_DECODE      = 230400;

    /**
     * The test is strict. 1280x720 with hardware decoding gives 921600, which is not above the
     * limit, so it returns false; 1920x1080 gives 2073600 and returns true. Without hardware
     * decoding, 640x480 gives 307200, which is above 230400, so it returns true.
     */
    public static boolean exceedsResolutionLimit(int width, int height, boolean supportHwDecode) {
        if (!supportHwDecode) {
            return width * height > RESOLUTION_MAX_SIZE_THRESHOLD_SOFT_DECODE;
        }
        return width * height > RESOLUTION_MAX_SIZE_THRESHOLD_HARD_DECODE;
    }

    /**
     * 由导入格式的宽高(为空时取默认流尺寸)与输入流尺寸计算目标尺寸。
     */
    public static VeMSize computeTargetSize(QUtils.QVideoImportFormat importFormat, VeMSize streamSize,
                                            boolean supportHW) {
        VeMSize defaultTargetSize = SizeUtils.calcMvStreamSize();
        VeMSize targetSize = defaultTargetSize;
        // A null importFormat, as left by a failed load, falls back to the default stream size
        // from calcMvStreamSize.
        if (importFormat != null) {
            targetSize = new VeMSize(importFormat.mWidth, importFormat.mHeight);
        }

        // The final size comes from resolveTargetSize, which weighs the chosen size against the
        // input stream size.
        return EngineConfig.resolveTargetSize(targetSize, streamSize, supportHW);
    }

}
