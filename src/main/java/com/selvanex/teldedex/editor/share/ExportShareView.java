/*
 * Shows the share panel after a video export and carries the exported video out to the channels in
 * its list. The host hands in the intent model and then calls one of two methods. prepareExport
 * fills the upload details from the project one second later on an IO thread. applyIntentModel
 * switches to show mode for a video that is already published. A click on a list item goes through
 * shareItem, which picks one route: a direct file share, a link share after an upload, a download
 * first, or a re-export without watermark. When one of those steps must finish first, the item is
 * parked in pendingShareItem and the matching EventBus event resumes it. The host must register
 * the view as a lifecycle observer: onCreate and onDestroy then subscribe and unsubscribe it from
 * EventBus, and onResume can open the result page.
 */
package com.selvanex.teldedex.editor.share;

import teldedex.engine.slideshowsession.QSlideShowSession;
import teldedex.engine.storyboard.QStoryboard;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.AppDialogManager;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.HashUtils;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.SnsChannelConfig.ShareItem;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.analytics.AnalyticsTracker;
import com.selvanex.teldedex.common.analytics.EventTracker;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.unit.util.VideoExportShareWorker;
import com.selvanex.teldedex.util.ShareReminderPrefs;
import com.selvanex.teldedex.editor.common.EditorSettings;
import com.selvanex.teldedex.editor.export.beaut.ExportDoneEvent;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.route.DispatchConstants;
import com.selvanex.teldedex.router.AppRouter;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.LoginRouter;
import com.selvanex.teldedex.router.community.ICommunityService;
import com.selvanex.teldedex.router.community.event.VideoDownloaderFinishEvent;
import com.selvanex.teldedex.router.community.publish.PublishVideoDelEvent;
import com.selvanex.teldedex.router.community.publish.PublishVideoInfo;
import com.selvanex.teldedex.router.community.publish.VideoUploadAndShareInfo;
import com.selvanex.teldedex.router.community.publish.VideoUploadDoneDialogEvent;
import com.selvanex.teldedex.router.editor.export.ExportVideoInfo;
import com.selvanex.teldedex.router.editor.export.ReExportActionEvent;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.router.user.IUserService;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.effect.util.CoverPathUtils;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.sns.ShareLauncher;
import com.selvanex.teldedex.sns.ShareTextProvider;
import com.selvanex.teldedex.sns.channel.ShareChannelNames;
import com.selvanex.teldedex.sns.error.ShareChannelChecker;
import com.selvanex.teldedex.sns.error.ShareErrorHandler;
import com.selvanex.teldedex.sns.request.SnsShareRequestBuilder;
import com.selvanex.teldedex.sns.login.flow.ShareLoginFlow;
import com.selvanex.teldedex.sns.ui.SnsShareListView;
import com.selvanex.teldedex.xyui.aexport.CheckDialogBuilder;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.export.ExportSizeEstimator;
import com.selvanex.sns.base.share.ShareMedia;
import com.selvanex.sns.base.share.ShareCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import unnamed.AppStringIds;
import androidx.lifecycle.LifecycleObserver;
import unnamed.EditorDrawableIds;
import unnamed.FixedSizeTarget;
import com.bumptech.glide.Glide;
import unnamed.LayoutIds2;
import com.bumptech.glide.request.transition.Transition;
import unnamed.ViewIds;

/**
 * Several methods return early unless the context is a FragmentActivity, while onResume and the
 * share callbacks cast it to Activity without a check, so the view has to sit inside an activity.
 */
public class ExportShareView extends ConstraintLayout implements LifecycleObserver {

    /**
     * Set only by applyIntentModel. When true, the view works on an already published video:
     * sharing never opens the result page, shouldShowWatermark is false, and the bottom button may
     * upload or copy the link.
     */
    private boolean isVideoShowMode;
    /**
     * Set through setSlideVideo. It selects the template id for share events and is passed to the
     * result page and the progress dialog. In the old watermark scheme it sends every
     * SHARE_SNS_CHANNEL_FB or _INST share straight to re-export.
     */
    private boolean isSlideVideo;
    /**
     * Raised when a share was launched outside show mode. onResume consumes it once, opens the
     * result page and finishes the activity.
     */
    private boolean shareResultPending;
    /**
     * Details of the video being shared. Several sources write into it, and later writes replace
     * earlier ones: the project through fillProjectInfo, export events, the public setters and the
     * cover loader.
     */
    private VideoUploadAndShareInfo uploadInfo = new VideoUploadAndShareInfo();
    /**
     * A non-empty videoViewUrl means the video is online. That switches community channels from
     * upload-first to link sharing and the show-mode bottom button to copy-link. applyIntentModel
     * replaces the whole object.
     */
    private PublishVideoInfo publishVideoInfo = new PublishVideoInfo();
    private SnsShareListView snsShareList;
    private View communityBannerView;
    private TextView saveToGalleryTextView;
    private View homeButtonView;
    /**
     * Set when scrollToSharePosition runs before the list has data. setSnsListData retries the
     * scroll once and then clears the flag.
     */
    private boolean pendingAutoScroll = false;
    private View watermarkProgressView;
    /**
     * getApplyThemeId and onExportFinish read this without a null check, so it must be set before
     * prepareExport runs its delayed work or any export event arrives.
     */
    private ExportActIntentModel exportActIntentModel;
    // Share item to resume once a download, upload or re-export has finished
    private ShareItem pendingShareItem;
    /**
     * Read by getApplyThemeId only when the intent model carries a project URL; otherwise the
     * theme comes from the project managers.
     */
    private long themeId;

    public ExportShareView(Context context) {
        super(context);
        initViews();
    }

    public ExportShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExportShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this view and caches its parts. The bottom button starts as a
     * go-home button, and applyIntentModel may rebind it to upload or copy the link.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorViewExportShare, this, true);
        snsShareList = (SnsShareListView) findViewById(ViewIds.layoutShareListId);
        communityBannerView = findViewById(ViewIds.layoutOnekeyShare);
        watermarkProgressView = findViewById(ViewIds.textShareWinVipId);
        saveToGalleryTextView = (TextView) findViewById(ViewIds.tvBack);
        homeButtonView = findViewById(ViewIds.viewBottomId);
        homeButtonView.setOnClickListener(v -> goHome(v));
    }

    public void setExportActIntentModel(ExportActIntentModel model) {
        exportActIntentModel = model;
    }

    /**
     * Runs on an IO thread through prepareExport. Without a project URL, the project and
     * storyboard come from the slide or effect project manager, chosen by isSlideshowVideo. With a
     * URL, the project is loaded from it and the storyboard comes from the given engine project.
     */
    private void fillProjectInfo(ExportActIntentModel actIntentModel, EngineProject engineProject, VideoExportParamsModel videoExportParamsModel) {
        DataItemProject projectItem;
        QStoryboard storyboard;
        if (TextUtils.isEmpty(actIntentModel.prjUrl)) {
            LaunchCounter projectMgr;
            if (actIntentModel.isSlideshowVideo) {
                projectMgr = SlideProjectMgr.getInstance();
            } else {
                projectMgr = EffectProjectMgr.getInstance();
            }
            projectItem = projectMgr.getProject();
            storyboard = projectMgr.getStoryboard();
        } else {
            projectItem = LaunchCounter.loadProject(actIntentModel.prjUrl);
            storyboard = engineProject.getStoryboard();
        }
        // The title is built from all bubble texts of the storyboard and is set whether or not a
        // project was found.
        uploadInfo.videoTitle = EffectUtils.getAllBubbleTexts(storyboard);

        if (projectItem != null) {
            // Prefers the export cover and falls back to the project cover when the export cover
            // is empty.
            uploadInfo.videoCoverPath = TextUtils.isEmpty(projectItem.strExportCoverURL) ? projectItem.strCoverURL : projectItem.strExportCoverURL;
            uploadInfo.videoCreateTime = projectItem.strCreateTime;
            uploadInfo.videoDuration = projectItem.iPrjDuration;
            uploadInfo.applyThemeHexId = getApplyThemeId();
            uploadInfo.prjURL = projectItem.strPrjURL;
            uploadInfo.exportType = actIntentModel.exportType;
            uploadInfo.coverTitle = CoverPathUtils.loadCoverTitle(uploadInfo.prjURL);
            if (videoExportParamsModel != null) {
                // The output resolution comes from the export parameters. A null result leaves any
                // earlier videoInfo in place.
                VeMSize exportResolution = ExportSizeEstimator.resolveExportSize(videoExportParamsModel);
                if (exportResolution != null) {
                    uploadInfo.videoInfo = new ExportVideoInfo(projectItem.iPrjDuration, exportResolution.width, exportResolution.height);
                }
            }

            uploadInfo.activityID = actIntentModel.activityID;
            uploadInfo.activityData = projectItem.strActivityData;

            // A description set earlier, for example through setVideoDesc before this delayed run,
            // is kept; the early return skips the project's description.
            if (!TextUtils.isEmpty(uploadInfo.videoDesc)) {
                return;
            }

            uploadInfo.videoDesc = projectItem.strVideoDesc;
        } else {
            // With no project, every field is reset to empty or zero, yet videoInfo still gets the
            // export resolution, with a duration of 0.
            uploadInfo.videoCoverPath = "";
            uploadInfo.videoCreateTime = "";
            uploadInfo.videoDuration = 0;
            uploadInfo.applyThemeHexId = "";
            uploadInfo.prjURL = "";
            uploadInfo.exportType = 0;
            uploadInfo.coverTitle = "";
            if (videoExportParamsModel != null) {
                VeMSize exportResolution = ExportSizeEstimator.resolveExportSize(videoExportParamsModel);
                if (exportResolution != null) {
                    uploadInfo.videoInfo = new ExportVideoInfo(0, exportResolution.width, exportResolution.height);
                }
            }
            uploadInfo.activityID = "";
            uploadInfo.activityData = "";
            uploadInfo.videoDesc = "";
        }
    }

    /**
     * The theme id comes from the slide session for slide projects, from the storyboard tag for
     * effect projects, or from themeId when a project URL is given. A positive id is formatted by
     * EffectIdHelper; 0 or a negative value gives an empty string.
     */
    private String getApplyThemeId() {
        long lApplyThemeId = 0;
        if (TextUtils.isEmpty(exportActIntentModel.prjUrl)) {
            LaunchCounter projectMgr;
            if (exportActIntentModel.isSlideshowVideo) {
                projectMgr = SlideProjectMgr.getInstance();
            } else {
                projectMgr = EffectProjectMgr.getInstance();
            }
            // The manager picked above decides the source. A slide manager whose session is null
            // leaves the id at 0, which yields an empty string.
            if (projectMgr instanceof SlideProjectMgr) {
                QSlideShowSession qSlideShowSession = ((SlideProjectMgr) projectMgr).getSession();
                if (qSlideShowSession != null) {
                    lApplyThemeId = qSlideShowSession.GetTheme();
                }
            } else if (projectMgr instanceof EffectProjectMgr) {
                lApplyThemeId = CoverSubtitleUtil.getStoryboardTag(projectMgr.getStoryboard());
            }
        } else {
            lApplyThemeId = themeId;
        }
        if (lApplyThemeId > 0) {
            return EffectIdHelper.formatId(lApplyThemeId);
        } else {
            return "";
        }
    }

    /**
     * Template id attached to share events. Non-slide videos get null. Slide videos get the
     * published video's applyTemplateId in show mode and the applied theme id otherwise.
     */
    private String getEventApplyTemplateID() {
        if (!isSlideVideo) {
            return null;
        } else {
            return isVideoShowMode ? publishVideoInfo.applyTemplateId : getApplyThemeId();
        }
    }

    /**
     * Refreshes the cover path, duration and output size after an export. It changes nothing for a
     * null model or a missing project, and it keeps the old videoInfo when size is null.
     */
    private void fillCoverInfo(ExportActIntentModel actIntentModel, MSize size) {
        if (actIntentModel == null) {
            return;
        }
        DataItemProject projectItem;
        if (TextUtils.isEmpty(actIntentModel.prjUrl)) {
            LaunchCounter projectMgr;
            if (actIntentModel.isSlideshowVideo) {
                projectMgr = SlideProjectMgr.getInstance();
            } else {
                projectMgr = EffectProjectMgr.getInstance();
            }
            projectItem = projectMgr.getProject();
        } else {
            projectItem = LaunchCounter.loadProject(actIntentModel.prjUrl);
        }
        if (projectItem == null) {
            return;
        }
        uploadInfo.videoCoverPath = TextUtils.isEmpty(projectItem.strExportCoverURL) ? projectItem.strCoverURL : projectItem.strExportCoverURL;
        uploadInfo.videoDuration = projectItem.iPrjDuration;
        if (size != null) {
            // For example, a project duration of 15000 and an output of 1280 by 720 give
            // ExportVideoInfo(15000, 1280, 720).
            uploadInfo.videoInfo = new ExportVideoInfo(uploadInfo.videoDuration, size.width, size.height);
        }
    }

    /**
     * Defers fillProjectInfo by one second on the RxJava IO scheduler. Until that run, the
     * project-derived fields of uploadInfo, such as activityID, are still unset.
     */
    public void prepareExport(ExportActIntentModel actIntentModel, EngineProject engineProject, VideoExportParamsModel videoExportParamsModel) {
        Schedulers.io().scheduleDirect(
                () -> fillProjectInfo(actIntentModel, engineProject, videoExportParamsModel), 1L, TimeUnit.SECONDS);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Lets the export, download, delete and upload-done handlers below receive events.
        // onDestroy must pair with it so a finished view stops receiving them.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the share result page once the user comes back from an external share app. The flag is
     * cleared before navigation, so a later resume does not open the page again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (shareResultPending) {
            shareResultPending = false;
            AppRouter.gotoShareResultActivity((Activity) getContext(), isSlideVideo, uploadInfo,
                    publishVideoInfo.videoViewUrl, publishVideoInfo.puid, shouldShowWatermark());
            ((Activity) getContext()).finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExportFinish(ExportDoneEvent beautExportEvent) {
        if (beautExportEvent == null || TextUtils.isEmpty(beautExportEvent.filePath)) {
            return;
        }

        // The path from before this export. With the new watermark it is restored as the main path
        // when a parked share resumes.
        String originFilePathIfNecessary = uploadInfo.videoFilePath;

        setVideoFilePath(beautExportEvent.filePath);
        // The exported video waits here to be shared: a day later, a reminder to share it (shown
        // only while the app is closed).
        WorkManager.getInstance(getContext()).enqueueUniqueWork("video_export_share_reminder", ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(VideoExportShareWorker.class).setInitialDelay(1, TimeUnit.DAYS).build());
        // Cloud composite exports keep the cover and size info they already have.
        if (!exportActIntentModel.isCloudComposite) {
            fillCoverInfo(exportActIntentModel, beautExportEvent.outputSize);
        }

        // For VIP users the exported file is also recorded as the watermark-free path. Later
        // SHARE_SNS_CHANNEL_FB or _INST shares then take the reExportThenShare branch and share
        // this file directly, with no second export.
        if (IapStateAccess.getVipState().isVip()) {
            uploadInfo.videoFilePathWithoutWatermark = beautExportEvent.filePath;
        }

        // A parked item means this export answered a ReExportActionEvent. Its file becomes the
        // watermark-free path, and the item runs through shareItem again, which now finds that
        // path set.
        if (pendingShareItem != null) {
            // With the new watermark only the watermark-free field points at the new export; the
            // main path goes back to the earlier file.
            if (WatermarkHelper.useNewWatermark && !TextUtils.isEmpty(originFilePathIfNecessary)) {
                setVideoFilePath(originFilePathIfNecessary);
            }
            uploadInfo.videoFilePathWithoutWatermark = beautExportEvent.filePath;

            shareItem(pendingShareItem);
            pendingShareItem = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoDownloaderFinishEvent event) {
        if (event == null) {
            return;
        }
        uploadInfo.videoFilePath = event.videoUrl;
        if (pendingShareItem != null) {
            shareItem(pendingShareItem);
            pendingShareItem = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishVideoDelEvent event) {
        if (event == null) {
            return;
        }
        publishVideoInfo.videoViewUrl = null;
        publishVideoInfo.puid = null;
        if (isVideoShowMode) {
            refreshSaveButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoUploadDoneDialogEvent event) {
        if (event == null) {
            return;
        }
        publishVideoInfo.videoViewUrl = event.viewUrl;
        publishVideoInfo.puid = event.puid;
        if (isVideoShowMode) {
            refreshSaveButton();
        }
        if (TextUtils.equals("upload_action_share", event.requestAction)) {
            if (pendingShareItem != null) {
                shareItem(pendingShareItem);
                pendingShareItem = null;
            }
        }
    }

    /**
     * Fills videoCoverPath only when it is empty. Glide loads a bitmap from the local video file,
     * or from coverUrl when no file path is set, and the bitmap is cached as a JPEG. The cache
     * name is the video file name, or a hash of the cover URL, followed by .jpg, placed in the
     * cover cache directory.
     */
    public void loadVideoCover() {
        if (!TextUtils.isEmpty(uploadInfo.videoCoverPath)) {
            return;
        }
        final String coverCacheDir = CoverPathUtils.getCoverCacheDir(".cover/");
        String coverUrl;
        String coverFileName;
        if (TextUtils.isEmpty(uploadInfo.videoFilePath)) {
            coverUrl = uploadInfo.coverUrl;
            coverFileName = HashUtils.hash(uploadInfo.coverUrl);
        } else {
            coverUrl = uploadInfo.videoFilePath;
            coverFileName = FileUtils.getFileName(uploadInfo.videoFilePath);
        }
        final String coverFilePath = coverCacheDir + coverFileName + ".jpg";
        Log.d("ExportShareView", "[loadVideoCoverUrlIfNecessary] " + coverUrl + " " + coverFilePath);
        // The load is bound to the application context, not to this view. The callback may run
        // after other code has set a cover path, and it then overwrites that path.
        Glide.with(VideoMasterBaseApplication.getBaseApplication().getApplicationContext()).asBitmap().load(coverUrl).into(new FixedSizeTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                File cacheFile = new File(coverFilePath);
                // An existing cache file is reused as it is and never rewritten. The cover path is
                // set unless writing the file fails.
                if (!cacheFile.exists()) {
                    FileOutputStream fileOutputStream = null;
                    try {
                        // Creates the parent directories first. On an IOException the partial file
                        // is deleted, so the exists check above does not later reuse a broken
                        // cache file.
                        cacheFile.getParentFile().mkdirs();
                        cacheFile.createNewFile();
                        fileOutputStream = new FileOutputStream(cacheFile);
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        cacheFile.delete();
                        return;
                    } finally {
                        if (fileOutputStream != null) {
                            try {
                                // A failure to close is ignored, because the data was already
                                // flushed.
                                fileOutputStream.close();
                            } catch (Throwable throwable) {
                            }
                        }
                    }
                }
                uploadInfo.videoCoverPath = coverFilePath;
            }
        });
    }

    /**
     * Highlights one share channel that has promotional text in EditorSettings. If the list is not
     * filled yet, the call is deferred through pendingAutoScroll until setSnsListData.
     */
    public void scrollToSharePosition() {
        if (snsShareList == null || snsShareList.getSnsList() == null || snsShareList.getSnsList().size() == 0) {
            pendingAutoScroll = true;
            return;
        }
        // The watermark view is shown whenever shouldShowWatermark holds, even if no channel ends
        // up highlighted.
        if (shouldShowWatermark()) {
            watermarkProgressView.setVisibility(VISIBLE);
        }
        int listSize = snsShareList.getSnsList().size();
        int watermarkPosition = -1;
        String watermarkChannelText = "";
        // Texts for channel 6 and for SHARE_SNS_CHANNEL_WATERMARK. With neither text set, nothing
        // is highlighted.
        String snsChannelText = EditorSettings.getInstance().getChannelText(6);
        String aSnsChannelText = EditorSettings.getInstance().getChannelText(SHARE_SNS_CHANNEL_WATERMARK);
        if (TextUtils.isEmpty(snsChannelText) && TextUtils.isEmpty(aSnsChannelText)) {
            return;
        } else {
            // A SHARE_SNS_CHANNEL_WATERMARK item wins and stops the search. A channel 6 match is
            // kept while the loop goes on, so a later watermark-channel item replaces it. For
            // example, items [6, 31] with both texts set end at position 1 with the watermark
            // text, while [31, 6] end at position 0.
            for (int i = 0; i < listSize; i++) {
                ShareItem shareItem = snsShareList.getSnsList().get(i);
                if (shareItem.channel == SHARE_SNS_CHANNEL_WATERMARK && !TextUtils.isEmpty(aSnsChannelText)) {
                    watermarkPosition = i;
                    watermarkChannelText = aSnsChannelText;
                    break;
                } else if (shareItem.channel == 6 && !TextUtils.isEmpty(snsChannelText)) {
                    watermarkPosition = i;
                    watermarkChannelText = snsChannelText;
                }
            }
        }
        if (watermarkPosition >= 0 && !watermarkChannelText.isEmpty()) {
            int finalWatermarkPosition = watermarkPosition;
            String finalWatermarkChannelText = watermarkChannelText;
            // Runs 500 ms later; scrollToItem looks the item up with getChildAt at that time.
            postDelayed(() -> scrollToItem(finalWatermarkPosition, finalWatermarkChannelText), 500L);
        }
    }

    /**
     * Shows the highlight over the list child at the given index and dismisses it on the first
     * scroll callback. The position is used as a child index of the list, not as an adapter
     * position.
     */
    private void scrollToItem(int position, String channelText) {
        final ScrollHighlighter scrollHighlighter = new ScrollHighlighter();
        scrollHighlighter.highlight(snsShareList.getChildAt(position), channelText);
        snsShareList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollHighlighter.dismiss();
            }
        });
    }

    /**
     * Shows upload text and icon while there is no published link, and copy-link text and icon
     * once there is one. Bounds are set because setCompoundDrawables does not size drawables by
     * itself.
     */
    private void refreshSaveButton() {
        int drawableId;
        if (TextUtils.isEmpty(publishVideoInfo.videoViewUrl)) {
            saveToGalleryTextView.setText(getResources().getString(AppStringIds.xiaoying_str_creator_gallery_save_to_vivavideo));
            drawableId = EditorDrawableIds.editorIconExportBottomUpload;
        } else {
            saveToGalleryTextView.setText(AppStringIds.strStudioCopyLink);
            drawableId = EditorDrawableIds.editorIconExportBottomCopy;
        }
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        saveToGalleryTextView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Logs the home click and finishes the activity. It does nothing when the context is not an
     * Activity.
     */
    private void goHome(View view) {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Analytics.onEvent(VideoMasterBaseApplication.getBaseApplication(), "Share_Export_Page_Click_Home",
                new HashMap<String, String>());
        ((Activity) getContext()).finish();
    }

    /**
     * Bottom button in show mode. Without a link it uploads with no share item and shareType -1.
     * With a link it copies the link to the clipboard and shows a toast when the clipboard service
     * exists.
     */
    private void uploadOrCopyLink(View view) {
        if (TextUtils.isEmpty(publishVideoInfo.videoViewUrl)) {
            ICommunityService communityService = ARouter.getInstance().navigation(ICommunityService.class);
            if (communityService != null) {
                uploadInfo.shareType = -1;
                startUploadShare(communityService, null, "upload_action_upload");
            }
        } else {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("video link", publishVideoInfo.videoViewUrl);
            if (cmb != null) {
                cmb.setPrimaryClip(clip);
                ToastUtils.showToast(getContext(), AppStringIds.strStudioCopyLinkToast, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Hides only the community banner; the share list stays.
     */
    private void hideBannerView(View v) {
        communityBannerView.setVisibility(GONE);
    }

    /**
     * One-key share from the banner. A bare ShareItem for SHARE_SNS_CHANNEL_FB runs through the
     * full shareItem flow.
     */
    private void shareAsSuccess(View v) {
        ShareItem shareItem = new ShareItem();
        shareItem.channel = SHARE_SNS_CHANNEL_FB;
        shareItem(shareItem);
    }

    /**
     * Channel ids compared against ShareItem.channel and against the type passed to the
     * ShareCallback methods.
     */
    private static final int SHARE_SNS_CHANNEL_WATERMARK = 31;
    private static final int SHARE_SNS_CHANNEL_FB = 50;
    private static final int SHARE_SNS_CHANNEL_INST = 54;
    private static final int SHARE_SNS_CHANNEL_WAOO = 100;
    private static final int SHARE_SNS_CHANNEL_MESSENGER = 56;

    /**
     * Central dispatch for a chosen channel. The steps run in this order: tracking, the
     * installed-client check, the local file, GIF files, upload-first, the reminder dialog,
     * watermark handling, then the launch route. Each branch that returns early may park the item,
     * and an event handler later calls this method again with it.
     */
    private void shareItem(ShareItem shareItem) {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        // Fetch cover path if missing
        fillCoverPathFromProject();
        // Channels accepted by ShareChannelChecker.isCommunityChannel skip the download step and
        // are shared as a link after an upload.
        boolean isSupportVivaChannel = ShareChannelChecker.isCommunityChannel(shareItem.channel);

        // The last argument is one of two labels: the first for community channels with a non-GIF
        // file, the second for all other shares.
        EventTracker.trackVideoShareV7(VideoMasterBaseApplication.getBaseApplication(), DispatchConstants.getRouteKey(57), ShareChannelNames.getChannelName(shareItem.channel), publishVideoInfo.puid, getEventApplyTemplateID(), isSupportVivaChannel && !uploadInfo.isGifFile() ? "分享链接" : "分享文件");

        if (isTemplateSource()) {
            String channel = ShareChannelNames.getChannelName(shareItem.channel);
            ExportActIntentModel model = exportActIntentModel;
            EventTracker.trackTemplateVideoShareSuccess(channel, model != null ? model.ttid : null, model != null ? model.getModuleTypeStr() : null);
        }
        // Stops with a toast when no installed app resolves the channel. SHARE_SNS_CHANNEL_WAOO
        // skips this check.
        if (shareItem.channel != SHARE_SNS_CHANNEL_WAOO && ShareLauncher.findResolveInfo(getContext().getApplicationContext(), shareItem.channel) == null) {
            ToastUtils.showToast(getContext(), AppStringIds.strComNoSnsClient, Toast.LENGTH_SHORT);
            return;
        }

        ICommunityService communityService = ARouter.getInstance().navigation(ICommunityService.class);

        // No local video file yet: download it first
        if (!isSupportVivaChannel && TextUtils.isEmpty(uploadInfo.videoFilePath)) {
            showDownloaderDialog(shareItem);
            return;
        }

        // GIF files go out through the request builder with the file as the cover path, skipping
        // the upload, reminder and watermark steps.
        if (uploadInfo.isGifFile()) {
            SnsShareRequestBuilder requestBuilder = new SnsShareRequestBuilder().setCallback(snsShareListener).setTitle(uploadInfo.videoTitle).setDescription(uploadInfo.videoDesc).setCoverPath(uploadInfo.videoFilePath);
            ShareLauncher.launchRequestShare((Activity) getContext(), shareItem.channel, requestBuilder.build());
            return;
        }

        // A community channel without a published link uploads first with action
        // upload_action_share. VideoUploadDoneDialogEvent then calls this method again with the
        // link set, so the item goes on to the later branches.
        if (isSupportVivaChannel && TextUtils.isEmpty(publishVideoInfo.videoViewUrl)) {
            uploadInfo.shareType = shareItem.channel;
            startUploadShare(communityService, shareItem, "upload_action_share");
            return;
        }

        ShareMedia.ShareMediaBuilder builder = new ShareMedia.ShareMediaBuilder()
                .setMediaPath(uploadInfo.videoFilePath)
                .setCoverPath(uploadInfo.videoTitle)
                .setFilePath(uploadInfo.videoDesc);

        // Only SHARE_SNS_CHANNEL_FB and _INST get a hashtag; see addHashTag.
        if (shareItem.channel == SHARE_SNS_CHANNEL_FB || shareItem.channel == SHARE_SNS_CHANNEL_INST) {
            addHashTag(builder);
        }

        // Channels 28 and 26 may first show a reminder dialog, which launches the share itself. A
        // true return means the dialog has taken over.
        if (showWatermarkDialog(shareItem, communityService, builder)) return;

        // No watermark processing if not Fb/ins share channel
        boolean fbInsWatermark = shareItem.channel == SHARE_SNS_CHANNEL_FB || shareItem.channel == SHARE_SNS_CHANNEL_INST;

        // Watermark handling applies to SHARE_SNS_CHANNEL_FB or _INST shares outside show mode, or
        // to cloud composite exports in either mode.
        if (fbInsWatermark && (!isVideoShowMode || exportActIntentModel.isCloudComposite)) {

            // A watermark-free file already exists, so reExportThenShare shares it after a short
            // delay with no new export.
            if (!TextUtils.isEmpty(uploadInfo.videoFilePathWithoutWatermark)) {
                reExportThenShare(shareItem);
                return;
            }

            // With the new watermark, a re-export happens only when needsWatermark is false;
            // otherwise the regular launch below shares the current file.
            if (WatermarkHelper.useNewWatermark) {
                if (!WatermarkHelper.needsWatermark()) {
                    reExportThenShare(shareItem);
                    return;
                }
            } else {
                // In the old scheme, slide videos always re-export. Other videos ask the user to
                // choose when needsWatermark is false, and otherwise fall through to the regular
                // launch.
                if (isSlideVideo) {
                    reExportThenShare(shareItem);
                    return;
                }

                if (!WatermarkHelper.needsWatermark() && (shareItem.channel == SHARE_SNS_CHANNEL_FB || shareItem.channel == SHARE_SNS_CHANNEL_INST)) {
                    // The first callback re-exports and then shares; the second shares the file
                    // already in the builder.
                    WatermarkHelper.confirmWatermark((FragmentActivity) getContext(),
                            v -> reExportAndShare(shareItem, v),
                            v -> launchShareFromView(shareItem, builder, v));
                    return;
                }
            }

        }
        // SHARE_SNS_CHANNEL_WAOO and channel 37 are launched through a resolved activity without
        // snsShareListener, so shareResultPending is set here instead of by onStart.
        if (shareItem.channel == SHARE_SNS_CHANNEL_WAOO || shareItem.channel == 37) {

            ResolveInfo resolveInfo = ShareLauncher.findResolveInfo(VideoMasterBaseApplication.getBaseApplication(), shareItem.channel);
            ShareLauncher.launchResolvedShare((Activity) getContext(), resolveInfo, builder.build());
            if (!isVideoShowMode) {
                // The share result page is opened on resume
                shareResultPending = true;
            }
        } else if (!uploadInfo.isGifFile() && communityService != null && ShareChannelChecker.isCommunityChannel(shareItem.channel)) {
            shareBySdk(shareItem);
        } else {
            shareWithBuilder(shareItem, builder);
        }
    }

    /**
     * Launches a file share with snsShareListener, whose callbacks drive the result page and the
     * rate dialog.
     */
    private void shareWithBuilder(ShareItem shareItem, ShareMedia.ShareMediaBuilder builder) {
        ShareLauncher.launchShare((Activity) getContext(), shareItem.channel, builder.build(), snsShareListener);
    }

    /**
     * Link share for an uploaded video. It returns without action while videoViewUrl is empty.
     * ShareTextProvider builds the title and description for the channel, and hasCover reflects
     * whether a cover path is set.
     */
    private void shareBySdk(ShareItem shareItem) {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        int shareChannelId = shareItem.channel;
        if (TextUtils.isEmpty(publishVideoInfo.videoViewUrl)) {
            return;
        }

        String title = ShareTextProvider.getShareTitle(getContext(), shareChannelId, uploadInfo.videoDesc);

        String description = ShareTextProvider.getShareDescription(getContext(), shareChannelId, publishVideoInfo.videoViewUrl, uploadInfo.videoDesc);
        SnsShareRequestBuilder builder = new SnsShareRequestBuilder()
                .setTitle(title)
                .setDescription(description)
                .setCoverPath(uploadInfo.videoCoverPath)
                .setLink(publishVideoInfo.videoViewUrl)
                .setPuid(publishVideoInfo.puid)
                .setPver(publishVideoInfo.pver)
                .setHasCover(!TextUtils.isEmpty(uploadInfo.videoCoverPath))
                .setCallback(snsShareListener);

        ShareLauncher.launchLinkShare((Activity) getContext(), shareChannelId, builder.build(), uploadInfo.pageFrom);
    }

    /**
     * Parks the item and shows the community downloader dialog for publishVideoInfo;
     * VideoDownloaderFinishEvent resumes the share. When the service or fragment manager is
     * missing it does nothing, and any earlier pending item stays.
     */
    private void showDownloaderDialog(ShareItem shareItem) {
        if (getContext() instanceof FragmentActivity && publishVideoInfo != null) {
            ICommunityService communityService = ARouter.getInstance().navigation(ICommunityService.class);
            if (communityService == null) {
                return;
            }
            FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            pendingShareItem = shareItem;
            communityService.getVideoDownloaderDialog(publishVideoInfo).show(fragmentManager, "VideoDownloaderDialog");
        }
    }

    /**
     * Callbacks for launched shares. Outside show mode, onStart defers the result page to
     * onResume, and onCancel opens it at once and finishes the activity. In show mode the
     * callbacks at most show the rate dialog.
     */
    private ShareCallback snsShareListener = new ShareCallback() {
        @Override
        public void onStart(int type) {
            if (isVideoShowMode) return;
            shareResultPending = true;
        }

        @Override
        public void onSuccess(int type) {
            // Success and failure on SHARE_SNS_CHANNEL_FB, _INST or _MESSENGER both ask for a
            // rating.
            if (type == SHARE_SNS_CHANNEL_FB || type == SHARE_SNS_CHANNEL_INST || type == SHARE_SNS_CHANNEL_MESSENGER) {
                AppRouter.showRateDialog((Activity) getContext());
            }
        }

        @Override
        public void onFailure(int type, int errorCode, String message) {
            AppLog.log("ShareFailed : " + message);
            if (type == SHARE_SNS_CHANNEL_FB || type == SHARE_SNS_CHANNEL_INST || type == SHARE_SNS_CHANNEL_MESSENGER) {
                AppRouter.showRateDialog((Activity) getContext());
            }
            // Showing the error to the user is left to ShareErrorHandler, which gets the channel,
            // code and message.
            ShareErrorHandler.handleShareError(getContext(), type, errorCode, message);
        }

        @Override
        public void onCancel(int type) {
            if (isVideoShowMode) {
                if (type == SHARE_SNS_CHANNEL_FB || type == SHARE_SNS_CHANNEL_INST || type == SHARE_SNS_CHANNEL_MESSENGER) {
                    AppRouter.showRateDialog((Activity) getContext());
                }
            } else {
                AppRouter.gotoShareResultActivity((Activity) getContext(), isSlideVideo, uploadInfo,
                        publishVideoInfo.videoViewUrl, publishVideoInfo.puid, shouldShowWatermark());
                ((Activity) getContext()).finish();
            }
        }
    };

    /**
     * Stops when UserServiceProxy reports the current user's account as invalid; otherwise it
     * moves on to the checks in showShareProgress.
     */
    private void uploadThenShare(ICommunityService service, ShareItem shareItem, String action) {
        if (UserServiceProxy.checkAccountInvalid(UserServiceProxy.getUserId(), true)) {
            return;
        }
        showShareProgress(service, shareItem, action);
    }

    /**
     * Without a watermark-free file, parks the item and posts ReExportActionEvent; the resulting
     * ExportDoneEvent reaches onExportFinish, which shares the item. With such a file, it shares
     * 500 ms later.
     */
    private void reExportThenShare(ShareItem shareItem) {
        if (TextUtils.isEmpty(this.uploadInfo.videoFilePathWithoutWatermark)) {
            this.pendingShareItem = shareItem;
            EventBus.getDefault().post(new ReExportActionEvent());
        } else {
            postDelayed(() -> shareWithoutWatermark(shareItem), 500L);
        }
    }

    /**
     * Dialog callback that shares the file already set in the builder; the view argument is not
     * read.
     */
    private void launchShareFromView(ShareItem shareItem, ShareMedia.ShareMediaBuilder builder, View view) {
        ShareLauncher.launchShare((FragmentActivity) getContext(), shareItem.channel, builder.build(), snsShareListener);
    }

    /**
     * Dialog callback that adapts the listener signature to reExportThenShare.
     */
    private void reExportAndShare(ShareItem shareItem, View view) {
        reExportThenShare(shareItem);
    }

    /**
     * Shows a check dialog for channels 28 and 26 while ShareReminderPrefs allows it, and returns
     * true so shareItem stops. The checkbox starts ticked, and either button pressed with it
     * ticked turns the reminder off for later shares.
     */
    private boolean showWatermarkDialog(ShareItem shareItem, ICommunityService communityService, ShareMedia.ShareMediaBuilder builder) {
        boolean showWatermark = false;
        if (!ShareReminderPrefs.isReminderDisabled()
                && (shareItem.channel == 28
                || shareItem.channel == 26)) {
            showWatermark = true;
        }

        if (!showWatermark) {
            return false;
        }

        new CheckDialogBuilder((FragmentActivity) getContext())
                .setTitle(getResources().getString(AppStringIds.strComShareDialogFacebookContent))
                .setCheckboxText(getResources().getString(AppStringIds.strComUserTipNotShow))
                .setChecked(true)
                .setConfirmText(getResources().getString(AppStringIds.strNewPublishContinueShare))
                .setCancelText(getResources().getString(AppStringIds.strComCancel))
                .setCallback(new CheckDialogBuilder.CheckCallback() {
                    @Override
                    public void onConfirm(View v, boolean isChecked) {
                        if (isChecked) {
                            ShareReminderPrefs.setReminderDisabled();
                        }

                        // Confirm repeats shareItem's final routing, a link share for community
                        // channels and a file share otherwise, without the watermark steps.
                        if (!uploadInfo.isGifFile() && communityService != null && ShareChannelChecker.isCommunityChannel(shareItem.channel)) {
                            shareBySdk(shareItem);
                        } else {
                            ShareLauncher.launchShare((Activity) getContext(), shareItem.channel, builder.build(), snsShareListener);
                        }
                    }

                    @Override
                    public void onCancel(View v, boolean isCheck) {
                        if (isCheck) {
                            ShareReminderPrefs.setReminderDisabled();
                        }
                    }

                }).show();
        return true;
    }

    /**
     * Shares videoFilePathWithoutWatermark. If the view was detached during the 500 ms delay, the
     * method returns instead of launching.
     */
    private void shareWithoutWatermark(ShareItem shareItem) {
        if (!isAttachedToWindow()) {
            return;
        }

        ShareMedia.ShareMediaBuilder builder = new ShareMedia.ShareMediaBuilder()
                .setMediaPath(this.uploadInfo.videoFilePathWithoutWatermark)
                .setCoverPath(this.uploadInfo.videoTitle)
                .setFilePath(this.uploadInfo.videoDesc);
        if (shareItem.channel == SHARE_SNS_CHANNEL_FB || shareItem.channel == SHARE_SNS_CHANNEL_INST) {
            addHashTag(builder);
        }
        ShareLauncher.launchShare((Activity) getContext(), shareItem.channel, builder.build(), snsShareListener);
    }

    /**
     * Uses the video's own hashtag first, then the configured default. With neither, the builder
     * content is left unset.
     */
    private void addHashTag(ShareMedia.ShareMediaBuilder builder) {
        String hashTag = uploadInfo.videoHashTag;
        if (TextUtils.isEmpty(hashTag)) {
            hashTag = AppConfig.getInstance().getDefaultHashTag();
        }
        if (TextUtils.isEmpty(hashTag)) {
            return;
        }
        builder.setContent(hashTag);
    }

    /**
     * True only outside show mode, with the watermark enabled in AppConfig, for a non-VIP user. It
     * gates the watermark view and is passed to the result page.
     */
    private boolean shouldShowWatermark() {
        boolean settingEnable = AppConfig.getInstance().isWatermarkEnabled() && !isVideoShowMode;
        return settingEnable && !IapStateAccess.getVipState().isVip();
    }

    /**
     * Bottom dialog with a message and one button that dismisses it. Both arguments are string
     * resource ids, and nothing happens outside a FragmentActivity.
     */
    private void showWarningDialog(int warningString, int buttonIcon) {
        if (getContext() instanceof FragmentActivity) {
            XYBottomDialog dialog = new XYBottomDialog();
            View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds2.dialog_share_warning, null);
            TextView contentTV = (TextView) contentView.findViewById(ViewIds.text_content);
            contentTV.setText(warningString);
            TextView textButton = (TextView) contentView.findViewById(ViewIds.textOkId);
            textButton.setText(buttonIcon);
            textButton.setOnClickListener(v -> dismissDialog(dialog, v));
            dialog.setContentView(contentView);
            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "Share");
        }
    }

    /**
     * Any non-empty value here makes loadVideoCover skip loading. hasLocalFiles still requires the
     * value to be an existing local file.
     */
    public void setVideoCoverUrl(String coverUrl) {
        uploadInfo.videoCoverPath = coverUrl;
    }

    /**
     * Also called by onExportFinish and applyIntentModel, so the last of them wins.
     */
    public void setVideoFilePath(String videoFilePath) {
        uploadInfo.videoFilePath = videoFilePath;
    }

    private static void dismissDialog(XYBottomDialog dialog, View view) {
        dialog.dismiss();
    }

    public void setSlideVideo(boolean slideVideo) {
        this.isSlideVideo = slideVideo;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    /**
     * If set before prepareExport's delayed run, this description is kept when the project is
     * found, but a missing project clears it.
     */
    public void setVideoDesc(String videoDesc) {
        uploadInfo.videoDesc = videoDesc;
    }

    public void setHashTag(String hashTag) {
        uploadInfo.videoHashTag = hashTag;
    }

    /**
     * Binds the list and sends clicks to onShareItemClicked. activityID comes from
     * fillProjectInfo, so the banner shows only if that delayed run has already happened. While
     * the banner is shown, a deferred scroll stays pending; otherwise it runs now.
     */
    public void setSnsListData(List<ShareItem> itemList) {
        snsShareList.init(itemList, position -> onShareItemClicked(position));
        snsShareList.animateFirstItem();
        boolean showCommunityGiveAway = AppStateModel.getInstance().isInChina() && !TextUtils.isEmpty(uploadInfo.activityID);
        if (showCommunityGiveAway) {
            communityBannerView.setVisibility(VISIBLE);
            communityBannerView.findViewById(ViewIds.btnOneKeyShare).setOnClickListener(v -> shareAsSuccess(v));
            communityBannerView.findViewById(ViewIds.btnShareMoreId).setOnClickListener(v -> hideBannerView(v));
        } else {
            communityBannerView.setVisibility(GONE);
            if (pendingAutoScroll) {
                scrollToSharePosition();
                pendingAutoScroll = false;
            }
        }
    }

    /**
     * Switches to show mode for an already published video, taking publishVideoInfo and the sizes
     * from the model. When the community is not supported or isIndonesia returns true, it stops
     * before the rebind, so the bottom button keeps going home.
     */
    public void applyIntentModel(ExportActIntentModel actIntentModel) {

        setVideoFilePath(actIntentModel.localVideoPath);

        publishVideoInfo = actIntentModel.publishVideoInfo;
        uploadInfo.exportType = actIntentModel.exportType;
        uploadInfo.videoDuration = publishVideoInfo.videoDuration;
        uploadInfo.videoDesc = publishVideoInfo.videoDesc;
        uploadInfo.coverUrl = actIntentModel.videoCoverUrl;
        uploadInfo.videoInfo = new ExportVideoInfo(publishVideoInfo.videoDuration, actIntentModel.videoWidth, actIntentModel.videoHeight);

        isVideoShowMode = true;
        if (AppStateModel.getInstance().getSnsConfig().isCommunitySupport() == false || AppStateModel.getInstance().isIndonesia()) {
            return;
        }
        refreshSaveButton();
        homeButtonView.setOnClickListener(v -> uploadOrCopyLink(v));
    }

    /**
     * Public entry on the same path as internal uploads: the account check, local files, network,
     * login, verification, the size limit, then the progress dialog.
     */
    public void startUploadShare(ICommunityService communityService, ShareItem shareItem, String action) {
        uploadThenShare(communityService, shareItem, action);
    }

    /**
     * The item is parked before the size check. A refused upload leaves it pending until an event
     * handler consumes it or another share replaces it.
     */
    private void showShareProgress(ICommunityService communityService, ShareItem shareItem, String action) {
        if (!canShareNow((FragmentActivity) getContext(), uploadInfo)) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        if (communityService == null) {
            return;
        }
        pendingShareItem = shareItem;
        // A null item means a plain upload, which shareType -1 marks.
        if (shareItem == null) {
            uploadInfo.shareType = -1;
        }
        // Uploads larger than 1 GB are refused
        if (new File(uploadInfo.videoFilePath).length() > 1073741824L) {
            showWarningDialog(AppStringIds.xiaoying_str_upload_sns_exceed_limitation, AppStringIds.strUploadExceedConfirm);
            return;
        }
        communityService.getVideoShareProgressDialog(isSlideVideo, uploadInfo, action).show(fragmentManager, "ShareProgressDialog");
    }

    /**
     * The policy check comes first: any non-zero shareFlag blocks every channel with a warning.
     * Otherwise the item at the position is shared when one exists.
     */
    private void onShareItemClicked(int position) {
        if (!isShareAllowed()) {
            showSharePolicyForbidden();
            return;
        }
        ShareItem shareItem = snsShareList.getItemInfo(position);
        if (shareItem != null) {
            shareItem(shareItem);
        }
    }

    /**
     * Check if sharing is allowed based on policy.
     */
    private boolean isShareAllowed() {
        // Only 0 allows sharing; any other value, such as 1, counts as forbidden.
        return publishVideoInfo.shareFlag == 0;
    }

    private void showSharePolicyForbidden() {
        showWarningDialog(AppStringIds.xiaoying_str_share_policy_forbidden, AppStringIds.strCommunityConfirmBtn);
    }

    /**
     * Try to fill videoCoverPath if not already set.
     */
    private void fillCoverPathFromProject() {
        if (uploadInfo != null && TextUtils.isEmpty(uploadInfo.videoCoverPath)) {
            if (exportActIntentModel == null) {
                return;
            }
            // Only a project URL is consulted here. Without one, the cover stays empty and
            // shareBySdk reports hasCover as false.
            if (!TextUtils.isEmpty(exportActIntentModel.prjUrl)) {
                DataItemProject item = LaunchCounter.loadProject(exportActIntentModel.prjUrl);
                if (item != null) {
                    uploadInfo.videoCoverPath = TextUtils.isEmpty(item.strExportCoverURL) ? item.strCoverURL : item.strExportCoverURL;
                }
            }
        }
    }

    /**
     * Null-safe; it controls the extra template share event in shareItem.
     */
    private boolean isTemplateSource() {
        return exportActIntentModel != null && exportActIntentModel.isTemplateSource;
    }

    /**
     * Both the cover and the video must exist on disk, and an empty path counts as missing. For
     * example, a remote cover URL set through setVideoCoverUrl fails the File check, which blocks
     * the upload.
     */
    private static boolean hasLocalFiles(VideoUploadAndShareInfo uploadInfo) {
        boolean coverFileExists = false;
        if (!TextUtils.isEmpty(uploadInfo.videoCoverPath)) {
            File coverFile = new File(uploadInfo.videoCoverPath);
            coverFileExists = coverFile.exists();
        }

        boolean videoFileExists = false;
        if (!TextUtils.isEmpty(uploadInfo.videoFilePath)) {
            File videoFile = new File(uploadInfo.videoFilePath);
            videoFileExists = videoFile.exists();
        }

        return coverFileExists && videoFileExists;
    }

    /**
     * Checks run in this order: local files, network, login, then verification, and each failure
     * returns false. A missing login also shows a toast, sets ShareLoginFlow.flowType to 2, opens
     * the bind-account screen and records an event.
     */
    private static boolean canShareNow(Activity activity, VideoUploadAndShareInfo uploadInfo) {
        boolean hasLocalFiles = hasLocalFiles(uploadInfo);
        if (!hasLocalFiles) {
            return false;
        }
        if (!NetworkUtils.checkNetwork(activity, true)) {
            return false;
        }
        if (!UserServiceProxy.isLogin()) {
            ToastUtils.showToast(activity, AppStringIds.xiaoying_str_community_account_register, Toast.LENGTH_SHORT);
            ShareLoginFlow.flowType = 2;
            LoginRouter.startSettingBindAccountActivity(activity, "upload");
            AnalyticsTracker.trackEvent(activity, "publish");
            return false;
        }

        IUserService userService = BizServiceManager.getService(IUserService.class);
        // A user service that asks to move to the verify page blocks the upload; a missing service
        // does not.
        if (userService != null && userService.needMove2VerifyPage(activity, AppConfig.getInstance().getMoveVerifyType(), false)) {
            return false;
        }
        return true;
    }
}
