package com.selvanex.teldedex.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.PathProvider;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.analytics.AnalyticsTracker;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.editor.util.EditorHelper;
import com.selvanex.teldedex.editor.presenter.EditorPresenter;
import com.selvanex.teldedex.editor.presenter.GalleryHost;
import com.selvanex.teldedex.editor.export.clip.TrimClipManager;
import com.selvanex.teldedex.gallery.MediaGroup;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.router.FuncExportRouter;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.router.explorer.ExplorerRouter;
import com.selvanex.teldedex.router.slide.SlideshowRouter;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.sdk.project.TemplateIdParser;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.clip.util.VideoFormatUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;
import com.bradalio.gallery.model.GRange;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.gallery.model.MediaSpeedInfo;
import com.bradalio.gallery.model.MediaTemplatePipInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppManager;
import unnamed.CompletionCallback;
import unnamed.GalleryCallback;
import unnamed.GalleryConfig;
import unnamed.GalleryFragment;
import unnamed.LayoutIds2;
import unnamed.PageTracker;
import unnamed.ParseListener;
import unnamed.PurchaseCheck;
import unnamed.ViewIds;

public class TmpGalleryActivity extends EventActivity implements GalleryHost {
    /**
     * Singleton fetched in onCreate; finishGallery checks it for null because the gallery can
     * close before it is set.
     */
    private EffectProjectMgr projectManager = null;
    private EditorPresenter editorPresenter;
    private boolean isNewProject = false;
    private Fragment fragment;

    private GalleryIntentInfo galleryIntentInfo;

    /**
     * Minimum video duration from the intent extra; it goes into the gallery config and is also
     * passed to the trim screen as limit_duration.
     */
    private int videoDurationLimitMin;
    private int imageDuration;
    /**
     * Drives most routing and config branches; it stays 0 when the intent carries no
     * GalleryIntentInfo.
     */
    private int action = 0;
    private int galleryEnter = 0;
    private boolean isPipMode = false;
    private boolean isSpecialAction2;
    private boolean isMvMode;
    private boolean isAction9;
    private boolean isAction11;
    private String activityId;
    /**
     * Zero means unset and is mapped to a minimum of 1 when the config is built.
     */
    private int minRangeCount = 0;
    /**
     * The default is 1073741823; any value above 100 becomes -1 in the config, so the default and
     * large intent values both map to -1.
     */
    private int limitRangeCount = Integer.MAX_VALUE >> 1;
    /**
     * When present, this selects the speed gallery type and overrides the template id and name
     * used for analytics.
     */
    private MediaSpeedInfo speedInfo;
    private MediaTemplatePipInfo templatePipInfo;
    private TODOParamModel todoParamModel;
    /**
     * Replaced with the latest selection on every onMediaSelected call.
     */
    private List<MediaModel> mediaList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustNotchDevice();
        setContentView(LayoutIds2.editor_activity_tmp_gallery);
        initIntentInfo();
        projectManager = EffectProjectMgr.getInstance();

        editorPresenter = new EditorPresenter();
        editorPresenter.attachView(this);
        editorPresenter.init(this, isNewProject, todoParamModel);
        // The fragment is created only after AppManager holds the config and callback built above.
        fragment = AppManager.getInstance().createFragment(this, ViewIds.gallery_fragment_container_id);
        editorPresenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Marks ads as background before the superclass pause runs; onResume sets foreground again
        // before its super call.
        AdManager.getInstance().setForeground(false);
        super.onPause();
        // The presenter is detached only when the activity is really finishing, so a temporary
        // pause keeps it attached.
        if (isFinishing()) {
            editorPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        AdManager.getInstance().setForeground(true);
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 is the request code used by launchVideoTrim. A successful result with a media model
        // is sent back to the caller as a single-item list. A cancelled 1111 result and every
        // other request go through the else branch to the fragment.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            MediaModel mediaModel;
            if (data == null || !data.hasExtra("key_mediaModel")) {
                // A missing model ends the call here; the gallery stays open and nothing is
                // forwarded.
                return;
            }
            mediaModel = data.getParcelableExtra("key_mediaModel");
            List<MediaModel> mediaModels = new ArrayList<>();
            mediaModels.add(mediaModel);
            // The cast holds because the list was created as an ArrayList just above.
            returnMediaResult((ArrayList<MediaModel>) mediaModels);
        } else {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    public void onAdLoaded() {
        // Ad callbacks reach the fragment only when it is a GalleryFragment.
        if (fragment instanceof GalleryFragment) {
            ((GalleryFragment) fragment).onAdLoaded();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fragment instanceof GalleryFragment) {
            ((GalleryFragment) fragment).handleBackPress();
        }
    }

    /**
     * Reads both pass-through models from the intent. When GalleryIntentInfo is absent, a fallback
     * with source mode 0 is built, so later calls such as getSourceMode and isMvProject have an
     * object to work on, while action and galleryEnter keep their 0 defaults.
     */
    private void initIntentInfo() {

        this.galleryIntentInfo = PassThoughUrlGenerator.getInfoFromIntent(getIntent(), GalleryIntentInfo.class);
        this.todoParamModel = PassThoughUrlGenerator.getInfoFromIntent(getIntent(), TODOParamModel.class);

        int galleryType = -1;
        if (galleryIntentInfo != null) {
            imageDuration = galleryIntentInfo.getImageDuration();
            isNewProject = galleryIntentInfo.isNewPrj();
            activityId = galleryIntentInfo.getActivityId();
            action = galleryIntentInfo.getAction();
            galleryEnter = galleryIntentInfo.getGalleryEnter();
            galleryType = galleryIntentInfo.getGalleryType();
            // Only positive counts replace the defaults. A 0 or negative limit leaves the
            // selection unbounded and the minimum at 1.
            if (galleryIntentInfo.getLimitRangeCount() > 0) {
                limitRangeCount = galleryIntentInfo.getLimitRangeCount();
            }
            if (galleryIntentInfo.getMinRangeCount() > 0) {
                minRangeCount = galleryIntentInfo.getMinRangeCount();
            }
        } else {
            galleryIntentInfo = new GalleryIntentInfo.Builder().setSourceMode(0).build();
        }

        boolean isMultiShow = true;
        if (action == 5 || action == 10) {
            isMultiShow = false;
        }

        if (action == 6) {
            isMultiShow = false;
        }

        if (action == 2) {
            if (galleryEnter != 0) {
                isMultiShow = false;
            }
        }

        boolean isEnableCrop = true;
        if (action == 5 || action == 10 || action == 6) {
            isEnableCrop = false;
        }
        if (todoParamModel != null && todoParamModel.mTODOCode == 47001) {
            isEnableCrop = false;
        }
        if ((todoParamModel != null && todoParamModel.mTODOCode == 47001)
                || (todoParamModel != null && todoParamModel.mTODOCode == -44444) || isAction12()) {
            isMultiShow = false;
        }

        speedInfo = PassThoughUrlGenerator.getInfoFromIntent(getIntent(), MediaSpeedInfo.class);
        templatePipInfo = PassThoughUrlGenerator.getInfoFromIntent(getIntent(), MediaTemplatePipInfo.class);

        // Pip mode (actions 1 and 4) and MV mode (actions 5 and 10) both turn off multi-select and
        // folder switching in the config below.
        isPipMode = action == 1 ||
                action == 4;

        isSpecialAction2 = action == 2;

        isMvMode = action == 5 || action == 10;
        isAction9 = action == 9;
        isAction11 = action == 11;
        // Source modes 1 and 2 pass through and enable trim; any other value becomes 0 without
        // trim. The checks below can still force trim on. For example, source mode 0 with action 5
        // gives gallerySourceMode 0 and isVideoTrim true.
        int sourceMode = galleryIntentInfo.getSourceMode();
        int gallerySourceMode;
        boolean isVideoTrim = false;
        if (sourceMode == 1) {
            gallerySourceMode = 1;
            isVideoTrim = true;
        } else if (sourceMode == 2) {
            gallerySourceMode = 2;
            isVideoTrim = true;
        } else {
            gallerySourceMode = 0;
            isVideoTrim = false;
        }

        if (action == 5) {
            isVideoTrim = true;
        } else if (action == 2 && galleryEnter != 0) {
            isVideoTrim = true;
        }

        if ((todoParamModel != null && todoParamModel.mTODOCode == -44444)
                || isAction12()) {
            isVideoTrim = true;
        }

        // The configured title flag is replaced with 0 when the app state reports China.
        int isShowTitle = AppConfig.getInstance().getShowTitleFlag();
        if (AppStateModel.getInstance().isInChina()) {
            isShowTitle = 0;
        }

        // Preview is hidden for actions 8, 9, 11 and 12.
        boolean isShowPreView = true;
        if (isAction11 || isAction12() || isAction9) {
            isShowPreView = false;
        }
        if (action == 8) {
            isShowPreView = false;
        }

        // The A/B value is zeroed for action 9, gallery type 2 or the China state; otherwise the
        // configured value is used.
        int nProVersioAbTest = AppConfig.getInstance().getProVersionAbTest();
        if (action == 9 || galleryType == 2 || AppStateModel.getInstance().isInChina()) {
            nProVersioAbTest = 0;
        }

        // Gallery type 1 sets the watermark entrance even when pip mode is also on.
        if (galleryType == 1) {
            PageTracker.INSTANCE.setEntrance("watermark");
        } else if (isPipMode) {
            PageTracker.INSTANCE.setEntrance("pip");
        } else {
            PageTracker.INSTANCE.setEntrance("gallery");
        }

        // Both limits default to 0 when the extras are missing.
        videoDurationLimitMin = getIntent().getIntExtra("intent_key_video_duration_limit_min", 0);
        int videoDurationLimitMax = getIntent().getIntExtra("intent_key_video_duration_limit_max", 0);

        // Speed info takes priority over template pip info; with neither present, the normal board
        // type is used.
        GalleryConfig.GalleryType from = GalleryConfig.GalleryType.GALLERY_TYPE_BOARD_NORAML;
        if (speedInfo != null) {
            from = GalleryConfig.GalleryType.GALLERY_TYPE_BOARD_SPEED;
        } else if (templatePipInfo != null) {
            from = GalleryConfig.GalleryType.GALLERY_TYPE_TEMPLATE_PIP;

        }
        GalleryConfig.GalleryFrom galleryFrom = GalleryConfig.GalleryFrom.GALLERY_FROM_NORAML;
        galleryFrom = isAction12() ? GalleryConfig.GalleryFrom.GALLERY_FROM_TEMPLATE_CLOUD_VIDEO : galleryFrom;

        GalleryConfig config = new GalleryConfig.Builder()
                .setCountryCode(AppStateModel.getInstance().getCountryCode())
                .setClickGuardEnabled(ClickGuard.isEnabled())
                .setDebugMode(false)
                .setSourceMode(gallerySourceMode)
                .setMinSelectCount(minRangeCount == 0 ? 1 : minRangeCount)
                .setMaxSelectCount(limitRangeCount > 100 ? -1 : limitRangeCount)
                .setMinVideoDuration(videoDurationLimitMin)
                .setMaxVideoDuration(videoDurationLimitMax)
                .setMvProject(galleryIntentInfo.isMvProject())
                .setMultiSelectEnabled(!isMvMode && !isPipMode)
                .setFolderSwitchEnabled(!isMvMode && !isPipMode)
                .setShowPreview(isShowPreView)
                .setCreationEnabled((todoParamModel == null) || (todoParamModel.mTODOCode != 47001))
                .setMediaPath(LorvovioPathConfig.getInstance().mediaPath)
                .setEeyefulPath(LorvovioPathConfig.getInstance().rootPath + "eeyeful" + File.separator)
                .setAppDataPath(LorvovioPathConfig.getInstance().rootPath + PathProvider.getAppDirName(VideoMasterBaseApplication.getBaseApplication()) + "/")
                .setExportImagePath(LorvovioPathConfig.getInstance().rootPath + PathProvider.getAppDirName(VideoMasterBaseApplication.getBaseApplication()) + "/" + "exportImage" + "/")
                .setCameraPath("DCIM/VMSCamera/")
                .setGalleryType(from)
                .setGalleryFrom(galleryFrom)
                .setSpeedInfo(speedInfo)
                .setTemplatePipInfo(templatePipInfo)
                .setMultiShow(isMultiShow)
                .setVideoTrim(isVideoTrim)
                .setGalleryFeatureFlag(AppConfig.getInstance().getGalleryFeatureFlag())
                .setShowTitle(isShowTitle)
                .setGalleryDisplayFlag(AppConfig.getInstance().getGalleryDisplayFlag())
                .setProVersionAbTest(nProVersioAbTest)
                .setCropEnabled(isEnableCrop)
                .build();
        AppManager.getInstance().setConfig(config);

        // The fragment calls this callback object for file checks, export, selection, state,
        // error, event and page events.
        AppManager.getInstance().setCallback(new GalleryCallback() {
            @Override
            public void onCancel() {
                // Cancelling the gallery also cancels any trim running in TrimClipManager.
                TrimClipManager.getInstance().cancelTrim();
            }

            @Override
            public boolean onFileChosen(String path) {
                // checkFile returning 0 means the file can be used. Any other value sends the path
                // to importMediaFile for reporting, and false tells the gallery to reject the
                // file.
                boolean isValid = EngineConfig.checkFile(path) == 0;
                if (!isValid) {
                    importMediaFile(path);
                }
                return isValid;
            }

            @Override
            public void onExport(List<MediaModel> models, CompletionCallback state, ParseListener listener) {
                // Export of the picked clips is handed to TrimClipManager together with the
                // fragment's completion and parse listeners.
                TrimClipManager.getInstance().exportClips(models, state, listener);
            }

            @Override
            public void onMediaSelected(final ArrayList<MediaModel> models) {
                super.onMediaSelected(models);
                // Collects the template info of each picked model that has one; these infos feed
                // the purchase checks and the editor, slideshow and result extras.
                List<EeyeFulTempInfo> VBTs = new ArrayList<>();
                for (MediaModel mediaModel : models) {
                    if (mediaModel.getEeyeFulTempInfo() != null) {
                        VBTs.add(mediaModel.getEeyeFulTempInfo());
                    }
                }
                setMediaList(models);
                // Action 12 takes this path only when the first model has source type 0; other
                // selections fall through to the normal routing. When templates are attached, trim
                // opens only if the purchase check reports true; otherwise nothing happens and the
                // gallery stays open.
                if (getAction() == 12 && !models.isEmpty() && models.get(0).getSourceType() == 0) {
                    if (!VBTs.isEmpty()) {
                        PurchaseCheck.INSTANCE.checkPayment(TmpGalleryActivity.this, VBTs, new PurchaseCheck.PayCheckCallback() {
                            @Override
                            public void onPayChecked(boolean isPayRetainer) {
                                if (isPayRetainer) {
                                    launchVideoTrim(models.get(0));
                                }
                            }
                        });
                    } else {
                        launchVideoTrim(models.get(0));
                    }
                    return;
                }
                // Conversion runs before the analytics call and before every branch below, so each
                // route receives the same clip list.
                ArrayList<TrimedClipItemDataModel> assets = toClipItems(models);
                AnalyticsTracker.trackMediaSelected(getTemplateId(true), getTemplateId(false));
                // Actions 6 and 8 post the raw models on the event bus, with the action code as
                // the group position, and then close.
                if (getAction() == 6 || getAction() == 8) {
                    MediaGroup mediaGroup = new MediaGroup(models);
                    mediaGroup.setPosition(getAction());
                    EventBus.getDefault().post(mediaGroup);
                    finish();
                    return;
                }
                // Covers actions 1, 2, 4, 5 and 10. Action 10 opens the slideshow and returns
                // without finishing. The others return the clip list and template infos as
                // RESULT_OK and then finish.
                if (isSpecialAction2 || isMvMode || isPipMode) {
                    if (getAction() == 10) {
                        Parcelable todoParam = getIntent().getParcelableExtra("intent_key_todoparam_model");
                        SlideshowRouter.launchSlideAfterFilePrepared(TmpGalleryActivity.this, todoParam,
                                assets,
                                new ArrayList<>(VBTs),
                                true);
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("intent_back_range_list_key", assets);
                        intent.putParcelableArrayListExtra("extra_editor_eyeful_data", new ArrayList<>(VBTs));
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                } else if (isAction9) {
                    // Extraction needs a first clip with a path and a range; without them the
                    // activity just finishes. On success this activity is not finished here.
                    if (assets == null || assets.size() == 0 || assets.get(0) == null || TextUtils.isEmpty(assets.get(0).mRawFilePath)
                            || assets.get(0).mVeRangeInRawVideo == null) {
                        finish();
                        return;
                    }
                    String filePath = assets.get(0).mRawFilePath;
                    VeRange range = assets.get(0).mVeRangeInRawVideo;
                    // Passes the first clip's range start and length to the extract screen.
                    ExplorerRouter.launchVideoExtractActivity(TmpGalleryActivity.this, filePath, range.getmPosition(), range.getmTimeLength(), -1, 1);
                } else if (isAction11) {
                    // Preview needs only a file path; the intent's KEY_EXTRA_DATA string is passed
                    // along and the gallery finishes after launching.
                    if (assets == null || assets.size() == 0 || assets.get(0) == null || TextUtils.isEmpty(assets.get(0).mRawFilePath)) {
                        finish();
                        return;
                    }
                    String filePath = assets.get(0).mRawFilePath;
                    ExplorerRouter.launchVideoPreviewActivity(TmpGalleryActivity.this, filePath, -1, 0, getIntent().getStringExtra("KEY_EXTRA_DATA"));
                    finish();
                } else if (getTodoParam() != null && getTodoParam().mTODOCode > 0) {
                    if (getTodoParam().mTODOCode == 47001) {
                        if (!VBTs.isEmpty()) {
                            PurchaseCheck.INSTANCE.checkPayment(TmpGalleryActivity.this, VBTs, new PurchaseCheck.PayCheckCallback() {
                                @Override
                                public void onPayChecked(boolean isPayRetainer) {
                                    if (isPayRetainer) {
                                        returnMediaResult(models);
                                    }
                                }
                            });
                        } else {
                            returnMediaResult(models);
                        }
                        return;
                    } else {
                        // A positive activity flag hands the clips to the presenter and keeps the
                        // gallery open; otherwise the editor opens.
                        if (getTodoParam().getActivityFlag() > 0) {
                            getEditorPresenter().handleClips(assets);
                            return;
                        } else {
                            launchEditorWithLists(assets, new ArrayList<>(VBTs));
                        }
                    }
                } else {
                    launchEditorWithLists(assets, new ArrayList<>(VBTs));
                }
            }

            @Override
            public void onStateChanged(int oldState, int newState) {
                super.onStateChanged(oldState, newState);
                AnalyticsTracker.trackStateChanged();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                AppLogger.logException(e);
            }

            @Override
            public void onEvent(Context context, String eventId, HashMap<String, String> map) {
                // Gallery events are forwarded unchanged to the app's Analytics logger.
                Analytics.logEvent(context, eventId, map);
            }

            @Override
            public void onPageSelected(int pos) {
                super.onPageSelected(pos);
                // Page changes are tracked with the template id and name resolved by
                // getTemplateId.
                AnalyticsTracker.trackPageSelected(getTemplateId(true), getTemplateId(false));
            }
        });
    }

    /**
     * The editor gets the pass-through URL from this activity's own intent, so it sees the same
     * routing parameters. The progress dialog is dismissed, but this activity is not finished
     * here.
     */
    private void launchEditorWithLists(final ArrayList<TrimedClipItemDataModel> assets, final ArrayList<EeyeFulTempInfo> VBTs) {
        EditorXRouter.launchEditorActivityWithData(this, PassThoughUrlGenerator.getPassThroughUrlFromIntent(getIntent()), assets, VBTs, true);
        ProgressDialogHelper.dismissProgress();
    }


    private boolean isAction12() {
        return action == 12;
    }

    /**
     * Launched with request code 1111, which onActivityResult matches to send the trimmed model
     * back.
     */
    private void launchVideoTrim(MediaModel mediaModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extrac_media_model", mediaModel);
        bundle.putInt("limit_duration", videoDurationLimitMin);
        EditorXRouter.launchVideoTrimV2Activity(TmpGalleryActivity.this, bundle, 1111);
    }

    /**
     * Runs only for non-empty paths whose file type is supported; other paths are ignored. It
     * probes the video format, audio format and duration and reports them as an unsupported file.
     */
    private void importMediaFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        if (!MediaFileUtils2.isSupportedType(MediaFileUtils2.getFileType(filePath))) {
            return;
        }
        int videoFormat = VideoFormatUtils.getVideoFormat(filePath);
        int audioFormat = VideoFormatUtils.getAudioFormat(filePath);
        int duration = EffectIdHelper.getDuration(filePath);
        EditorHelper.reportUnsupportedFile(getBaseContext(), duration, videoFormat, audioFormat);
    }


    @Override
    public void onGalleryClosed(boolean isByUser) {
        // The progress dialog is dismissed only while the activity is not already finishing;
        // finishGallery runs either way.
        if (!isFinishing()) {
            ProgressDialogHelper.dismissProgress();
        }
        finishGallery();
    }

    @Override
    public ViewGroup getFragmentContainer() {
        // Returns null when the fragment is not a GalleryFragment.
        return fragment instanceof GalleryFragment ? ((GalleryFragment) fragment).getFragmentContainer() : null;
    }

    @Override
    public int getImageDuration() {
        return imageDuration;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }


    /**
     * Null or empty input gives an empty list. Each model becomes one clip item with cropping
     * turned off. Source types 0 and 2 count as video and every other type as an image. With a
     * range of left 1000 and length 3000 the clip gets VeRange(1000, 3000). With no range and a
     * duration of 5000 it gets VeRange(0, 5000).
     */
    private ArrayList<TrimedClipItemDataModel> toClipItems(List<MediaModel> models) {
        ArrayList<TrimedClipItemDataModel> clipItems = new ArrayList<>();
        if (models == null || models.isEmpty()) {
            return clipItems;
        }
        for (MediaModel mediaModel : models) {
            TrimedClipItemDataModel clipItem = new TrimedClipItemDataModel();
            clipItem.bCropFeatureEnable = false;
            clipItem.mRawFilePath = mediaModel.getFilePath();
            clipItem.mExportPath = mediaModel.getFilePath();
            clipItem.isImage = mediaModel.getSourceType() != 0 && mediaModel.getSourceType() != 2;
            clipItem.mRotate = mediaModel.getRotation();
            clipItem.mId = mediaModel.getId();
            GRange gRange = mediaModel.getRangeInFile();
            if (gRange != null) {
                clipItem.mVeRangeInRawVideo = new VeRange(gRange.getLeftValue(), gRange.getLength());
            } else {
                // The model duration is cast to int to build the full-length range.
                clipItem.mVeRangeInRawVideo = new VeRange(0, (int) mediaModel.getDuration());
            }
            if (mediaModel.getCropRange() != null) {
                clipItem.mCropRange = new VeRange(mediaModel.getCropRange().getLeftValue(), mediaModel.getCropRange().getLength());
            }
            // The null check on the Boolean avoids an unboxing exception. The crop rect is copied
            // only when cropping is true and a rect exists.
            if (mediaModel.isCropped() != null && mediaModel.isCropped() && mediaModel.getCropRect() != null) {
                clipItem.bCrop = true;
                clipItem.cropRect = mediaModel.getCropRect();
            }
            clipItems.add(clipItem);
        }
        return clipItems;
    }

    private void finishGallery() {
        // jumpOwner true means this activity finishes at the end. Opening the editor sets it
        // false, so the gallery stays under the editor.
        boolean jumpOwner = true;
        if (projectManager != null) {
            if ((todoParamModel != null) && (todoParamModel.mTODOCode > 0) && (todoParamModel.getActivityFlag() > 0)) {
                //直达模板
                Long templateId = TemplateIdParser.parseTemplateId(todoParamModel.getJsonObj());
                // A positive template id that maps to a non-empty ttid applies that template to
                // the current project and returns early, with no broadcast and no finish.
                if (templateId > 0L) {
                    String ttid = TemplateManager.getInstance().getTtidByTemplateId(templateId);
                    if (!TextUtils.isEmpty(ttid)) {
                        if (editorPresenter != null) {
                            String destPrjPath = projectManager.getCurrentProject().strPrjURL;
                            editorPresenter.applyTemplate(getApplicationContext(), destPrjPath, ttid);
                        }
                        return;
                    }
                }
                // When preview is not requested, export opens only if a current project exists;
                // the gallery still finishes in either case.
                if (!todoParamModel.isEnterPreview()) {
                    if (this.projectManager != null && this.projectManager.getCurrentProject() != null) {
                        FuncExportRouter.launchFuncExportActivity(this, todoParamModel);
                    }
                } else {
                    EditorXRouter.launchEditorActivity(this, PassThoughUrlGenerator.getPassThroughUrlFromIntent(getIntent()), true);
                    jumpOwner = false;
                }
            } else {
                EditorXRouter.launchEditorActivity(this, PassThoughUrlGenerator.getPassThroughUrlFromIntent(getIntent()), true);
                jumpOwner = false;
            }
        }
        try {
            // The finish broadcast is sent on every path that reaches here, even when
            // projectManager is null. Failures are printed and do not stop the dismissal and
            // finish below.
            Intent intent = new Intent("com.selvanex.teldedex.finishactivity");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ProgressDialogHelper.dismissProgress();
        if (jumpOwner) {
            finish();
        }
    }

    @Override
    public boolean isMvProject() {
        // Returns false when no intent info exists; initIntentInfo normally installs a fallback
        // object.
        return galleryIntentInfo != null && galleryIntentInfo.isMvProject();
    }

    private void returnMediaResult(ArrayList<MediaModel> mediaModelList) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_mediaModel_list", mediaModelList);
        bundle.putParcelable("key_TODOParamModel", todoParamModel);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private TODOParamModel getTodoParam() {
        return todoParamModel;
    }

    private String getTemplateId(boolean isID) {
        String ttid = null;
        if (todoParamModel != null) {
            ttid = isID ? todoParamModel.getId() : todoParamModel.getName();
        }
        if (speedInfo != null) {
            ttid = isID ? speedInfo.getTemplateTtid() : speedInfo.getTemplateTtTitle();
        } else if (templatePipInfo != null) {
            ttid = isID ? templatePipInfo.getTemplateTtid() : templatePipInfo.getTemplateTtTitle();
        }
        return ttid;
    }

    private List<MediaModel> setMediaList(List<MediaModel> mediaList) {
        // Stores the list itself, not a copy, and returns the same list.
        this.mediaList = mediaList;
        return mediaList;
    }

    private int getAction() {
        return action;
    }

    private EditorPresenter getEditorPresenter() {
        return editorPresenter;
    }
}
