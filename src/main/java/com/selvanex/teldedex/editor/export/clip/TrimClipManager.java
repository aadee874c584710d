/*
 * Turns a list of gallery media items into trimmed-clip jobs, runs them through a TrimExporter and
 * relays the exporter's events to a ParseListener. exportClips builds the jobs on the io scheduler
 * with toTrimmedClip, which keeps only items whose clip info says transcoding is needed. Back on
 * the main thread it stores the ParseListener, creates a new TrimExporter wired to the shared
 * clipListener, and starts it. The singleton holds one trimTask and one exportCallback, so a later
 * call that finds clips replaces both, and cancelTrim reaches only the newest exporter. The
 * CompletionCallback learns only whether an export was started; progress and outcome go to the
 * ParseListener.
 */
package com.selvanex.teldedex.editor.export.clip;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.teldedex.editor.videotrim.b.EmptyTrimListener;
import com.selvanex.teldedex.editor.videotrim.b.TrimExporter;
import com.selvanex.teldedex.sdk.clipinfo.ClipImportInfo;
import com.selvanex.teldedex.sdk.clipinfo.TrimmedClipBuilder;
import com.selvanex.mobile.component.utils.AppContext;
import com.selvanex.mobile.engine.clip.util.ClipInfoUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.bradalio.gallery.model.GRange;
import com.bradalio.gallery.model.MediaModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import unnamed.CompletionCallback;
import unnamed.ParseListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TrimClipManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static TrimClipManager instance = null;

    /**
     * One listener serves every exporter this manager creates. It forwards each event to whatever
     * exportCallback is stored when the event arrives, not to the one stored when that exporter
     * started.
     */
    private EmptyTrimListener clipListener;
    private TrimExporter trimTask;
    /**
     * Stored in exportClips just before the exporter starts, so the listener has a target when the
     * first events come in.
     */
    private ParseListener exportCallback;

    private TrimClipManager() {
        // Finish, error and incomplete events reach the ParseListener only when their list is
        // non-null and non-empty; with an empty list nothing is reported. Progress and item-start
        // events are always forwarded.
        clipListener = new EmptyTrimListener() {
            @Override
            public void onItemStarted(TrimedClipItemDataModel clipItemDataModel) {
                exportCallback.onParseStart();
            }

            @Override
            public void onExportFinished(List<TrimedClipItemDataModel> modelList) {
                super.onExportFinished(modelList);
                if (modelList != null && !modelList.isEmpty()) {
                    resetState(TrimClipManager.this);
                    // Success carries no data to the listener; the finished clip list is not
                    // passed on.
                    exportCallback.onParseSuccess(null);
                }
            }

            @Override
            public void onExportError(List<TrimedClipItemDataModel> modelList, String errorMessage) {
                if (modelList != null && !modelList.isEmpty()) {
                    resetState(TrimClipManager.this);
                    // Each failed job is turned back into a MediaModel so the listener gets the
                    // export path, raw path, trimmed duration and id per clip.
                    List<MediaModel> incompleteList = new ArrayList<>();
                    for (TrimedClipItemDataModel trimedClipItemDataModel : modelList) {
                        incompleteList.add(convertToMediaModel(trimedClipItemDataModel));
                    }
                    exportCallback.onParseFailed(incompleteList, errorMessage);
                }
            }

            @Override
            public void onExportIncomplete(List<TrimedClipItemDataModel> modelList) {
                if (modelList != null && !modelList.isEmpty()) {
                    resetState(TrimClipManager.this);
                    List<MediaModel> incompleteList = new ArrayList<>();
                    for (TrimedClipItemDataModel trimedClipItemDataModel : modelList) {
                        incompleteList.add(convertToMediaModel(trimedClipItemDataModel));
                    }
                    // An incomplete export is reported as a cancellation, with the same per-clip
                    // conversion as the error path.
                    exportCallback.onParseCanceled(incompleteList);
                }
            }

            @Override
            public void onProgress(int progress) {
                super.onProgress(progress);
                AppLog.debug("VideoFileParser : 1 progress = " + progress);
                exportCallback.onParseProgress(progress);
            }
        };
    }

    public static TrimClipManager getInstance() {
        if (instance == null) {
            instance = new TrimClipManager();
        }
        return instance;
    }

    private void clearState() {

    }


    /**
     * filePath is the exported file and rawFilepath the source. duration is the length of the
     * trimmed range, not of the whole source. mVeRangeInRawVideo must be set, which toTrimmedClip
     * does on every path that returns a model.
     */
    private MediaModel convertToMediaModel(TrimedClipItemDataModel trimedClipItemDataModel) {
        VeRange veRange = trimedClipItemDataModel.mVeRangeInRawVideo;
        return new MediaModel
                .Builder()
                .filePath(trimedClipItemDataModel.mExportPath)
                .rawFilepath(trimedClipItemDataModel.mRawFilePath)
                .sourceType(0)
                .duration(veRange.getmTimeLength())
                .id(trimedClipItemDataModel.getId())
                .build();
    }

    /**
     * Integer division counts whole quarter turns. For example, 90 gives 1 (true), 180 gives 2
     * (false), 270 gives 3 (true), 0 gives 0 (false), and 100 still gives 1 (true).
     */
    private static boolean isRotated90(int rotationInDegrees) {
        int flag = rotationInDegrees / 90;
        return flag == 1 || flag == 3;
    }

    /**
     * Returns null when the clip info can't be loaded, has no clip, or says no transcoding is
     * needed. exportClips drops these items, so only clips that need transcoding are exported.
     */
    private static TrimedClipItemDataModel toTrimmedClip(MediaModel item) {
        boolean isImage = false;

        ClipImportInfo clipInfo = TrimmedClipBuilder.loadClipInfo(item.getFilePath(), isImage, true);
        if (clipInfo == null
                || clipInfo.clip == null
                || !clipInfo.transcodeNeeded) {
            return null;
        }

        GRange range = item.getRangeInFile();
        TrimedClipItemDataModel dataModel = new TrimedClipItemDataModel();
        dataModel.isImage = isImage;
        // A gallery range with positive length is copied as is; for example, left 2000 and length
        // 5000 give VeRange(2000, 5000). Otherwise the whole file is used from 0. Its length comes
        // from the item, or is probed from the file when the item's duration is zero or less.
        if (range != null && range.getLength() > 0) {
            VeRange veRange1 = new VeRange(range.getLeftValue(), (range.getLength()));
            dataModel.mVeRangeInRawVideo = veRange1;
        } else {
            int duration = (int) (item.getDuration() <= 0 ? MediaFileUtils2.getVideoDuration(item.getFilePath()) : item.getDuration());
            VeRange veRange1 = new VeRange(0, duration);
            dataModel.mVeRangeInRawVideo = veRange1;
        }

        dataModel.mRawFilePath = item.getFilePath();
        // The item's rotation, reduced to a quarter-turn flag, goes into the target size so that
        // size can take rotation into account.
        VeMSize size = TrimmedClipBuilder.computeTargetSize(clipInfo.importFormat, clipInfo.streamSize, isRotated90(item.getRotation()));
        dataModel.mStreamSizeVe = new VeMSize(size.width, size.height);
        dataModel.mEncType = ClipInfoUtil.getEncType(clipInfo.importFormat);
        // Always true here, because items with transcodeNeeded false already returned null above.
        dataModel.bCropFeatureEnable = clipInfo.transcodeNeeded;
        dataModel.mId = item.getId();
        return dataModel;
    }

    /**
     * observeOn(io) moves the map step off the caller's thread, so clip-info loading and duration
     * probing don't run on the main thread. The second observeOn brings the result back to the
     * main thread before the exporter is set up.
     */
    public void exportClips(final List<MediaModel> mediaList, CompletionCallback completionCallback, ParseListener parseListener) {
        final CompletionCallback finalCompletionCallback = completionCallback;
        final ParseListener finalParseListener = parseListener;
        Single
                .just(true)
                .observeOn(Schedulers.io())
                .map(new Function() {
                    // Keeps the order of mediaList and skips items for which toTrimmedClip
                    // returned null.
                    public ArrayList<TrimedClipItemDataModel> collectTrimmedClips(Boolean aBoolean) throws Exception {

                        ArrayList<TrimedClipItemDataModel> arrayList = new ArrayList<>();
                        for (MediaModel mediaModel : mediaList) {
                            TrimedClipItemDataModel clipItemDataModel = getTrimmedClip(mediaModel);
                            if (clipItemDataModel != null) {
                                arrayList.add(clipItemDataModel);
                            }
                        }

                        return arrayList;
                    }

                    @Override
                    public Object apply(Object o) throws Exception {
                        return collectTrimmedClips((Boolean) o);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        onSuccess((ArrayList<TrimedClipItemDataModel>) o);
                    }

                    // With no CompletionCallback it returns before starting anything, even when
                    // clips were found. An empty list reports false and leaves the current
                    // exporter and listener untouched. Otherwise the result is whatever
                    // startExport returns.
                    public void onSuccess(ArrayList<TrimedClipItemDataModel> trimedClipItemDataModels) {
                        if (finalCompletionCallback == null) {
                            return;
                        }
                        boolean bHandleTask = false;
                        if (!trimedClipItemDataModels.isEmpty()) {
                            // The listener is stored before the exporter is created and started,
                            // and the clip listener and clip list are set before startExport, so
                            // early events have a target.
                            setExportCallback(TrimClipManager.this, finalParseListener);
                            setTrimTask(TrimClipManager.this, new TrimExporter(AppContext.getContext()));
                            getTrimTask(TrimClipManager.this).setListener(getClipListener(TrimClipManager.this));
                            getTrimTask(TrimClipManager.this).setClipList(trimedClipItemDataModels);
                            bHandleTask = getTrimTask(TrimClipManager.this).startExport();
                        }
                        finalCompletionCallback.onComplete(bHandleTask);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (finalCompletionCallback != null) {
                            finalCompletionCallback.onComplete(false);
                        }
                    }
                });
    }

    public static void resetState(TrimClipManager trimClipManager) {
        trimClipManager.clearState();
    }

    /**
     * Does nothing before the first export starts, and only ever reaches the most recently created
     * exporter.
     */
    public void cancelTrim() {
        if (null != trimTask)
            trimTask.cancel();
    }

    public static EmptyTrimListener getClipListener(TrimClipManager trimClipManager) {
        return trimClipManager.clipListener;
    }

    /**
     * Returns the value it stores so the call can be used as an expression.
     */
    public static ParseListener setExportCallback(TrimClipManager trimClipManager, ParseListener parseListener) {
        trimClipManager.exportCallback = parseListener;
        return parseListener;
    }

    public static TrimExporter setTrimTask(TrimClipManager trimClipManager, TrimExporter trimExporter) {
        trimClipManager.trimTask = trimExporter;
        return trimExporter;
    }

    public static TrimExporter getTrimTask(TrimClipManager trimClipManager) {
        return trimClipManager.trimTask;
    }

    public static TrimedClipItemDataModel getTrimmedClip(MediaModel mediaModel) {
        return toTrimmedClip(mediaModel);
    }

    public static ParseListener getExportCallback(TrimClipManager trimClipManager) {
        return trimClipManager.exportCallback;
    }

    public static MediaModel convertToMediaModel(TrimClipManager trimClipManager, TrimedClipItemDataModel trimedClipItemDataModel) {
        return trimClipManager.convertToMediaModel(trimedClipItemDataModel);
    }
}
