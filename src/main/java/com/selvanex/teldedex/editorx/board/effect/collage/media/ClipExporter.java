/*
 * Exports a list of trimmed clips one at a time, each into its own storyboard and uniquely named
 * .mp4 file. startExport totals the clips' trim lengths and sets clipIndex to 0. exportNextClip
 * then skips unusable clips recursively until one export starts. The shared progressCallback
 * advances clipIndex on success, or on error when stopOnError is false, and calls exportNextClip
 * again, so clips run strictly in sequence. setClips must come before startExport, while
 * setListener is optional because every listener call is null-checked.
 */
package com.selvanex.teldedex.editorx.board.effect.collage.media;

import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

import android.content.Context;
import android.widget.Toast;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.sdk.effect.util.CoverPathUtils;
import com.selvanex.teldedex.sdk.utils.MediaStoreUtils;
import com.selvanex.teldedex.sdk.export.task.listener.ExportCallback;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.clip.util.VideoInfoUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.model.VideoInfo;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.export.ProjectExportManager;

import java.io.File;
import java.util.List;

import unnamed.AppStringIds;

/**
 * 按顺序逐个导出片段。
 */
public class ClipExporter {
    /**
     * List supplied by setClips; each successful export writes its path and flag back into the
     * matching item.
     */
    private List<TrimedClipItemDataModel> clips; //clip片段 data model
    /**
     * Index of the clip being exported: -1 before startExport, and clips.size() once every clip
     * has been tried.
     */
    private int clipIndex = -1;
    private QStoryboard storyboard;

    /**
     * Sum of all clips' trim lengths, computed once in startExport and used to weight progress.
     */
    private int totalDuration = 0;
    /**
     * Name handed to CoverPathUtils.getExportDir to resolve the output folder.
     */
    private String exportDir = "trans_file_path";
    private ExportListener2 listener;
    private Context context;

    /**
     * When true, the first failed export ends the run with listener.onError; when false, the
     * failing clip is skipped and the next one starts.
     */
    public boolean stopOnError = true;
    /**
     * When true, onProgress reports progress over the whole list instead of the current clip's own
     * 0–100 value.
     */
    public boolean useOverallProgress = true; //是否使用全部进度。
    /**
     * Replaced for each clip, so cancel() always acts on whichever export is current.
     */
    private volatile ProjectExportManager exportTask;

    /**
     * One callback is shared by every clip's export; it reports to the listener and also drives
     * the move to the next clip.
     */
    private ExportCallback progressCallback = new ExportCallback() {
        @Override
        public void onProgress(float rawProgress) {
            // Raw progress is truncated before scaling, so 42.9 becomes 42.
            int p = (int) rawProgress;
            if (useOverallProgress) {
                p = scaleProgress(p);
            }
            if (ClipExporter.this.listener != null) {
                ClipExporter.this.listener.onProgress(p);
            }
        }

        @Override
        public void onStart() {
            if (listener != null) {
                listener.onStart(clips);
            }
        }

        @Override
        public void onCancel() {
            // A cancel is reported both as onCancel and as onExportError with the whole list, and
            // no later clip is started.
            if (listener != null) {
                listener.onCancel();
                listener.onExportError(clips);
            }
        }

        @Override
        public void onExportSuccess(String path) {
            // The new file is registered with the media store and its video info is saved before
            // the clip model is updated.
            MediaStoreUtils.scanFile(context, path);

            // 记录导出信息
            VideoInfo info = VideoInfoUtils.getVideoInfo(path);
            MediaStoreUtils.saveMediaInfo(context, path, info);

            // Writes the output path back into the current clip model and marks it exported.
            if (clipIndex >= 0 && clipIndex < clips.size()) {
                TrimedClipItemDataModel item = clips.get(clipIndex);
                if (item != null) {
                    item.mExportPath = path;
                    item.isExported = true;
                }
                if (listener != null) {
                    listener.onClipExported(item);
                }
            }

            // The index advances before the finished task is cancelled and its storyboard
            // released, so exportNextClip picks up the following clip.
            clipIndex++;
            if (exportTask != null) {
                exportTask.cancel();
            }
            releaseStoryboard();
            // A false result means no later clip could be started, which ends the run with
            // onFinished.
            if (!exportNextClip()) {
                // no more clips, process complete
                if (listener != null) {
                    listener.onFinished(clips);
                }
            }
        }
        @Override
        public void onError(int error, String extra) {
            // Only error code 11 shows the low-disk-space toast; every error is still passed on to
            // the listener.
            if (error == 11 && context != null) {
                ToastUtils.show(context, AppStringIds.strComMsgLowDiskspaceWarning, Toast.LENGTH_SHORT);
            }
            if (clipIndex >= 0 && clipIndex < clips.size()) {
                TrimedClipItemDataModel item = clips.get(clipIndex);
                if (listener != null) {
                    listener.onClipError(item);
                }
            }
            // The failed clip's storyboard is released in both branches.
            releaseStoryboard();
            if (stopOnError) {
                if (listener != null) {
                    listener.onError(clips, "nErrCode:" + error + ";errMsg" + extra);
                }
            } else {
                // In continue mode the failing clip is skipped, and the run ends with onFinished
                // once no later clip starts, so callers get onClipError but no onError.
                clipIndex++;
                if (!exportNextClip()) {
                    // no more clips, process complete
                    if (listener != null) {
                        listener.onFinished(clips);
                    }
                }
            }
        }
    };

    /**
     * Scales progress to current clip's duration as percentage of overall duration
     *
     * @param originalProgress The clip's progress
     * @return Scaled progress
     */
    private int scaleProgress(int originalProgress) {
        if (clips == null) {
            return 0;
        }
        // With no positive total duration, the current clip's own progress is returned unchanged.
        if (totalDuration <= 0) {
            return originalProgress;
        }

        // Adds the full weight of every clip before clipIndex, then the current clip's weight
        // times its own progress. For example, with lengths 2000 and 6000 (total 8000), clipIndex
        // 1 at 50%: 2000*100/8000 = 25, plus 6000*100/8000*50/100 = 37.5, which gives 62.5,
        // rounded to 63.
        float progress = 0;
        for (int i = 0; i < clips.size(); i++) {
            if (clipIndex > i) {
                TrimedClipItemDataModel item = clips.get(i);
                if (item != null && item.mVeRangeInRawVideo != null) {
                    // job has already been completed
                    progress += item.mVeRangeInRawVideo.getmTimeLength() * 100F / totalDuration;
                }
            }
        }
        progress += clips.get(clipIndex).mVeRangeInRawVideo.getmTimeLength() * 100F / totalDuration
                * originalProgress / 100F;

        return Math.round(progress);
    }

    public ClipExporter(Context context) {
        this.context = context;
    }

    /**
     * Sums the trim lengths, skipping null items and items without a range.
     */
    private int getTotalDuration() {
        int duration = 0;
        for (int i = 0; i < clips.size(); i++) {
            TrimedClipItemDataModel item = clips.get(i);
            if (item != null && item.mVeRangeInRawVideo != null) {
                duration += item.mVeRangeInRawVideo.getmTimeLength();
            }
        }
        return duration;
    }

    public boolean startExport() {
        // A null context or a missing or empty list refuses to start, and nothing is reported to
        // the listener.
        if (context == null || clips == null || clips.size() <= 0) {
            return false;
        }
        totalDuration = getTotalDuration();
        // Starting again resets the index, so clip models exported earlier are exported again.
        clipIndex = 0;
        boolean isExportNextSuccess = exportNextClip();
        // A false result means every clip was skipped, so no export began, and the user is told
        // the import failed.
        if (!isExportNextSuccess) {
                ToastUtils.show(context,  AppStringIds.strVeMsgExternalFileImportFail, Toast.LENGTH_SHORT);
        }
        return isExportNextSuccess;
    }
    /**
     * unInit frees the engine storyboard, and clearing the field makes a second call do nothing.
     */
    private void releaseStoryboard() {
        if (storyboard != null) {
            storyboard.unInit();
            storyboard = null;
        }
    }

    /**
     * 根据clip数据模型导出。
     * @return 是否开始了一个片段的导出
     */
    private boolean exportNextClip() {
        // Returning false here is the end-of-list signal used by startExport and both callback
        // paths.
        if (clipIndex < 0 || clipIndex >= clips.size()) {
            // 全部导出完毕
            return false;
        }

        TrimedClipItemDataModel item = clips.get(clipIndex);
        // Each skip path advances the index and recurses, so n unusable clips in a row nest n
        // calls before an export starts or the list ends.
        if (item == null) {
            clipIndex++;
            // 跳过空的模型，不导出。
            return exportNextClip();
        }
        VeMSize streamSize = item.mStreamSizeVe;
        if (streamSize == null || streamSize.width <= 0 || streamSize.height <= 0) {
            // invalid or no stream size, skip clip
            clipIndex++;
            return exportNextClip();
        }

        storyboard = EngineConfig.createStoryboard(item);
        // A storyboard that could not be built or holds no clip is released and the clip skipped,
        // so the field is cleared before the next attempt.
        if (storyboard == null || storyboard.getClipCount() == 0) {
            releaseStoryboard();
            clipIndex++;
            return exportNextClip();
        }
        QClip clip = storyboard.getClip(0);
        if (clip == null) {
            releaseStoryboard();
            clipIndex++;
            return exportNextClip();
        }
        // Rotation is applied only when positive. At 90 or 270 degrees a copy of the item's
        // mStreamSizeVe is swapped, for example 1920x1080 becomes 1080x1920; the item keeps its size.
        if (item.mRotate.intValue() > 0) {
            clip.setProperty(12315, item.mRotate.intValue());
            if (item.mRotate.intValue() % 360 == 90 || item.mRotate.intValue() % 360 == 270) {
                // swap output size
                streamSize = new VeMSize(streamSize.height, streamSize.width);
            }
        }

        // The stream size, swapped if the clip is rotated, is set on the storyboard and later
        // passed to validateAndStartExport.
        StoryboardUtil.setStreamSize(storyboard, new VeMSize(streamSize.width, streamSize.height));
        VeRange trimRange = item.mVeRangeInRawVideo;
        // A negative trim start is clamped to 0 and the length is kept, so a position of -40 with
        // a length of 3000 gives the range 0, 3000.
        int position = trimRange.getmPosition() < 0 ? 0 : trimRange.getmPosition();
        int duration = trimRange.getmTimeLength();
        QRange qRange = new QRange();
        qRange.set(0, position);
        qRange.set(1, duration);

        // Any non-zero code from setting the range skips the clip.
        int errCode = clip.setProperty(12292, qRange);
        if (errCode != 0) {
            releaseStoryboard();
            clipIndex++;
            return exportNextClip();
        }

        // A new export manager is created for each clip and wired to the shared callback.
        exportTask = new ProjectExportManager(false, storyboard, progressCallback);
        VideoExportParamsModel exportParamsModel = new VideoExportParamsModel();
        exportParamsModel.encodeType = EngineConfig.getEncodeType();
        exportParamsModel.decodeType = EngineConfig.getDecodeType();
        String exportPath = CoverPathUtils.getExportDir(exportDir);
        // The base name carries the current time in milliseconds, and buildUniquePath adds a
        // counter if a file with that name already exists.
        String baseFileName = "VM_importvideo_" + System.currentTimeMillis();
        exportParamsModel.assignedPath = buildUniquePath(exportPath, baseFileName, ".mp4");
        errCode = exportTask.validateAndStartExport(exportParamsModel, streamSize, item.mEncType);
        // onClipStart is sent only after the export has started; a refused start skips to the next
        // clip.
        if (errCode == 0) {
            if (listener != null) {
                listener.onClipStart(item);
            }
            return true;
        } else {
            // skip this clip
            releaseStoryboard();
            clipIndex++;
            return exportNextClip();
        }

    }

    /**
     * 生成不与已有文件重名的路径。
     */
    public String buildUniquePath(String path, String baseFileName, String extension) {
        // Tries path+base+extension first, then base_0, base_1 and so on until no file has that
        // name; if VM_x.mp4 and VM_x_0.mp4 exist, VM_x_1.mp4 is returned. The path is concatenated
        // as given, so it must end with a separator.
        int count = 0;
        String fileName = path + baseFileName + extension;
        File f = new File(fileName);
        while (f.isFile() && f.exists()) {
            fileName = path + baseFileName + "_" + count + extension;
            ++count;
            f = new File(fileName);
        }
        return fileName;
    }

    public void cancel() {
        // If the engine then reports onCancel, the callback starts no further clip.
        if (exportTask != null) {
            exportTask.cancel();
        }
    }

    public void setListener(ExportListener2 listener) {
        this.listener = listener;
    }

    public void setClips(List<TrimedClipItemDataModel> clips) {
        this.clips = clips;
    }
}
