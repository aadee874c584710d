/*
 * Hosts the export screen: a video preview, a progress overlay and a cloud badge. It drives either
 * a local project export or a cloud composite job. setupExport must run after construction. In
 * show mode it only displays an existing video. Otherwise it attaches the progress layout to the
 * activity lifecycle and immediately starts a project export through initVideoPreview. Export
 * observables are subscribed on the io scheduler, and each emitted VideoExportParamsModel is
 * re-posted on EventBus as an ExportParamsEvent. The component registers with EventBus on the
 * ON_CREATE lifecycle callback and unregisters on ON_DESTROY. While registered, it receives result
 * names and re-export requests.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.editor.export.cloudcomposite.CloudCompositeManager;
import com.selvanex.teldedex.editor.export.cloudcomposite.CloudExportResult;
import com.selvanex.teldedex.router.editor.export.ReExportActionEvent;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.xyui.RoundedTextView;
import com.selvanex.teldedex.xyui.aexport.ExportDialog;
import com.selvanex.mobile.engine.model.GifExpModel;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectLoadCallback;
import com.selvanex.mobile.engine.project.ProjectManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.LifecycleObserver;
import unnamed.R;

public class BeautExportComponent extends FrameLayout implements LifecycleObserver {

    /**
     * Set only by setupExport. Every export path and the re-export handler read it, so they
     * require setupExport to have run first.
     */
    private ExportActIntentModel exportIntent;
    private ExportVideoView exportVideoView;
    private ExportProgressLayout progressLayout;
    private RoundedTextView cloudBadge;
    /**
     * Passed only to startProjectExport. The local export path in exportLocally passes null
     * instead.
     */
    private GifExpModel gifModel;
    /**
     * Last name received from an ExportResultEvent. While it is null or empty, showExitConfirm
     * shows nothing.
     */
    private String resultName;

    public BeautExportComponent(Context context) {
        super(context);
        initViews();
    }

    public BeautExportComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BeautExportComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.editor_frag_beaut_export, this);
        // The preview is added as an observer of the hosting activity's lifecycle. The context
        // must therefore be a FragmentActivity; any other context throws ClassCastException here.
        exportVideoView = (ExportVideoView) findViewById(R.id.layout_video);
        ((FragmentActivity) getContext()).getLifecycle().addObserver(exportVideoView);
        cloudBadge = (RoundedTextView) findViewById(R.id.viewExportSuccess);
        cloudBadge.setOnClickListener(new BeautExportComponentFirstClickListener(this));
        progressLayout = (ExportProgressLayout) findViewById(R.id.layout_progress);
    }

    /**
     * Chooses between show mode, which displays an already exported video with no progress
     * overlay, and export mode, which shows the overlay and starts exporting at once.
     */
    public void setupExport(ExportActIntentModel intent, GifExpModel gifModel) {

        exportIntent = intent;
        this.gifModel = gifModel;
        if (exportIntent.isVideoShowMode) {
            exportVideoView.showMessage(exportIntent.videoCoverUrl, intent.videoWidth, intent.videoHeight);
            // Shows the uploaded video URL once the intent reports an upload, and the local file
            // path otherwise.
            exportVideoView.setTitle(exportIntent.hasUploaded() ? exportIntent.publishVideoInfo.uploadedVideoUrl : exportIntent.localVideoPath);
            progressLayout.setVisibility(GONE);
        } else {
            // The overlay also becomes a lifecycle observer of the activity, so its presenter
            // hears pause, resume and destroy.
            progressLayout.setVisibility(VISIBLE);
            ((FragmentActivity) getContext()).getLifecycle().addObserver(progressLayout);
            progressLayout.setExportEventListener(new BeautExportComponentProgressListener(this));
            initVideoPreview();
        }
        // The cloud badge is shown in both modes whenever the intent is a cloud composite.
        if (exportIntent.isCloudComposite) {
            showCloudBadge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExportResultEvent exportResultEvent) {
        // Null events are ignored, so the previous name is kept.
        if (exportResultEvent == null)
            return;
        resultName = exportResultEvent.resultName;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExportVideoSizeEvent exportVideoSizeEvent) {
    }

    /**
     * Re-runs an export on request, but is ignored while the overlay still reports an export in
     * progress. It takes the cloud path only when the intent is a cloud composite and carries a
     * cloud export bean; otherwise it falls back to exportLocally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReExportActionEvent reExportActionEvent) throws JSONException {
        if (reExportActionEvent == null || progressLayout.isExporting())
            return;
        exportVideoView.hidePanel();
        cloudBadge.setVisibility(INVISIBLE);
        if (exportIntent.isCloudComposite && exportIntent.cloudExportBean != null) {
            // Marks the overlay as exporting and sizes its bar to the intent's video dimensions
            // before the cloud job starts. Sizing first lets progress callbacks draw into the
            // right box.
            progressLayout.onExportStart();
            progressLayout.fitToSize(new MSize(exportIntent.videoWidth, exportIntent.videoHeight));
            CloudCompositeManager.INSTANCE.composeFiles(exportIntent.cloudExportBean.todoEvent, new CloudCompositeManager.CompositeCallback() {
                @Override
                public void onResult(CloudExportResult result) {
                    // Reads the real output dimensions from the file's metadata, for example
                    // "1080" and "1920", which become MSize(1080, 1920) in the posted
                    // ExportVideoSizeEvent. If a key is missing, parseInt throws, the exception is
                    // caught, and no size event is posted.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(result.getLocalVideoPath());
                        int width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        int height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        EventBus.getDefault().post(new ExportVideoSizeEvent(result.getLocalVideoPath(), new MSize(width, height)));
                    } catch (Exception e) {
                    } finally {
                        try {
                            // Release sits in finally, so the retriever is freed even when
                            // setDataSource or parsing throws.
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                        }
                    }
                    // Runs whether or not metadata was read. onExportDone hides the overlay and
                    // clears its exporting flag.
                    progressLayout.onExportDone(result.getLocalVideoPath());
                }

                @Override
                public void onProgress(int percent) {
                    // Cloud progress carries only a percentage, so both text lines are set to
                    // empty strings.
                    progressLayout.onExportProgress(percent, "", "");
                }

                @Override
                public void onError(int code, String msg) {
                    // A cloud failure hides the overlay.
                    progressLayout.setVisibility(INVISIBLE);
                }
            }, exportIntent.cloudExportBean.mediaPaths, exportIntent.cloudExportBean.sourceType,false);
        } else
            exportLocally();
    }

    /**
     * The dialog's primary action cancels the running export through cancelProgress. The other two
     * buttons only carry texts. It returns silently when the context is not a FragmentActivity or
     * no result name has arrived.
     */
    private void showExitConfirm() {
        if (!(getContext() instanceof FragmentActivity) || TextUtils.isEmpty(resultName))
            return;
        String title = getResources().getString(R.string.strNewPublishGiveUpExportWarning, resultName);
        new ExportDialog((FragmentActivity) getContext()).setTitle(title)
                .setTertiaryText(VideoMasterBaseApplication.getBaseApplication().getString(R.string.strComExportWaitBtn))
                .setSecondaryText(VideoMasterBaseApplication.getBaseApplication().getString(R.string.strVeSimpleeditDialogCancel))
                .setPrimaryListener(view -> cancelProgress(view))
                .show();
    }

    /**
     * Null-checks the overlay, so it can be called before inflation finishes, unlike
     * onBackPressed.
     */
    public boolean isExporting() {
        return progressLayout != null && progressLayout.isExporting();
    }

    /**
     * Returns true to consume the back press while exporting, showing the give-up prompt instead
     * of leaving.
     */
    public boolean onBackPressed() {
        if (progressLayout.isExporting()) {
            showExitConfirm();
            return true;
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Pairs with the unregister in onDestroy. Events posted outside that window are not
        // delivered to this component.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    private void initVideoPreview() {
        // While the cloud badge is visible, a tap on the preview only hides the badge and reports
        // the tap as intercepted.
        exportVideoView.setup(exportIntent, new ExportVideoView.ExportVideoCallback() {
            @Override
            public boolean shouldIntercept(View view) {
                if (cloudBadge.getVisibility() == VISIBLE) {
                    cloudBadge.setVisibility(GONE);
                    return true;
                }
                return false;
            }

            @Override
            public void onSizeChanged(MSize dstSize) {
                // The size task is posted onto the overlay's message queue rather than run inside
                // the callback. fitToSize reads measured sizes, which are 0 before the overlay's
                // first layout pass.
                progressLayout.post(new BeautExportComponentSizeTask(progressLayout, dstSize));
            }

            private void fitToProgress(MSize dstSize) {
                progressLayout.fitToSize(dstSize);
            }
        });
        // The first export starts as soon as the preview is set up, with isRetry false, so the
        // presenter is not resumed.
        startExport(false);
    }

    /**
     * Builds the export from createExportWithPath instead of createExportObservable, and passes no
     * GIF model.
     */
    private void exportLocally() {
        // Slideshow projects use SlideProjectMgr; all others use EffectProjectMgr.
        LaunchCounter launchCounter = exportIntent.isSlideshowVideo ? SlideProjectMgr.getInstance() : EffectProjectMgr.getInstance();
        // An empty project URL means exporting the manager's current project with no engine
        // project. A non-empty URL loads both from that URL first.
        if (TextUtils.isEmpty(exportIntent.prjUrl)) {
            DataItemProject dataItemProject = launchCounter.getProject();
            progressLayout.startLocalExport(launchCounter, dataItemProject, null, exportIntent.exportType, null)
                    .subscribeOn(Schedulers.io()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    // Each emission is cast to VideoExportParamsModel and re-posted for other
                    // listeners.
                    postExportParams((VideoExportParamsModel) o);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }

                public void postExportParams(VideoExportParamsModel videoExportParamsModel) {
                    EventBus.getDefault().post(new ExportParamsEvent(videoExportParamsModel));
                }
            });
            return;
        }
        // The data item is loaded right away. The engine project arrives later in onProjectLoaded,
        // where both are handed to the export.
        DataItemProject dataItemProject2 = LaunchCounter.loadProject(exportIntent.prjUrl);
        ProjectManager.getInstance().load(exportIntent.prjUrl, new ProjectLoadCallback() {
            @Override
            public void onProjectLoaded(EngineProject engineProject) {
                progressLayout.startLocalExport(launchCounter, dataItemProject2, engineProject, exportIntent.exportType, null)
                        .subscribeOn(Schedulers.io()).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        postExportParams((VideoExportParamsModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void postExportParams(VideoExportParamsModel videoExportParamsModel) {
                        EventBus.getDefault().post(new ExportParamsEvent(videoExportParamsModel));
                    }
                });
            }

            @Override
            public void onProjectLoadFailed(ProjectError projectError) {

            }
        });
    }

    private void showCloudBadge() {
        cloudBadge.setVisibility(VISIBLE);
    }

    /**
     * Retry path: resumes the presenter before building a fresh export, through startExport(true).
     */
    void restartExport() {
        startExport(true);
    }

    void hideCloudBadge(View view) {
        cloudBadge.setVisibility(GONE);
    }

    /**
     * Releases the presenter held by the overlay. The view argument is ignored.
     */
    void cancelProgress(View view) {
        progressLayout.cancelExport();
    }

    /**
     * Mirrors exportLocally but uses startProjectExport and passes gifModel. When isRetry is true,
     * it first tells the presenter to retry.
     */
    private void startExport(boolean isRetry) {
        if (isRetry) {
            progressLayout.resumeExport();
        }
        LaunchCounter launchCounter = exportIntent.isSlideshowVideo ? SlideProjectMgr.getInstance() : EffectProjectMgr.getInstance();
        if (TextUtils.isEmpty(exportIntent.prjUrl)) {
            DataItemProject dataItemProject = launchCounter.getProject();
            progressLayout.startProjectExport(launchCounter, dataItemProject, null, exportIntent.exportType, gifModel)
                    .subscribeOn(Schedulers.io()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    postExportParams((VideoExportParamsModel) o);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }

                public void postExportParams(VideoExportParamsModel videoExportParamsModel) {
                    EventBus.getDefault().post(new ExportParamsEvent(videoExportParamsModel));
                }
            });
            return;
        }
        DataItemProject dataItemProject2 = LaunchCounter.loadProject(exportIntent.prjUrl);
        ProjectManager.getInstance().load(exportIntent.prjUrl, new ProjectLoadCallback() {
            @Override
            public void onProjectLoaded(EngineProject engineProject) {
                progressLayout.startProjectExport(launchCounter, dataItemProject2, engineProject, exportIntent.exportType, gifModel)
                        .subscribeOn(Schedulers.io()).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        postExportParams((VideoExportParamsModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void postExportParams(VideoExportParamsModel videoExportParamsModel) {
                        EventBus.getDefault().post(new ExportParamsEvent(videoExportParamsModel));
                    }
                });
            }

            @Override
            public void onProjectLoadFailed(ProjectError projectError) {
                // If the engine project cannot load, the overlay is hidden and no export is
                // started.
                progressLayout.setVisibility(INVISIBLE);
            }
        });
    }
}
