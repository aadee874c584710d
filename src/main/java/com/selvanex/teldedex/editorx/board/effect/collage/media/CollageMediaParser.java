/*
 * Turns gallery media items into trimmed clip models, hands those that need transcoding to a
 * ClipExporter, and reports the export back to a ParseListener as MediaModels that point at the
 * exported files. parse builds the clip list and starts the export. The shared callback field then
 * receives progress, per-clip, finish, error and export-error events, and turns the surviving clip
 * models back into media with toMediaModel. The callback reads the listener from a field that
 * parse fills in just before startExport runs. A single lazily created instance is reached through
 * getInstance.
 */
package com.selvanex.teldedex.editorx.board.effect.collage.media;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.sdk.clipinfo.ClipImportInfo;
import com.selvanex.teldedex.sdk.clipinfo.TrimmedClipBuilder;
import com.selvanex.mobile.component.utils.AppContext;
import com.selvanex.mobile.engine.clip.util.EncTypeUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.bradalio.gallery.model.GRange;
import com.bradalio.gallery.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParseListener;

public class CollageMediaParser {

    /**
     * Created on the first getInstance call; the private constructor keeps other code from
     * creating more.
     */
    private static CollageMediaParser instance;
    /**
     * Exporter from the most recent parse call that reached the export step; it is null until then
     * and is replaced by each such call.
     */
    private ClipExporter keyFrameManager;
    /**
     * Receives every callback event; since it is a field, events from any exporter go to whichever
     * listener parse stored last.
     */
    private ParseListener listener;
    /**
     * One callback instance is shared by every exporter this parser creates, and it forwards
     * exporter events to the stored listener.
     */
    private ExportListenerAdapter keyFrameCallback = new ExportListenerAdapter() {
        @Override
        public void onProgress(int index) {
            super.onProgress(index);
            AppLog.log("VideoFileParser : progress = " + index);
            listener.onParseProgress(index);
        }

        // Every exported-clip event is reported as onParseStart, so the listener gets it as many
        // times as the exporter fires this event.
        @Override
        public void onClipExported(TrimedClipItemDataModel data) {
            listener.onParseStart();
        }

        @Override
        public void onFinished(List<TrimedClipItemDataModel> dataList) {
            // A null or empty list ends the export with no listener call at all; otherwise each
            // clip becomes a MediaModel, in list order.
            if (dataList != null && !dataList.isEmpty()) {
                prepareState();
                List<MediaModel> result = new ArrayList<>();
                for (TrimedClipItemDataModel clipModel : dataList) {
                    MediaModel mediaModel = toMediaModel(clipModel);
                    result.add(mediaModel);
                }
                listener.onParseSuccess(result);
            }
        }

        @Override
        public void onError(List<TrimedClipItemDataModel> dataList, String extra) {
            // Same conversion as onFinished, but the list and the extra text go to onParseFailed;
            // an empty list again reports nothing.
            if (dataList != null && !dataList.isEmpty()) {
                prepareState();
                List<MediaModel> result = new ArrayList<>();
                for (TrimedClipItemDataModel clipModel : dataList) {
                    MediaModel mediaModel = toMediaModel(clipModel);
                    result.add(mediaModel);
                }
                listener.onParseFailed(result, extra);
            }
        }

        @Override
        public void onExportError(List<TrimedClipItemDataModel> dataList) {
            super.onExportError(dataList);
            // Only a non-empty list leads to a cancel report, and no media is passed along with
            // it.
            if (dataList != null && !dataList.isEmpty()) {
                prepareState();
                listener.onParseCanceled(null);
            }
        }
    };

    private void prepareState() {
    }

    /**
     * Does nothing until a parse call has created an exporter; after that it cancels the exporter
     * from the latest such call.
     */
    public void cancel() {
        if (keyFrameManager != null) {
            keyFrameManager.cancel();
        }
    }

    public static CollageMediaParser getInstance() {
        if (instance == null) {
            instance = new CollageMediaParser();
        }
        return instance;
    }

    /**
     * Returns a clip model only when the clip info loads, has a clip and reports that transcoding
     * is needed; any other file yields null and parse drops it. The raw range is the media's range
     * in the file, or 0 to the full duration truncated to int when that range is absent. The
     * target size is computed with the sideways-rotation flag so width and height can be treated
     * as swapped.
     */
    private static TrimedClipItemDataModel toClipModel(MediaModel mediaModel) {
        ClipImportInfo clipInfo = TrimmedClipBuilder.loadClipInfo(mediaModel.getFilePath(), false, true);
        if (clipInfo != null && clipInfo.clip != null && clipInfo.transcodeNeeded) {
            GRange range = mediaModel.getRangeInFile();
            TrimedClipItemDataModel trimedClipItemDataModel = new TrimedClipItemDataModel();
            trimedClipItemDataModel.isImage = false;
            if (range != null) {
                trimedClipItemDataModel.mVeRangeInRawVideo = new VeRange(range.getLeftValue(), range.getLength());
            } else {
                trimedClipItemDataModel.mVeRangeInRawVideo = new VeRange(0, (int) mediaModel.getDuration());
            }
            trimedClipItemDataModel.mRawFilePath = mediaModel.getFilePath();
            VeMSize veMSize = TrimmedClipBuilder.computeTargetSize(clipInfo.importFormat, clipInfo.streamSize, isSidewaysRotation(mediaModel.getRotation()));
            trimedClipItemDataModel.mStreamSizeVe = new VeMSize(veMSize.width, veMSize.height);
            trimedClipItemDataModel.mEncType = EncTypeUtils.getEncType(clipInfo.importFormat);
            boolean isTranscodingNeeded = clipInfo.transcodeNeeded;
            trimedClipItemDataModel.bCropFeatureEnable = isTranscodingNeeded;
            return trimedClipItemDataModel;
        }
        return null;
    }

    /**
     * The exported file becomes the media path and the original file is kept as the raw path; the
     * duration is the length of the trimmed range, not of the source file.
     */
    private MediaModel toMediaModel(TrimedClipItemDataModel clipModel) {
        VeRange veRange = clipModel.mVeRangeInRawVideo;
        MediaModel mediaModel = new MediaModel.Builder().filePath(clipModel.mExportPath).rawFilepath(clipModel.mRawFilePath)
                .sourceType(0).duration(veRange.getmTimeLength()).build();
        return mediaModel;
    }

    /**
     * Integer division by 90 decides: 90 gives 1 and 270 gives 3, so both count as sideways, while
     * 0 and 180 do not. 100 also counts because 100 / 90 is 1, and -90 gives -1 and does not
     * count.
     */
    private static boolean isSidewaysRotation(int rotation) {
        int value = rotation / 90;
        return value == 1 || value == 3;
    }

    /**
     * Returns false, without touching the listener or the exporter, when no item needs transcoding
     * or when the project manager has no storyboard; otherwise it returns whatever startExport
     * reports. Items that need no transcoding are left out of the export entirely.
     */
    public boolean parse(List<MediaModel> mediaModelList, ParseListener l) {
        ArrayList<TrimedClipItemDataModel> clipModelList = new ArrayList<>();
        for (MediaModel mediaModel : mediaModelList) {
            TrimedClipItemDataModel clipModel = toClipModel(mediaModel);
            if (clipModel != null) {
                clipModelList.add(clipModel);
            }
        }
        if (clipModelList.isEmpty()) {
            return false;
        }
        if (com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr.getInstance().getStoryboard() != null) {
            // The listener is stored before the exporter starts, so events fired during
            // startExport already find it.
            this.listener = l;
            keyFrameManager = new ClipExporter(AppContext.getContext());
            keyFrameManager.setListener(keyFrameCallback);
            keyFrameManager.setClips(clipModelList);
            return keyFrameManager.startExport();
        }
        return false;
    }

    private CollageMediaParser() {
    }

}
