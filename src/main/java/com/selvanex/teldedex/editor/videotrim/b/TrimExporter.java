/*
 * Exports a list of trimmed clips one at a time, each to its own .mp4 file. startExport sums the
 * clip durations and starts the first clip. exportCurrentClip builds a storyboard for the clip at
 * currentIndex, applies rotation, stream size and range, and hands it to a ProjectExportManager
 * that reports back through exportCallback. Each success, and each failure when stopOnError is
 * off, advances currentIndex and calls exportCurrentClip again, so the run is a chain of callbacks
 * rather than a loop. The listener hears about each clip and about overall progress. setClipList
 * must be called before startExport.
 */
package com.selvanex.teldedex.editor.videotrim.b;

import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

import android.content.Context;
import android.widget.Toast;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editor.common.stats.EditorStats;
import com.selvanex.teldedex.sdk.effect.util.CoverPathUtils;
import com.selvanex.teldedex.sdk.utils.MediaStoreUtils;
import com.selvanex.teldedex.sdk.util.export.callback.ExportListener;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.clip.util.VideoInfoUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.export.ProjectExportManager;

import java.io.File;
import java.util.List;

import unnamed.AppStringIds;

public class TrimExporter {
    public boolean stopOnError;
    /**
     * When set, the engine's per-clip progress is turned into progress over the whole list by
     * calcOverallProgress; otherwise the per-clip percent is passed on unchanged.
     */
    public boolean scaleProgress;
    private List<TrimedClipItemDataModel> clipList;
    private TrimListener listener;
    /**
     * Manager for the clip now exporting, replaced for each clip; being volatile, a new value is
     * visible to cancel on any thread.
     */
    private volatile ProjectExportManager exportProject;
    /**
     * Storyboard built for the current clip; after a success it is released before the next one is
     * built.
     */
    private QStoryboard storyboard;
    private Context context;
    /**
     * Position in clipList of the clip being exported: -1 before startExport, and equal to
     * clipList.size() once the chain has run past the end.
     */
    private int currentIndex;
    /**
     * Sum of all clip lengths, computed in startExport and used as the divisor in
     * calcOverallProgress.
     */
    private int totalDuration;
    private ExportListener exportCallback;
    /**
     * Name passed to CoverPathUtils.getProjectDir to get the output directory.
     */
    private String transFileDir;

    public TrimExporter(Context context) {
        this.currentIndex = -1;
        this.totalDuration = 0;
        this.transFileDir = "trans_file_path";
        this.stopOnError = true;
        this.scaleProgress = true;
        // One listener is shared by every manager this class creates, so its handlers always act
        // on the clip at currentIndex.
        this.exportCallback = new ExportListener() {
            @Override
            public void onExportFailed(int errCode, String errMsg) {
                // Error code 11 is answered with the low disk space toast; the handling below
                // applies to every code.
                if (errCode == 11 && TrimExporter.this.context != null) {
                    ToastUtils.show(TrimExporter.this.context, AppStringIds.strComMsgLowDiskspaceWarning, Toast.LENGTH_SHORT);
                }
                // clipList is read here without a null check, so it must have been set by the time
                // an export reports back.
                if (TrimExporter.this.currentIndex >= 0 && TrimExporter.this.currentIndex < TrimExporter.this.clipList.size()) {
                    TrimedClipItemDataModel trimedClipItemDataModel = TrimExporter.this.clipList.get(TrimExporter.this.currentIndex);
                    if (TrimExporter.this.listener != null) {
                        TrimExporter.this.listener.onItemError(trimedClipItemDataModel);
                    }
                }
                // With stopOnError the whole run is reported as failed. Otherwise the index moves
                // past the failed clip and exportCurrentClip goes on from there, and
                // onExportIncomplete fires when no clip can start.
                if (TrimExporter.this.stopOnError) {
                    if (TrimExporter.this.listener != null) {
                        TrimExporter.this.listener.onExportError(TrimExporter.this.clipList, "nErrCode:" + errCode + ";errMsg" + errMsg);
                    }
                } else {
                    TrimExporter.this.currentIndex++;
                    if (!TrimExporter.this.exportCurrentClip() && TrimExporter.this.listener != null) {
                        TrimExporter.this.listener.onExportIncomplete(TrimExporter.this.clipList);
                    }
                }
            }

            @Override
            public void onExportProgress(float progress) {
                // The float progress is truncated, so 49.9 becomes 49.
                int percent = (int)progress;
                if (TrimExporter.this.scaleProgress) {
                    percent = TrimExporter.this.calcOverallProgress(percent);
                }
                if (TrimExporter.this.listener != null) {
                    TrimExporter.this.listener.onProgress(percent);
                }
            }

            @Override
            public void onExportSuccess(String path) {
                // The new file is registered with the media store before the model is updated.
                MediaStoreUtils.scanFile(TrimExporter.this.context, path);
                MediaStoreUtils.saveMediaInfo(TrimExporter.this.context, path, VideoInfoUtils.getVideoInfo(path));
                if (TrimExporter.this.currentIndex >= 0 && TrimExporter.this.currentIndex < TrimExporter.this.clipList.size()) {
                    TrimedClipItemDataModel trimedClipItemDataModel = TrimExporter.this.clipList.get(TrimExporter.this.currentIndex);
                    if (trimedClipItemDataModel != null) {
                        trimedClipItemDataModel.mExportPath = path;
                        trimedClipItemDataModel.isExported = Boolean.valueOf(true);
                    }
                    if (TrimExporter.this.listener != null) {
                        TrimExporter.this.listener.onItemExported(trimedClipItemDataModel);
                    }
                }
                // currentIndex is advanced before the finished manager is cancelled and its
                // storyboard released, so the next clip gets a fresh storyboard.
                TrimExporter.this.currentIndex++;
                if (TrimExporter.this.exportProject != null) {
                    TrimExporter.this.exportProject.cancel();
                }
                TrimExporter.this.releaseStoryboard();
                // After the last clip, exportCurrentClip finds currentIndex equal to the list size
                // and returns false, so the end of the run reaches the listener as
                // onExportIncomplete.
                if (!TrimExporter.this.exportCurrentClip() && TrimExporter.this.listener != null) {
                    TrimExporter.this.listener.onExportIncomplete(TrimExporter.this.clipList);
                }
            }

            @Override
            public void onExportFinished() {
                // Forwarded as is; the chain from clip to clip is driven by onExportSuccess, not
                // by this callback.
                if (TrimExporter.this.listener != null) {
                    TrimExporter.this.listener.onExportFinished(TrimExporter.this.clipList);
                }
            }

            @Override
            public void onExportCancelled() {
                if (TrimExporter.this.listener != null) {
                    TrimExporter.this.listener.onExportCancelled();
                }
            }
        };
        this.context = context;
    }

    /**
     * Finished clips count in full and the current clip by its share times clipProgress/100.
     * Example: durations 2000 and 6000, currentIndex 1, clipProgress = 50: 25 + 75 * 50 / 100 = 62.
     */
    private int calcOverallProgress(int clipProgress) {
        if (this.clipList == null) {
            return 0;
        }
        // With nothing to divide by, such as every range missing or zero, the clip's own percent
        // is returned.
        if (this.totalDuration <= 0) {
            return clipProgress;
        }
        int index = 0;
        // finishedShare is an int, so each clip's share is truncated as it is added: 33.3 adds 33.
        int finishedShare = 0;
        while (index < this.clipList.size()) {
            if (this.currentIndex > index) {
                TrimedClipItemDataModel trimedClipItemDataModel = this.clipList.get(index);
                if (trimedClipItemDataModel != null) {
                    VeRange veRange = trimedClipItemDataModel.mVeRangeInRawVideo;
                    if (veRange != null) {
                        finishedShare += (((float)veRange.getmTimeLength()) * 100.0f) / ((float)this.totalDuration);
                    }
                }
            }
            index++;
        }
        // The current clip's share is truncated to an int before it is scaled.
        // clipList.get(currentIndex) and its range are read without checks, so currentIndex must
        // be within the list.
        return (int)(finishedShare + (int)((((float)this.clipList.get(this.currentIndex).mVeRangeInRawVideo.getmTimeLength()) * 100.0f) / ((float)this.totalDuration)) * clipProgress / 100.0f);
    }

    /**
     * Null models and missing ranges add nothing to the total.
     */
    private int sumClipDurations() {
        int total = 0;
        for (int index = 0; index < this.clipList.size(); index++) {
            TrimedClipItemDataModel trimedClipItemDataModel = this.clipList.get(index);
            if (trimedClipItemDataModel != null) {
                VeRange veRange = trimedClipItemDataModel.mVeRangeInRawVideo;
                if (veRange != null) {
                    total += veRange.getmTimeLength();
                }
            }
        }
        return total;
    }

    /**
     * Tries clips from currentIndex onward until one starts, then returns true. A clip that cannot
     * start is skipped by advancing currentIndex and recursing: a null model, a null or
     * non-positive stream size, no storyboard or clip, a rejected range, or an export that does
     * not start. false comes back once the index leaves the list, and skipped clips get no
     * onItemError.
     */
    private boolean exportCurrentClip() {
        if (this.currentIndex < 0 || this.currentIndex >= this.clipList.size()) {
            return false;
        }
        TrimedClipItemDataModel trimedClipItemDataModel = this.clipList.get(this.currentIndex);
        if (trimedClipItemDataModel != null) {
            VeMSize veMSize = trimedClipItemDataModel.mStreamSizeVe;
            if (veMSize != null) {
                if (veMSize.width <= 0 || veMSize.height <= 0) {
                    this.currentIndex++;
                    return exportCurrentClip();
                }
                this.storyboard = EngineConfig.createStoryboard(trimedClipItemDataModel);
                if (this.storyboard != null && this.storyboard.getClipCount() != 0) {
                    QClip clip = this.storyboard.getClip(0);
                    if (clip != null) {
                        if (trimedClipItemDataModel.mRotate.intValue() > 0) {
                            clip.setProperty(QClip.PROP_CLIP_ROTATION, trimedClipItemDataModel.mRotate.intValue());
                            // For 90 or 270 degrees, including larger multiples such as 450, width
                            // and height are swapped in a copy, so the model's mStreamSizeVe keeps
                            // its size for a later export.
                            if (trimedClipItemDataModel.mRotate.intValue() % 360 == 90 || trimedClipItemDataModel.mRotate.intValue() % 360 == 270) {
                                veMSize = new VeMSize(veMSize.height, veMSize.width);
                            }
                        }
                        // The stream size uses the possibly swapped dimensions, and the same
                        // veMSize goes to validateAndStartExport below.
                        StoryboardUtil.setStreamSize(this.storyboard, new VeMSize(veMSize.width, veMSize.height));
                        VeRange veRange = trimedClipItemDataModel.mVeRangeInRawVideo;
                        int start = veRange.getmPosition();
                        int length = veRange.getmTimeLength();
                        QRange qRange = new QRange();
                        int clampedStart = start;
                        // A negative start is recorded through EditorStats and clamped to 0 while
                        // the length is kept, so start -200 with length 3000 becomes start 0,
                        // length 3000.
                        if (start < 0) {
                            VideoMasterBaseApplication baseApplication = VideoMasterBaseApplication.getBaseApplication();
                            EditorStats.recordInvalidRange(baseApplication);
                            clampedStart = 0;
                        }
                        qRange.set(0, clampedStart);
                        qRange.set(1, length);
                        // Only a return of 0 goes on to the export; any other value skips the
                        // clip.
                        if (clip.setProperty(QClip.PROP_CLIP_RANGE, qRange) == 0) {
                            this.exportProject = new ProjectExportManager(false, this.storyboard, this.exportCallback);
                            VideoExportParamsModel videoExportParamsModel = new VideoExportParamsModel();
                            videoExportParamsModel.encodeType = EngineConfig.getEncodeType();
                            videoExportParamsModel.decodeType = EngineConfig.getDecodeType();
                            // The file name carries the current time in milliseconds, and
                            // uniqueFilePath adds a numbered suffix if that file already exists.
                            String fileName = "VM_importvideo_" + System.currentTimeMillis();
                            videoExportParamsModel.assignedPath = uniqueFilePath(CoverPathUtils.getProjectDir(this.transFileDir), fileName, ".mp4");
                            if (this.exportProject.validateAndStartExport(videoExportParamsModel, veMSize, trimedClipItemDataModel.mEncType) == 0) {
                                if (this.listener != null) {
                                    this.listener.onItemStarted(trimedClipItemDataModel);
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        this.currentIndex++;
        return exportCurrentClip();
    }

    private void releaseStoryboard() {
        if (this.storyboard != null) {
            this.storyboard.unInit();
            this.storyboard = null;
        }
    }

    public boolean startExport() {
        // Returns false without a toast when the context or list is missing or the list is empty;
        // when no clip in the list can start, it shows the import failure toast and returns false.
        if (this.context == null || this.clipList == null || this.clipList.size() <= 0) {
            return false;
        }
        this.totalDuration = sumClipDurations();
        // Each run starts over at the first clip, with totalDuration recomputed first so progress
        // matches the current list.
        this.currentIndex = 0;
        boolean exportCurrentClip = exportCurrentClip();
        if (exportCurrentClip) {
            return exportCurrentClip;
        }
        ToastUtils.show(this.context, AppStringIds.strVeMsgExternalFileImportFail, Toast.LENGTH_SHORT);
        return exportCurrentClip;
    }

    /**
     * Only drops the manager reference; cancel is what cancels a running export.
     */
    public void release() {
        if (this.exportProject != null) {
            this.exportProject = null;
        }
        releaseStoryboard();
    }

    /**
     * For name VM_x and ext .mp4, this tries VM_x.mp4, then VM_x_0.mp4, VM_x_1.mp4 and so on,
     * returning the first path that is not an existing regular file. dir is joined without a
     * separator, so it has to end with one.
     */
    public String uniqueFilePath(String dir, String name, String ext) {
        String path = dir + name + ext;
        int suffix = 0;
        while (true) {
            File file = new File(path);
            // A directory at the path counts as free, since isFile is false for it.
            if (!file.isFile() || !file.exists()) {
                return path;
            }
            path = dir + name + "_" + suffix + ext;
            suffix++;
        }
    }

    /**
     * Does nothing before the first clip has started, when there is no manager yet.
     */
    public void cancel() {
        if (this.exportProject != null) {
            this.exportProject.cancel();
        }
    }

    public void setListener(TrimListener trimListener) {
        this.listener = trimListener;
    }

    /**
     * The list is held, not copied, and its models are updated in place as clips are exported.
     */
    public void setClipList(List<TrimedClipItemDataModel> list) {
        this.clipList = list;
    }
}
