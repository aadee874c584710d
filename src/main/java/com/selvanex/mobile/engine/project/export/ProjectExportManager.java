/*
 * Each entry point takes the instance lock, replaces the static lastError, validates its input
 * and, if it passes, calls resetFinished, stores exportParams and exportFilePath, and ends in the
 * inherited startExport(path, size, encodeType). startExport passes the given size straight
 * through, while exportProject first derives it with ExportSizeEstimator.resolveExportSize and
 * falls back to the storyboard's own video info. startReverseExport replaces mStoryboard with one
 * built from a source file and takes its size and encode type from the source's import format.
 * startExportTask and validateAndStartExport pick the encoder from the decode type and hardware
 * capability.
 */
package com.selvanex.mobile.engine.project.export;

import teldedex.engine.base.QUtils;
import teldedex.engine.base.QVideoImportParam;
import teldedex.engine.base.QVideoInfo;
import teldedex.engine.storyboard.QStoryboard;

import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.clip.util.MediaInfoUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.config.HwCodecConfig;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.error.ErrorInfo;
import com.selvanex.mobile.engine.geometry.EngineLogger;
import com.selvanex.mobile.engine.geometry.FileUtils;
import com.selvanex.mobile.engine.geometry.RangeUtils;
import com.selvanex.mobile.engine.geometry.SizeUtils;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.model.storyboard.WatermarkIdlWrapper;
import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.mobile.engine.storage.StorageUtils;

/**
 * Starts exports of a project storyboard, a watermarked project or a
 * reversed clip range. Rejected requests return 2.
 */
public class ProjectExportManager
        extends BaseExportManager {

    /**
     * Diagnostic info of the most recent export request; replaced on every call.
     */
    public static volatile ErrorInfo lastError = new ErrorInfo();

    /**
     * Only the listener is set here; startReverseExport assigns its own storyboard, while the
     * other entry points use mStoryboard as the base class leaves it.
     */
    public ProjectExportManager(ExportCallback listener) {
        super(listener);
    }

    /**
     * @param shareStoryboard export the given storyboard itself instead of a duplicate
     */
    public ProjectExportManager(boolean shareStoryboard, QStoryboard storyboard, ExportCallback listener) {
        super(listener);
        // Sharing means later exports change the caller's storyboard (property 16399, watermark
        // and cover effects); the duplicate keeps those changes off the original.
        if (shareStoryboard) {
            this.mStoryboard = storyboard;
        } else {
            QStoryboard copy = new QStoryboard();
            storyboard.duplicate(copy);
            this.mStoryboard = copy;
        }
    }

    /**
     * @param params export params
     * @param size   target stream size
     */
    public int startExport(VideoExportParamsModel params, VeMSize size) {
        synchronized (this) {
            // A fresh ErrorInfo per request keeps one request's messages out of the next one;
            // because the field is static, the latest call on any instance wins.
            lastError = new ErrorInfo();
            if (params == null || TextUtils.isEmpty(params.assignedPath)) {
                ErrorInfo error = lastError;
                error.message = error.message + "startProducer fail,mParams=null or exportpath is null";
                // The listener is told of the rejection before the return, so callers see code 2
                // both here and through the callback.
                onExportFinished(2,
                        params != null
                                ? "VideoExportParamsModel assignedPath is null"
                                : "VideoExportParamsModel is null",
                        false);
                return 2;
            }
            // Reached only once the request is accepted; a rejected call leaves the finished state
            // untouched.
            resetFinished();
            this.exportParams = params;
            if (params.isSingleHW) {
                // Set when isSingleHW is true and never cleared in this class, so on a shared
                // storyboard it stays for later exports.
                mStoryboard.setProperty(16399, Boolean.TRUE);
            }
            // Same choice as ExportSizeEstimator.estimateFileSize: 10 for GIF, 4 otherwise.
            int encodeType = params.isGifExp() ? 10 : 4;
            exportFilePath = this.exportParams.assignedPath;
            return startExport(exportFilePath, size, encodeType);
        }
    }

    public int startExportTask(VideoExportParamsModel params, VeMSize size,
            int encType) {
        synchronized (this) {
            // validateAndStartExport also locks on this; the monitor is reentrant, so the nested
            // block does not block itself.
            return validateAndStartExport(params, size, encType);
        }
    }

    /**
     * Exports the project storyboard, adding a custom watermark and the
     * project's clip cover effect when present.
     */
    public int exportProject(VideoExportParamsModel params, WatermarkIdlWrapper watermarkWrapper) {
        synchronized (this) {
            lastError = new ErrorInfo();
            if (params == null || TextUtils.isEmpty(params.assignedPath)) {
                ErrorInfo error = lastError;
                error.message = error.message + "startProducer fail,mParams=null or exportpath is null";
                onExportFinished(2,
                        params != null
                                ? "VideoExportParamsModel assignedPath is null"
                                : "VideoExportParamsModel is null",
                        false);
                return 2;
            }
            resetFinished();
            this.exportParams = params;
            this.watermarkParams = watermarkWrapper;
            if (params.isSingleHW) {
                this.mStoryboard.setProperty(16399, Boolean.TRUE);
            }
            // Runs before the watermark is added, so the stream size read below already reflects
            // both.
            EffectUtils.prepareForExport(this.mStoryboard);
            EngineLogger.e("QEPrjExportManager", "ShowDialog in");
            WatermarkIdlWrapper currentWatermark = this.watermarkParams;
            if (currentWatermark != null && currentWatermark.isCustomWaterMark) {
                EffectUtils.addCustomWatermark(this.mStoryboard, currentWatermark.effectDataModel,
                        currentWatermark.surfaceSize, currentWatermark.mStreamSizeVe);
            }
            // A fresh stream size is stored into params because resolveExportSize changes that
            // object in place; for example a 368x640 stream becomes 360x640 before the expType cap
            // and the 16 alignment are applied.
            params.mStreamSizeVe = StoryboardUtil.getStreamSize(getStoryboard());
            VeMSize size = ExportSizeEstimator.resolveExportSize(params);
            int encodeType = 4;
            // resolveExportSize returns null when the stream size is null; in that case, or when
            // it is empty, video info fields 3 and 4 are used as width and height, as in
            // estimateFileSize.
            if (SizeUtils.isEmpty(size)) {
                QVideoInfo info = StoryboardUtil.getVideoInfo(this.mStoryboard);
                if (info != null) {
                    size = new VeMSize(info.get(3), info.get(4));
                }
                if (size == null) {
                    size = new VeMSize(0, 0);
                }
                // An empty size does not abort the export; it is only noted in lastError and 0x0
                // is passed on.
                if (SizeUtils.isEmpty(size)) {
                    lastError.message = "exportProject() stream size (0,0)";
                }
            }
            // The chosen size is written back so the storyboard renders at the size handed to
            // startExport.
            StoryboardUtil.setStreamSize(this.mStoryboard, size);
            if (params.isGifExp()) {
                encodeType = 10;
            }
            exportFilePath = this.exportParams.assignedPath;
            // The cover effect applies only to non-slide projects with a project path that the
            // database can resolve to a project with a cover URL.
            if (!params.isSlidePrj && !TextUtils.isEmpty(this.exportParams.prjPath)) {
                String prjPath = params.prjPath;
                DBProject project = ProjectDatabase.getInstance()
                        .getProjectDao().findByUrl(prjPath);
                if (project != null && !TextUtils.isEmpty(project.coverUrl)) {
                    // The effect call's result is only logged; the export goes ahead even if
                    // adding the effect fails.
                    AppLog.log("SetClipCoverEffect : res = "
                            + ClipUtils.addExternalSourceEffect(this.mStoryboard.getDataClip(), project.coverUrl,
                            "assets_android://teldedex/imageeffect/0x04000000100000CD.xyt", 2));
                }
            }
            return startExport(exportFilePath, size, encodeType);
        }
    }

    /**
     * Reverse-trim pipeline: builds a storyboard from the source file and the
     * given range, derives the output size from the source's import format and
     * video size, and exports to the path from {@link #buildReverseFilePath}.
     */
    public int startReverseExport(VideoExportParamsModel params, String sourcePath,
            String prjFolderPath, VeRange range) {
        synchronized (this) {
            lastError = new ErrorInfo();
            // Unlike the other entry points, these early returns do not call onExportFinished or
            // fill lastError.
            if (!FileUtils.isFileExisted(sourcePath)) {
                return 2;
            }
            boolean bWaitResult = false;
            this.exportParams = params;
            boolean hwDecode = HwCodecConfig.isHwDecodeEnabled();
            // Replaces whatever storyboard the constructor set with one limited to the given range
            // of the source.
            mStoryboard = EngineConfig.createStoryboard(sourcePath,
                    RangeUtils.toEngineRange(range));
            // Returning here, before resetFinished, leaves the earlier finished state as it was.
            if (mStoryboard == null) {
                return 2;
            }
            resetFinished();

            // One-element out-parameter filled by IsNeedTranscode; its first element is then the
            // input to TransformVImportFormat.
            int[] realDuration = new int[1];
            QVideoImportParam importParam = EngineConfig.getVideoImportParam(sourcePath,
                    bWaitResult, true, hwDecode);
            // The returned flag is only logged; the export continues either way.
            boolean supported = QUtils.IsNeedTranscode(
                    EngineHolder.getEngine(), importParam,
                    realDuration);

            EngineLogger.e(
                    "QEPrjExportManager",
                    "videotrim infos bNeedTranscode="
                            + supported);

            QUtils.QVideoImportFormat format = QUtils
                    .TransformVImportFormat(realDuration[0]);

            VeMSize maxSize = new VeMSize(format.mWidth,
                    format.mHeight);
            VeMSize bitSize = MediaInfoUtils
                    .getVideoSize(sourcePath);
            // Combines the import format's size limit with the file's own video size; bWaitResult
            // is false here too.
            VeMSize sizeVe = EngineConfig.resolveOutputSize(
                    maxSize, bitSize, bWaitResult);

            if (sizeVe == null
                    || sizeVe.width <= 0
                    || sizeVe.height <= 0) {
                return 2;
            }

            EngineLogger.i("QEPrjExportManager",
                    "onExportSuccess mSizeVe=" + sizeVe);
            EngineLogger.i("QEPrjExportManager",
                    "onExportSuccess maxSize=" + maxSize);
            EngineLogger.i("QEPrjExportManager",
                    "onExportSuccess videoSize=" + bitSize);

            // Aligned only after validation, in place on sizeVe, so the logged size above is the
            // unaligned one.
            SizeUtils.alignSizeTo16(sizeVe);
            // The encoder type comes from the import format rather than the fixed 4 or 10 used by
            // the other entry points.
            int videoFormat = format.mVideoFormat;

            exportFilePath = buildReverseFilePath(
                    prjFolderPath, sourcePath, range);
            return startExport(exportFilePath,
                    sizeVe, videoFormat);
        }
    }

    /**
     * Build the reverse-video output filename:
     * {@code prjFolderPath + sourceName + "_reverse_" + fileDate + "_"
     * + position/10 + "_" + length/10 + ".mp4"}.
     */
    public static String buildReverseFilePath(
            String prjFolderPath, String sourcePath,
            VeRange range) {
        // prjFolderPath is concatenated as is, so it must end with a separator; for position 12340
        // and length 5000 the name ends in "_1234_500.mp4" (integer division).
        String sourceName = FileUtils
                .getFileName(sourcePath);
        long fileDate = FileUtils
                .getFileDate(sourcePath);
        // Creating the no-media marker is a side effect of building the path, so the folder is
        // prepared before the export writes there.
        StorageUtils.createNoMediaFileInPath(
                prjFolderPath);
        return prjFolderPath + sourceName + "_reverse_"
                + fileDate + "_"
                + range.getmPosition() / 10 + "_"
                + range.getmTimeLength() / 10 + ".mp4";
    }

    /**
     * After startReverseExport this is the storyboard built from the source file, not the one
     * given to the constructor.
     */
    public QStoryboard getStoryboard() {
        return mStoryboard;
    }

    /**
     * Validates params and size, then picks the encoder: any type other than
     * 4 or 2 follows the decode type, falling back to 2 when hardware encoding
     * is not available for the size.
     */
    public int validateAndStartExport(VideoExportParamsModel params, VeMSize size, int encType) {
        synchronized (this) {
            lastError = new ErrorInfo();
            // Also rejects a null or non-positive size, which startExport does not check.
            if (params == null || TextUtils.isEmpty(params.assignedPath) || size == null || size.width <= 0
                    || size.height <= 0) {
                ErrorInfo error = lastError;
                error.message = error.message + "startProducer fail,mParams=null or exportPath is null or size error";
                onExportFinished(2, "VideoExportParamsModel is null", false);
                return 2;
            }
            resetFinished();
            this.exportParams = params;
            // Types 4 and 2 are kept; otherwise decodeType 4 selects 4 and anything else selects
            // 2, e.g. encType 0 with decodeType 4 at 3840x2160 becomes 2 if QueryHWEncCap reports
            // no hardware support for that size.
            if (encType != 4 && encType != 2) {
                if (params.decodeType == 4) {
                    encType = 4;
                } else {
                    encType = 2;
                }
                if (encType == 4 && !QUtils.QueryHWEncCap(EngineHolder.getEngine(), encType, size.width, size.height)) {
                    encType = 2;
                }
            }
            exportFilePath = this.exportParams.assignedPath;
            return startExport(exportFilePath, size, encType);
        }
    }

}
