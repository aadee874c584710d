/*
 * Makes a video ready for the ring format and reports the outcome as a RingResult: resultCode 0
 * with a url on success, or an engine or project error code otherwise. exportVideo first loads the
 * source into a throwaway storyboard only to read its frame rate, then checks frame rate, duration
 * and aspect; a source that already fits is handed back unchanged. Otherwise it creates a project,
 * inserts the clip, waits for that insert task to finish through a project event listener, and
 * exports at 1080 by 1920. The work runs on the io scheduler, and RingResultObserver receives the
 * result on the main thread. Failures are emitted as a normal value that carries the code.
 */
package com.selvanex.teldedex.editor.export.ring;

import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QMediaSource;
import teldedex.engine.storyboard.QStoryboard;

import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.editor.export2.ExportParamsFactory;
import com.selvanex.teldedex.sdk.PathManager;
import com.selvanex.teldedex.sdk.edit.action.ClipInsertOperation;
import com.selvanex.mobile.component.videoring.RingResult;
import com.selvanex.mobile.component.videoring.VideoRingCallback;
import com.selvanex.mobile.component.videoring.VideoRingHandler;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.ClipInfoUtil;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.geometry.FileUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.VideoInfo;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectLoadCallback;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.api.StoryboardApi;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.export.ExportCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RingExportImpl implements VideoRingHandler {

    @Override
    public void trackEvent(String eventName, HashMap<String, String> hashMap) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(hashMap, "hashMap");
        com.selvanex.teldedex.common.Analytics.logEvent(eventName, hashMap);
    }

    @Override
    public void exportVideo(final String videoPath, final VideoRingCallback videoRingCallback) {
        Single.create(new SingleOnSubscribe<RingResult>() {
            public final void subscribe(SingleEmitter<RingResult> rxEmitter) {
                Intrinsics.checkNotNullParameter(rxEmitter, "it");
                final RingResult ringResult = new RingResult();
                QStoryboard qStoryboard = new QStoryboard();
                // Each engine call returns 0 on success. Any other value becomes resultCode, the
                // objects created so far are uninitialised, and the chain ends early with that
                // result.
                int ret = qStoryboard.init(EngineHolder.getEngine(), null);
                if (ret != 0) {
                    qStoryboard.unInit();
                    ringResult.resultCode = ret;
                    if (!rxEmitter.isDisposed()) {
                        rxEmitter.onSuccess(ringResult);
                    }
                    return;
                }
                QClip qClip = new QClip();
                QMediaSource qMediaSource = new QMediaSource(0, false, videoPath);
                ret = qClip.init(EngineHolder.getEngine(), qMediaSource);
                if (ret != 0) {
                    ringResult.resultCode = ret;
                    qStoryboard.unInit();
                    qClip.unInit();
                    if (!rxEmitter.isDisposed()) {
                        rxEmitter.onSuccess(ringResult);
                    }
                    return;
                }
                ret = qStoryboard.insertClip(qClip, 0);
                if (ret != 0) {
                    ringResult.resultCode = ret;
                    qStoryboard.unInit();
                    qClip.unInit();
                    if (!rxEmitter.isDisposed()) {
                        rxEmitter.onSuccess(ringResult);
                    }
                    return;
                }
                // The frame rate is read before the storyboard is released. Duration and frame
                // size come separately from getVideoInfo on the file path.
                int frameRate = EngineConfig.getFps(qStoryboard);
                qStoryboard.unInit();
                VideoInfo videoInfo = ClipInfoUtil.getVideoInfo(videoPath);
                int duration = videoInfo.duration;
                VeMSize veMSize = new VeMSize(videoInfo.frameWidth, videoInfo.frameHeight);
                Log.d("RingHelper", "[onExport] original: " + frameRate + ' ' + duration + ' ' + veMSize.width + ' ' + veMSize.height);
                // The source already fits the ring format, so it is handed back unchanged
                if (frameRate <= 30 && duration >= 8000 && duration <= 45000 && Math.abs(((double) veMSize.height) / ((double) veMSize.width) - ((double) 16) / ((double) 9)) < 0.1d) {
                    // Checks fps at most 30, duration from 8000 to 45000 inclusive, and
                    // height/width within 0.1 of 16/9. For example, 1080×1920 gives 1.778, a
                    // difference of 0, so the path is returned. 1080×1080 gives 1.0, a difference
                    // of 0.778, so the video is re-exported.
                    ringResult.resultCode = 0;
                    ringResult.url = videoPath;
                    if (!rxEmitter.isDisposed()) {
                        rxEmitter.onSuccess(ringResult);
                    }
                    return;
                }
                ProjectManager.getInstance().createProject(new ProjectLoadCallback() {
                    public void onProjectLoaded(EngineProject project) {
                        ClipModelV2 clipModelV2 = new ClipModelV2();
                        clipModelV2.setClipFilePath(videoPath);
                        List arrayList = new ArrayList(1);
                        arrayList.add(clipModelV2);
                        // The clip list holds only the source path; it is inserted at position 0
                        // of the new project.
                        final ClipInsertOperation clipInsertOperation = new ClipInsertOperation(0, arrayList, false, false, false);
                        if (project != null) {
                            project.addEventListener(new ProjectEventListener() {
                                public void onTaskFinished(BaseTask baseTask) {
                                    Intrinsics.checkNotNullParameter(baseTask, "operate");
                                    // Other tasks pass by. Removed on the insert's own finish, so
                                    // the export can start at most once; a failed insert releases
                                    // the project and reports that no clip went in.
                                    if (baseTask != clipInsertOperation) {
                                        return;
                                    }
                                    project.removeEventListener(this);
                                    if (!baseTask.success()) {
                                        ringResult.resultCode = ClipEditor.ERR_NO_CLIP;
                                        project.release();
                                        if (!rxEmitter.isDisposed()) {
                                            rxEmitter.onSuccess(ringResult);
                                        }
                                    } else {
                                        // prepareExport runs before exportProject builds the
                                        // parameters and starts the export.
                                        project.prepareExport();
                                        RingExportImpl instance = RingExportImpl.this;
                                        RingExportImpl.exportProjectFor(instance, project, new ExportCallback() {
                                            public void onExportRunning(float progress) {
                                            }

                                            public void onExportReady() {
                                            }

                                            // A cancel releases the project but emits no
                                            // RingResult.
                                            public void onExportCancel() {
                                                project.release();
                                            }

                                            public void onExportReleased() {
                                            }

                                            // The url becomes the exported file's path, and the
                                            // project is released before the result is emitted.
                                            public void onExportSuccess(String filePath) {
                                                ringResult.resultCode = 0;
                                                ringResult.url = filePath;
                                                project.release();
                                                Intrinsics.checkNotNullExpressionValue(rxEmitter, "it");
                                                if (!rxEmitter.isDisposed()) {
                                                    rxEmitter.onSuccess(ringResult);
                                                }
                                            }

                                            // The export's error code is passed through as
                                            // resultCode unchanged.
                                            public void onExportFailed(int errorCode, String errorMsg) {
                                                ringResult.resultCode = errorCode;
                                                project.release();
                                                Intrinsics.checkNotNullExpressionValue(rxEmitter, "it");
                                                if (!rxEmitter.isDisposed()) {
                                                    rxEmitter.onSuccess(ringResult);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                        // execute comes after addEventListener, so the insert task's finish event
                        // can't arrive before the listener is in place.
                        if (project != null) {
                            project.execute(clipInsertOperation);
                        }
                    }

                    // A failed project load reports the ProjectError's client error code; there is
                    // no project to release.
                    public void onProjectLoadFailed(ProjectError projectError) {
                        ringResult.resultCode = projectError.clientErrorCode;
                        if (!rxEmitter.isDisposed()) {
                            rxEmitter.onSuccess(ringResult);
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RingResultObserver(videoRingCallback));
    }

    /**
     * A static route into the private exportProject, used by the nested callback above.
     */
    public static final void exportProjectFor(RingExportImpl ringExportImpl, EngineProject engineProject, ExportCallback exportCallback) {
        ringExportImpl.exportProject(engineProject, exportCallback);
    }

    /**
     * Builds the export parameters from the project's path and the storyboard's duration. It
     * forces the storyboard stream size to 1080×1920 portrait and starts the export at that same
     * size. The output name is "VM_Video_", the current milliseconds and "_ring", with ".mp4" in
     * the data directory, passed through FileUtils.getFreeFileName. The outcome arrives through
     * the given callback.
     */
    private final void exportProject(EngineProject engineProject, ExportCallback exportCallback) {
        VideoMasterBaseApplication baseApplication = VideoMasterBaseApplication.getBaseApplication();
        String projectPath = engineProject.getProjectUrl();
        StoryboardApi storyboardApi = engineProject.getStoryboardApi();
        Intrinsics.checkNotNullExpressionValue(storyboardApi, "qeWorkSpace.storyboardAPI");
        VideoExportParamsModel createExportParams = ExportParamsFactory.createExportParams(baseApplication, false, projectPath, 2, null, true, storyboardApi.getDuration(), "", false);
        Intrinsics.checkNotNullExpressionValue(createExportParams, "ProjectExportPreManager.…dAPI.duration, \"\", false)");
        StoryboardUtil.setStreamSize(engineProject.getStoryboard(), new VeMSize(1080, 1920));
        String dataDir = PathManager.getDataDir();
        StringBuilder sb = new StringBuilder();
        sb.append("VM_Video");
        sb.append('_');
        sb.append(System.currentTimeMillis());
        sb.append("_ring");
        createExportParams.assignedPath = FileUtils.getFreeFileName(dataDir, sb.toString(), ".mp4", 0);
        engineProject.getExportApi(exportCallback).startExport(createExportParams, new VeMSize(1080, 1920));
    }
}
