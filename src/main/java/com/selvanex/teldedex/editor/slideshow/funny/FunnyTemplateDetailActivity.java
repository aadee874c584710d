/*
 * Shows one template's details and preview video and lets the user download the template or open
 * it in the editor. onCreate reads the group and template ids from the intent, binds the views,
 * and loads the template info: first from TemplateLoader2 on an io thread, and from a network
 * request when that returns null. Both paths end in bindTemplateInfo, which stores the info that
 * startDownload later needs and hands the preview URI to the video view. The video listener's
 * onPrepared then sizes the player container and starts playback. EffectManager callbacks update
 * the button label and the downloadState field together, and a successful download opens the
 * editor. All RxJava subscriptions share one CompositeDisposable, which is cleared on destroy or
 * when the activity is finishing.
 */
package com.selvanex.teldedex.editor.slideshow.funny;

import teldedex.engine.base.QStyle;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.datacenter.BaseDataCenter;
import com.selvanex.teldedex.editor.slideshow.statistics.SlideStatistics;
import com.selvanex.teldedex.router.slide.FunnySlideRouter;
import com.selvanex.teldedex.sdk.model.editor.TemplateItemData;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.data.api.TemplateApi2;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseInfo;
import com.selvanex.teldedex.template.download.TemplateLoader2;
import com.selvanex.teldedex.template.effect.EffectManager;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.xyui.video.VideoView;
import com.selvanex.teldedex.xyui.video.VideoViewListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.HashUtils;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Registered with EffectManager as its listener, so the download callbacks below fire for every
 * template, and each one except onDownloadStart filters on templateId itself.
 */
public class FunnyTemplateDetailActivity extends EventActivity implements View.OnClickListener, EffectManager.EffectListener {
    private TextView actionText;
    private ImageView backButton;
    private CompositeDisposable compositeDisposable;
    private TextView descriptionText;
    private TextView downloadButton;
    private ProgressBar downloadProgress;
    private RelativeLayout infoLayout;
    private RelativeLayout loadingLayout;
    private RelativeLayout playLayout;
    private ImageView playButton;
    private TemplateInfo templateInfo;
    private String groupId;
    private String templateId;
    private String templateExtend;
    // -1: idle, 0: downloading, 1: downloaded, 2: download error
    private int downloadState = -1;
    private TextView titleText;
    private VideoView videoView;
    /**
     * Only onCompletion and onPrepared act. The other callbacks are left empty, errors are
     * returned as not handled, and seeking is refused.
     */
    private VideoViewListener videoListener = new VideoViewListener() {
        @Override
        public void onStart() {}

        @Override
        public void onPause() {}

        @Override
        public void onStop() {}

        @Override
        public void onPlayStateChanged(boolean playing) {}

        @Override
        public void onCompletion(MediaPlayer player) {
            // The play button reappears only when the player reports position 0 at completion; at
            // any other position it stays hidden.
            if (player.getCurrentPosition() == 0) {
                playButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // The spinner is shown and the container hidden from initView until the preview is
            // prepared, so the user never sees an unsized player.
            setLoadingVisible(false);
            playLayout.setVisibility(View.VISIBLE);
            // With a null player the container becomes visible but keeps its layout, and playback
            // is not started here.
            if (mediaPlayer != null) {
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                // The four values are a 10dp top margin, a 119dp bottom margin, and 48dp and 184dp
                // taken off the screen height for the portrait case.
                int dpToPx = DimenUtils.dpToPx(FunnyTemplateDetailActivity.this, 10);
                int dpToPx2 = DimenUtils.dpToPx(FunnyTemplateDetailActivity.this, 119);
                int dpToPx3 = DimenUtils.dpToPx(FunnyTemplateDetailActivity.this, 48);
                int dpToPx4 = DimenUtils.dpToPx(FunnyTemplateDetailActivity.this, 184);
                // For landscape video the container is screen-wide and its height keeps the aspect
                // ratio. For example, a 1080px screen and 1920x1080 video give a height of
                // 1080/1920*1080 = 607.
                if (videoWidth > videoHeight) {
                    int screenWidth = ScreenMetrics.get().width;
                    // The float casts keep the ratio from being truncated by integer division.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) (((float) screenWidth / ((float) videoWidth)) * ((float) videoHeight)));
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    playLayout.setLayoutParams(layoutParams);
                } else {
                    // For portrait or square video the height is fixed and the width follows the
                    // ratio. At 1dp = 1px on a 2000px-high screen: 2000-48-10 = 1942, then
                    // 1942-184 = 1758 high, and 720x1280 video gives 1758/1280*720 = 988 wide.
                    int availableHeight = (ScreenMetrics.get().height - dpToPx3) - dpToPx;
                    int playHeight = availableHeight - dpToPx4;

                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((int) ((((float) playHeight) / ((float) videoHeight)) * ((float) videoWidth)), playHeight);
                    layoutParams2.setMargins(0, dpToPx, 0,
                                             dpToPx2);
                    layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The BELOW and ABOVE rules keep the player between the title block and the
                    // download button.
                    layoutParams2.addRule(RelativeLayout.BELOW, infoLayout.getId());
                    layoutParams2.addRule(RelativeLayout.ABOVE, downloadButton.getId());
                    playLayout.setLayoutParams(layoutParams2);
                }
                // A transparent background replaces the colour set in initView so that the video
                // frames are visible.
                videoView.setBackgroundColor(0);
                videoView.play();
                playButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onProgressUpdate(int position) {

        }

        @Override
        public boolean canSeek() {
            return false;
        }
    };

    private void loadTemplateInfo() {
        // The button is set from local state first, so an already available template shows the
        // create label before any info arrives.
        updateDownloadButton(getDownloadStatus(templateId));
        Disposable createCreateTemplateInfoRx = Observable.create(new ObservableOnSubscribe<TemplateInfo>() {
            @Override
            public void subscribe(ObservableEmitter<TemplateInfo> emitter) throws Exception {
                TemplateInfo loadTemplate = TemplateLoader2.getInstance().loadTemplate(FunnyTemplateDetailActivity.this.getApplicationContext(), groupId,
                                                                                       templateId);
                // When the loader returns null, the stream completes without an item, so the
                // consumer never runs and only the network request can bind the info.
                if (loadTemplate != null) {
                    emitter.onNext(loadTemplate);
                } else {
                    // This is called on the io thread. The request does its own subscribeOn and
                    // observeOn, so its result still arrives on the main thread.
                    fetchTemplateInfo();
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TemplateInfo>() {
            @Override
            public void accept(TemplateInfo templateinfo) throws Exception {
                bindTemplateInfo(templateinfo);
            }
        });
        // Added to the composite so that clearing it in onDestroy or onPause stops delivery to a
        // closed screen.
        compositeDisposable.add(createCreateTemplateInfoRx);
    }

    private void fetchTemplateInfo() {
        // The template type is derived from templateId through HashUtils and QStyle, and both
        // values are sent as strings.
        TemplateApi2.requestTemplate(String.valueOf(QStyle.QTemplateIDUtils.getTemplateType(HashUtils.toTemplateId(templateId))), templateId,
                                     String.valueOf(327690)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(

                new SingleObserver<Response<TemplateResponseInfo>>() {

                    @Override
                    public void onError(Throwable th) {
                        // Any request failure closes the screen.
                        finish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The request's disposable joins the composite, so clearing the composite
                        // cancels an in-flight request.
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Response<TemplateResponseInfo> response) {
                        TemplateResponseInfo body;
                        // A null response or body binds nothing. The preview never gets a URI and
                        // the loading spinner stays up.
                        if (!(response == null || (body = response.body()) == null)) {
                            TemplateInfo templateInfo = new TemplateInfo();
                            templateInfo.ttid = templateId;
                            // fileSize is converted to int with 0 passed as the default. That
                            // value becomes nSize in startDownload.
                            templateInfo.nSize = HashUtils.toIntOrDefault(body.fileSize, 0);
                            templateInfo.strPreviewurl = body.previewUrl;
                            templateInfo.strUrl = body.downloadUrl;
                            templateInfo.strTitle = body.name;
                            templateInfo.strIntro = body.description;
                            templateInfo.strVer = body.engineVersion;
                            templateInfo.strIcon = body.thumbUrl;
                            templateInfo.templateExtend = body.templateExtend;
                            bindTemplateInfo(templateInfo);
                        }
                    }
                });
    }

    private void onDownloadClick() {
        // 8 marks a download in progress, which a click cancels
        int downloadStatus = downloadState == 0 ? 8 : getDownloadStatus(templateId);
        // Status 1 starts a download only when the network is connected; otherwise it shows a
        // toast.
        if (downloadStatus != 1) {
            if (downloadStatus == 3) {
                SlideStatistics.logClick(this, "downloaded", templateId);
                FunnySlideRouter.launchFunnyEdit(this, HashUtils.toTemplateId(templateId), templateExtend, true);
            } else if (downloadStatus == 8) {
                EffectManager.getInstance(this).cancel(templateId);
                SlideStatistics.logEvent(this, "cancel", templateId);
                // Resetting to -1 makes onDownloadProgress ignore any progress the manager still
                // reports for the cancelled download.
                downloadState = -1;
                // After a cancel the template is normally still not local, so status 1 restores
                // the create label and hides the progress bar.
                updateDownloadButton(getDownloadStatus(templateId));
            }
        } else if (!BaseDataCenter.isNetworkConnected(getApplicationContext())) {
            ToastUtils.show(this, AppStringIds.strComMsgNetworkInactive, Toast.LENGTH_LONG);
        } else {
            startDownload();
            SlideStatistics.logClick(this, "not_downloaded", templateId);
        }
    }

    private void startDownload() {
        // Before either load path has bound templateInfo, a click that reaches this point does
        // nothing, because the version, URL and size all come from the bound info.
        if (templateInfo != null) {
            EffectManager.getInstance(this).download(templateId, templateInfo.strVer, templateInfo.strUrl, templateInfo.nSize);
        }
    }

    /**
     * Called from onResume. On the first resume the view is usually not ready, and onPrepared
     * starts playback instead.
     */
    private void startVideoIfReady() {
        VideoView videoView2 = videoView;
        if (videoView2 != null && videoView2.isReady()) {
            playButton.setVisibility(View.GONE);
            videoView.setBackgroundColor(0);
            videoView.play();
        }
    }

    /**
     * Must run before loadTemplateInfo, because binding and button updates write into these views.
     */
    private void initView() {
        titleText = (TextView) findViewById(ViewIds.applovinTitle);
        backButton = (ImageView) findViewById(ViewIds.imgBackId);
        actionText = (TextView) findViewById(ViewIds.share);
        playButton = (ImageView) findViewById(ViewIds.videoPlayId);
        loadingLayout = (RelativeLayout) findViewById(ViewIds.progress_video_loading);
        videoView = (VideoView) findViewById(ViewIds.videoView);
        playLayout = (RelativeLayout) findViewById(ViewIds.playerContainerId);
        downloadButton = (TextView) findViewById(ViewIds.funny_template_create_tv);
        downloadProgress = (ProgressBar) findViewById(ViewIds.funny_template_download_progress);
        infoLayout = (RelativeLayout) findViewById(ViewIds.layoutTitle2);
        descriptionText = (TextView) findViewById(ViewIds.funny_template_des);
        // The listener is attached before any URI is set, so onPrepared cannot be missed.
        videoView.setVideoViewListener(videoListener);
        videoView.setBackgroundColor(-16777216);
        setLoadingVisible(true);
        playLayout.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        playLayout.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(this);
        actionText.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }

    private void setLoadingVisible(boolean visible) {
        loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void bindTemplateInfo(TemplateInfo templateInfo2) {
        // templateExtend is kept separately because launchFunnyEdit passes it both from the click
        // path and from onDownloadSuccess.
        templateInfo = templateInfo2;
        templateExtend = templateInfo2.templateExtend;
        // Empty fields leave whatever text the layout already shows.
        if (!TextUtils.isEmpty(templateInfo2.strIntro)) {
            descriptionText.setText(templateInfo2.strIntro);
        }
        if (!TextUtils.isEmpty(templateInfo2.strPreviewurl)) {
            VideoView videoView2 = videoView;
            if (videoView2 != null) {
                videoView2.setVideoURI(Uri.parse(templateInfo2.strPreviewurl));
            }
        }
        if (!TextUtils.isEmpty(templateInfo2.strTitle)) {
            titleText.setText(templateInfo2.strTitle);
        }
    }

    private void updateDownloadButton(int downloadstatus) {
        // Statuses 1 and 3 both get the same create label and background. Any other value leaves
        // the button unchanged.
        if (downloadstatus == 1 || downloadstatus == 3) {
            downloadButton.setText(getResources().getString(AppStringIds.strFunnyTemplateCreate));
            downloadButton.setBackground(getResources().getDrawable(EditorDrawableIds.editor_shape_funny_template_detail_create));
            downloadProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownloadStart(String ttid) {
        // No ttid check here, so a start event for any template marks this screen as downloading.
        downloadState = 0;
    }

    @Override
    public void onDownloadProgress(String ttid, int progress) {
        // Progress counts only for this template and only while not idle. For example, progress 42
        // shows the download string followed by "42%" over a cleared background.
        if (templateId.equals(ttid) && downloadState != -1) {
            downloadState = 0;
            downloadButton.setBackgroundColor(0);
            downloadProgress.setVisibility(View.VISIBLE);
            downloadProgress.setProgress(progress);
            downloadButton.setText(getString(AppStringIds.strComMsgDownload) + " " + progress + "%");
        }
    }

    @Override
    public void onDownloadQueued(String ttid) {}

    @Override
    public void onDownloadPaused() {}

    @Override
    public void onDownloadResumed() {}

    @Override
    public void onDownloadCanceled(String ttid) {}

    @Override
    public void onDownloadSuccess(String ttid) {
        // The state check makes a repeated success event a no-op. The button is refreshed from
        // TemplateManager before the state changes, and then the editor opens.
        if (templateId.equals(ttid) && downloadState != 1) {
            updateDownloadButton(getDownloadStatus(templateId));
            downloadState = 1;
            SlideStatistics.logEvent(this, "succeed", String.valueOf(ttid));
            FunnySlideRouter.launchFunnyEdit(this, HashUtils.toTemplateId(templateId), templateExtend, true);
        }
    }

    @Override
    public void onDownloadFailed(String ttid) {
        // Failure and error reset the button in the same way; only failure logs an event. State 2
        // makes the next click use getDownloadStatus again.
        if (!templateId.equals(ttid)) {
            return;
        }
        SlideStatistics.logEvent(this, "failed", String.valueOf(ttid));
        downloadProgress.setVisibility(View.GONE);
        downloadButton.setText(getResources().getString(AppStringIds.strFunnyTemplateCreate));
        downloadButton.setBackground(getResources().getDrawable(EditorDrawableIds.editor_shape_funny_template_detail_create));
        downloadState = 2;
    }

    @Override
    public void onDownloadError(String ttid) {
        if (!templateId.equals(ttid)) {
            return;
        }
        downloadProgress.setVisibility(View.GONE);
        downloadButton.setText(getResources().getString(AppStringIds.strFunnyTemplateCreate));
        downloadButton.setBackground(getResources().getDrawable(EditorDrawableIds.editor_shape_funny_template_detail_create));
        downloadState = 2;
    }

    @Override
    public void onClick(View view) {
        // Taps on actionText are accepted but do nothing.
        if (view.equals(backButton)) {
            finish();
        } else if (!view.equals(actionText)) {
            if (view.equals(playButton)) {
                VideoView videoView2 = videoView;
                if (videoView2 != null) {
                    videoView2.play();
                    playButton.setVisibility(View.GONE);
                }
            } else if (view.equals(playLayout)) {
                // Tapping the player area pauses playback and brings back the play button, which
                // resumes on its next tap.
                if (videoView != null) {
                    playButton.setVisibility(View.VISIBLE);
                    videoView.pause();
                }
            } else if (view.equals(downloadButton)) {
                // ClickGuard drops rapid repeat taps so that one download is not started or
                // cancelled twice.
                if (!ClickGuard.isFastClick()) {
                    onDownloadClick();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The order matters: the content view comes before initView, and the ids and
        // compositeDisposable must be set before loadTemplateInfo uses them.
        setContentView(LayoutIds2.editor_act_funny_template_detail);
        groupId = getIntent().getStringExtra("intent_key_funny_template_group");
        templateId = getIntent().getStringExtra("intent_key_funny_template_ttid");
        compositeDisposable = new CompositeDisposable();
        initView();
        loadTemplateInfo();
        // The listener is added last, after the local status has already been applied to the
        // button.
        EffectManager.getInstance(this).addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause may already have done this cleanup when finishing. Nulling videoView makes the
        // release happen once, and clearing the composite again is harmless.
        VideoView videoView2 = videoView;
        if (videoView2 != null) {
            videoView2.release();
            videoView = null;
        }
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        EffectManager.getInstance(this).removeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A finishing activity releases the player, subscriptions and listener here rather than
        // waiting for onDestroy.
        if (isFinishing()) {
            VideoView videoView2 = videoView;
            if (videoView2 != null) {
                videoView2.release();
                videoView = null;
            }
            CompositeDisposable compositeDisposable2 = compositeDisposable;
            if (compositeDisposable2 != null) {
                compositeDisposable2.clear();
            }
            EffectManager.getInstance(this).removeListener(this);
        } else {
            // Otherwise it only pauses, and onResume restarts the video if it is ready.
            VideoView videoView3 = videoView;
            if (videoView3 != null) {
                videoView3.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startVideoIfReady();
    }

    // 3 when the template is available locally, 1 when it has to be downloaded
    public int getDownloadStatus(String ttid) {
        TemplateItemData templateItem = TemplateManager.getInstance().getTemplateItem(HashUtils.toTemplateId(ttid));
        // A missing item, an item that needs an online download, or nDelFlag equal to 1 all give
        // 1; everything else gives 3.
        return (templateItem == null || templateItem.shouldOnlineDownload() || templateItem.nDelFlag == 1) ? 1 : 3;
    }
}
