/*
 * Runs the screen shown after a video export, and also a detail mode (isVideoShowMode) for a video
 * that was already exported or published. onCreate parses an ExportActIntentModel from the
 * intent's JSON extra. It then wires a top BeautExportComponent and a bottom BeautExportFragment,
 * which gets its own JSON copy of that model. Toolbar buttons and popup menus lead to delete,
 * download, re-edit and go-home actions. Main-thread EventBus handlers update intentModel in place
 * as downloads, uploads and exports finish, and back handling, menus and dialogs all branch on its
 * flags.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.selvanex.teldedex.AppRuntime;
import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.function.CloseExportEvent;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.analytics.EventTracker;
import com.selvanex.teldedex.editor.R;
import com.selvanex.teldedex.editor.export.actions.ExportLauncher;
import com.selvanex.teldedex.router.community.ICommunityAPI;
import com.selvanex.teldedex.router.community.ICommunityService;
import com.selvanex.teldedex.router.community.event.VideoDeleteEvent;
import com.selvanex.teldedex.router.community.event.VideoDownloaderFinishEvent;
import com.selvanex.teldedex.router.community.publish.PublishVideoDelEvent;
import com.selvanex.teldedex.router.community.publish.PublishVideoInfo;
import com.selvanex.teldedex.router.community.publish.VideoUploadDoneDialogEvent;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.export.ReExportActionEvent;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.router.school.TemplateFinishEvent;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;
import com.selvanex.teldedex.xyui.aexport.CheckDialogBuilder;
import com.selvanex.teldedex.xyui.aexport.ExportDialog;
import com.selvanex.teldedex.xyui.d.PopupAction;
import com.selvanex.teldedex.xyui.d.PopupHelper;
import com.selvanex.mobile.engine.model.GifExpModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeautExportActivity extends EventActivity {
    /**
     * Parsed once in onCreate, then mutated in place by the event handlers, for example
     * localVideoPath and publishVideoInfo.puid/pver/videoViewUrl.
     */
    private ExportActIntentModel intentModel;
    /**
     * Either restored by the fragment manager from R.id.layoutBottom or created in
     * addExportFragment; it is non-null after onCreate.
     */
    private BeautExportFragment exportFragment;
    /**
     * A view inflated from R.id.layoutTop that is also registered as a lifecycle observer of this
     * activity.
     */
    private BeautExportComponent exportComponent;

    private ImageView btnBack;
    private ImageView btnMore;
    /**
     * Shown only in detail mode once the model reports an upload; refreshDownloadButton is the
     * single place that sets its visibility.
     */
    private ImageView btnDownload;
    /**
     * Read from the "extra_data" parcelable extra and passed to setupExport; getParcelableExtra
     * yields null when the extra is absent.
     */
    private GifExpModel gifExpModel;
    /**
     * Only set by showMoreMenu, so handleDownloadClick can close that popup; the exit menu popup
     * is not kept here.
     */
    private PopupWindow popupWindow;

    /**
     * 删除确认弹窗
     */
    private void showDeleteDialog() {
        String content = getString(R.string.strDeleteLocalVideo);
        new ExportDialog(this)
                .setTitle(content)
                .setSecondaryText(getString(R.string.strComDeleteTitle))
                .setTertiaryText(getString(R.string.strComCancel))
                .setSecondaryListener(BeautExportActivityStaticClickListener.INSTANCE)
                .setPrimaryListener(view -> {
                    // The cloud copy is removed only when a puid exists, but the local file is
                    // deleted and VideoDeleteEvent is posted in every case.
                    if (!TextUtils.isEmpty(intentModel.publishVideoInfo.puid)) {
                        ICommunityAPI communityService = ARouter.getInstance().navigation(ICommunityAPI.class);
                        if (communityService != null) {
                            communityService.deleteCommVideo(BeautExportActivity.this, intentModel.publishVideoInfo.puid, intentModel.publishVideoInfo.pver);
                        }
                    }
                    FileUtils.deleteFile(intentModel.localVideoPath);
                    // Listeners get both the puid (null when there is no publish info) and the
                    // local path, so they can drop either record.
                    EventBus.getDefault().post(new VideoDeleteEvent(intentModel.publishVideoInfo != null ? intentModel.publishVideoInfo.puid : null, intentModel.localVideoPath));
                    finish();
                })
                .show();
    }

    /**
     * 云端删除确认弹窗
     */
    private void showCloudDeleteDialog() {
        String dialog_tips = getString(R.string.xiaoying_str_cloud_video_delete_ask);
        new CheckDialogBuilder(this)
                .setTitle(dialog_tips)
                .setCheckboxText(getString(R.string.strDeleteVideoWithGallery))
                .setCancelText(getString(R.string.strComCancel))
                .setConfirmText(getString(R.string.strComDeleteTitle))
                .setCallback(new CheckDialogBuilder.CheckCallback() {
                    @Override
                    public void onCancel(View view, boolean isChecked) {
                    }

                    @Override
                    public void onConfirm(View view, boolean isChecked) {
                        // Confirming always asks the community service to delete the cloud video;
                        // the checkbox only decides what happens locally.
                        ICommunityAPI communityService = ARouter.getInstance().navigation(ICommunityAPI.class);
                        if (communityService != null) {
                            communityService.deleteCommVideo(BeautExportActivity.this, intentModel.publishVideoInfo.puid, intentModel.publishVideoInfo.pver);
                        }
                        // Checked means the local file goes too, so the page has nothing left to
                        // show and closes.
                        if (isChecked) {
                            FileUtils.deleteFile(intentModel.localVideoPath);
                            EventBus.getDefault().post(new VideoDeleteEvent(intentModel.publishVideoInfo != null ? intentModel.publishVideoInfo.puid : null, intentModel.localVideoPath));
                            BeautExportActivity.this.finish();
                        } else {
                            // Unchecked keeps the local video and page open; clearing puid and the
                            // view URL lets refreshDownloadButton hide the download button through
                            // hasUploaded().
                            intentModel.publishVideoInfo.videoViewUrl = null;
                            intentModel.publishVideoInfo.puid = null;

                            refreshDownloadButton();
                            EventBus.getDefault().post(new PublishVideoDelEvent());
                        }

                    }
                }).show();

    }

    /**
     * 详情页下载按钮点击事件
     */
    private void showDownloaderDialog() {
        // The downloader dialog belongs only to the detail page; in export mode the call does
        // nothing.
        if (!intentModel.isVideoShowMode) {
            return;
        }

        ICommunityService communityService = ARouter.getInstance().navigation(ICommunityService.class);
        if (communityService == null) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return;
        }

        PublishVideoInfo publishVideoInfo = intentModel.publishVideoInfo;
        // The dialog comes from the community module for the current publish info and is shown
        // under the "VideoDownloaderDialog" tag.
        DialogFragment fragment = communityService.getVideoDownloaderDialog(publishVideoInfo);
        fragment.show(fm, "VideoDownloaderDialog");
    }

    /**
     * 显示 「导出后的更多操作」 弹窗（详情页）
     */
    private void showMoreMenu() {

        // The more menu holds a single download entry.
        List<PopupAction> actions = new ArrayList<>();

        PopupAction downloadAction = new PopupAction();

        downloadAction.text = getString(R.string.strComDownloadTitle);
        downloadAction.icon = getDrawable(R.drawable.editor_icon_export_menu_download);
        downloadAction.listener = new BeautExportActivityFifthClickListener(this);

        actions.add(downloadAction);

        PopupHelper.ActionsBuilder builder = (new PopupHelper.ActionsBuilder()).setItems(actions);
        // Anchored to btnMore, and stored so the download handler can dismiss it after opening the
        // downloader.
        popupWindow = PopupHelper.showActionPopup(this, this.btnMore, true, builder);
    }

    /**
     * 显示 「导出后的返回首页/复刻操作窗」
     */
    private void showExitMenu(ImageView anchorView) {

        List<PopupAction> actions = new ArrayList<>();

        // If prjUrl is empty, the project is the current one from the slideshow or effect manager
        // (chosen by isSlideshowVideo); otherwise it is loaded from prjUrl.
        DataItemProject dataItemProject = null;
        if (TextUtils.isEmpty(intentModel.prjUrl)) {
            dataItemProject = (intentModel.isSlideshowVideo ? SlideProjectMgr.getInstance() : EffectProjectMgr.getInstance()).getCurrentProject();
        } else {
            dataItemProject = LaunchCounter.loadProject(intentModel.prjUrl);
        }

        // The back-to-editor entry is added only when a project was found and its prjThemeType is
        // not matched by TemplateSubTypeChecker; the home entry is always added.
        if (dataItemProject != null && !TemplateSubTypeChecker.matches(dataItemProject.prjThemeType)) {
            PopupAction backEditAction = new PopupAction();

            backEditAction.text = getString(R.string.strNewPublishBackHome);
            backEditAction.icon = getDrawable(R.drawable.editor_icon_back_to_editor);

            backEditAction.listener = new BeautExportActivityThirdClickListener(this);


            actions.add(backEditAction);
        }

        PopupAction backHomeAction = new PopupAction();
        backHomeAction.text = getString(R.string.strComHomeNewVideo);
        backHomeAction.icon = getDrawable(R.drawable.editor_icon_back_to_home);

        backHomeAction.listener = new BeautExportActivityFourthClickListener(this);

        actions.add(backHomeAction);

        PopupHelper.ActionsBuilder builder = (new PopupHelper.ActionsBuilder()).setItems(actions);
        PopupHelper.showActionPopup(this, anchorView, false, builder);
    }

    private void addExportFragment() {
        FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
        exportFragment = new BeautExportFragment();
        Bundle bundle = new Bundle();
        // The fragment gets a JSON snapshot under the same "intent_model" key; later changes to
        // intentModel reach it only through calls such as setLocalVideoPath.
        bundle.putString("intent_model", new Gson().toJson(intentModel));
        exportFragment.setArguments(bundle);

        // Placed in R.id.layoutBottom, the same container onCreate searches, so a restored
        // instance is found there instead of being added again.
        t.add(R.id.layoutBottom, exportFragment);
        t.commit();
    }

    private void handleBack() {
        // Tracking an exit attempt during a running export happens before any other branch, so
        // even detail mode records it.
        if (exportComponent != null &&
                exportComponent.isExporting()) {
            EventTracker.trackExportExitClick();
        }

        // 详情页，直接返回退出该页
        if (intentModel.isVideoShowMode) {
            finish();
            return;
        }


        // Back presses are offered to the component first, then the fragment; a true result
        // consumes the press, and only if neither takes it does the exit menu open.
        if (exportComponent.onBackPressed()) {
            return;
        }

        if (exportFragment.onBackPressed()) {
            return;
        }

        showExitMenu(btnBack);
    }

    void handleMoreClick(View view) {
        showMoreMenu();
    }

    void handleDeleteClick(View view) {
        // An empty puid means the video exists only locally, so the plain delete dialog is used;
        // otherwise the cloud dialog with the gallery checkbox is shown.
        if (TextUtils.isEmpty(intentModel.publishVideoInfo.puid)) {
            showDeleteDialog();
        } else {
            showCloudDeleteDialog();
        }
    }


    void handleHomeClick(View view) {

        // TemplateFinishEvent is posted before closing so subscribers elsewhere can close their
        // own template screens too.
        EventBus.getDefault().post(new TemplateFinishEvent());
        // Records the click with its label before the page closes.
        ItemClickListener.recordClick("返回首页");
        finish();
    }

    static void noOp(View view) {
    }

    void handleEditClick(View view) {

        // Records the click with its label, then hands off to openEditor, which decides whether
        // this page closes.
        ItemClickListener.recordClick("重新编辑");
        openEditor();
    }


    void handleBackClick(View view) {

        handleBack();
    }

    void handleDownloadClick(View view) {

        showDownloaderDialog();
        // popupWindow is null when the more menu was never opened, for example when the download
        // button itself was tapped.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReEditEvent event) {
        // A null event is ignored; otherwise re-editing follows the same path as the edit menu
        // entry.
        if (event == null) {
            return;
        }
        openEditor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseExportEvent event) {
        // Closing from outside behaves like the home action: template screens are told to finish
        // and this page closes.
        EventBus.getDefault().post(new TemplateFinishEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExportDoneEvent exportEvent) {
        // Events without an output path are ignored, so no success is recorded for them.
        if (exportEvent == null || TextUtils.isEmpty(exportEvent.filePath)) {
            return;
        }

        if (intentModel != null &&
                intentModel.isTemplateSource) {
            String moduleType = "";

            // Maps moduleType 1 to 4 onto analytics labels; any other value is sent as an empty
            // string.
            if (intentModel.moduleType == 1) {
                moduleType = "普通模版";
            } else if (intentModel.moduleType == 3) {
                moduleType = "云端模版";
            } else if (intentModel.moduleType == 4) {
                moduleType = "画中画模版";
            } else if (intentModel.moduleType == 2) {
                moduleType = "工程模版";
            }

            recordExportSuccess(intentModel.ttid, moduleType);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReExportActionEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoDownloaderFinishEvent event) {
        if (event == null) {
            return;
        }

        // The path is overwritten even with an empty value, but the fragment is updated only when
        // a path is present.
        intentModel.localVideoPath = event.videoUrl;

        if (!TextUtils.isEmpty(intentModel.localVideoPath)) {
            exportFragment.setLocalVideoPath(intentModel.localVideoPath);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoUploadDoneDialogEvent event) {
        if (event == null) {
            return;
        }
        // Filling in puid and the view URL is what lets refreshDownloadButton and the delete flow
        // treat the video as uploaded.
        intentModel.publishVideoInfo.videoViewUrl = event.viewUrl;
        intentModel.publishVideoInfo.puid = event.puid;
        // An empty pver defaults to "1", so a later deleteCommVideo call always has a version to
        // send.
        if (TextUtils.isEmpty(intentModel.publishVideoInfo.pver)) {
            intentModel.publishVideoInfo.pver = "1";
        }

        refreshDownloadButton();

        // Only the "upload_action_publish" action navigates away and closes this page; other
        // upload actions just refresh the button.
        if (TextUtils.equals("upload_action_publish", event.requestAction)) {
            AppRuntime.getInstance().getNavigator().navigate(this, true, 1);

            finish();
        }
    }


    private void refreshDownloadButton() {
        // Both conditions are needed: export mode never shows the button, even after an upload.
        if (intentModel.hasUploaded() && intentModel.isVideoShowMode) {
            btnDownload.setVisibility(View.VISIBLE);
        } else {
            btnDownload.setVisibility(View.GONE);
        }
    }


    private void openEditor() {
        // The page closes when the current-project path is taken; it stays open when a draft is
        // opened by prjUrl.
        boolean isFinish = true;
        if (TextUtils.isEmpty(intentModel.prjUrl)) {
            DataItemProject dataItemProject = (intentModel.isSlideshowVideo ? SlideProjectMgr.getInstance() : EffectProjectMgr.getInstance()).getCurrentProject();
            if (dataItemProject != null) {
                // With no current project nothing is launched, yet the page still finishes because
                // isFinish stays true.
                ExportLauncher.launch(this, dataItemProject, null, false);
            }
        } else {
            // The draft from prjUrl opens in the editor through the router, marked as coming from
            // "studio" and as a draft, and this page is kept.
            isFinish = false;

            EditorIntentInfo2 editorIntentInfo2 = new EditorIntentInfo2();
            editorIntentInfo2.from = "studio";
            editorIntentInfo2.prj_url = intentModel.prjUrl;
            editorIntentInfo2.isDraftProject = true;

            EditorXRouter.launchEditorActivity(this, true, editorIntentInfo2);
        }

        if (isFinish) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so application setup is complete before any fragment restore
        // or view work starts.
        waitForApplicationInit();

        super.onCreate(savedInstanceState);
        // Registration pairs with unregister in onDestroy; subscriptions are active from here
        // until the activity is destroyed.
        EventBus.getDefault().register(this);

        closeOptionsMenu();

        Gson gson = new Gson();
        // Every later step reads intentModel, so this parse must come before views, the fragment
        // and the component are set up.
        intentModel = gson.fromJson(getIntent().getStringExtra("intent_model"), ExportActIntentModel.class);
        gifExpModel = getIntent().getParcelableExtra("extra_data");

        setContentView(R.layout.editor_act_beaut_export_layout);

        exportComponent = findViewById(R.id.layoutTop);
        // Adding it as an observer lets the component follow this activity's lifecycle.
        getLifecycle().addObserver(exportComponent);

        btnBack = findViewById(R.id.btnBackId);
        btnBack.setOnClickListener(new BeautExportClickListener(this));

        btnMore = findViewById(R.id.btnRight);
        btnDownload = findViewById(R.id.btnCloudId);
        // The more and download buttons get listeners only in detail mode; in export mode their
        // visibility is left as the layout defines it.
        if (intentModel.isVideoShowMode) {
            btnMore.setVisibility(View.VISIBLE);
            refreshDownloadButton();

            btnMore.setOnClickListener(new BeautExportActivityFirstClickListener(this));
            btnDownload.setOnClickListener(new BeautExportActivitySecondClickListener(this));
        }

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up first to avoid adding a second one.
        exportFragment = (BeautExportFragment) getSupportFragmentManager().findFragmentById(R.id.layoutBottom);
        if (exportFragment == null) {
            addExportFragment();
        }

        // Starts the component with the parsed model and the optional GIF settings once both
        // halves of the screen exist.
        exportComponent.setupExport(intentModel, gifExpModel);

        // Entry tracking runs only when pageFrom is set; the project is resolved as in
        // showExitMenu, and a missing project counts as not an MV project.
        if (!TextUtils.isEmpty(intentModel.pageFrom)) {

            DataItemProject dataItemProject = null;
            if (TextUtils.isEmpty(intentModel.prjUrl)) {
                dataItemProject = (intentModel.isSlideshowVideo ? SlideProjectMgr.getInstance() : EffectProjectMgr.getInstance()).getCurrentProject();
            } else {
                dataItemProject = LaunchCounter.loadProject(intentModel.prjUrl);
            }
            boolean isMvPrj = dataItemProject != null && dataItemProject.isMVPrj() ? true : false;
            ItemClickListener.recordExportEnter(this, intentModel.pageFrom, isMvPrj);
        }
    }

    private void recordExportSuccess(String ttid, String moduleType) {
        // Uses the application context so the analytics call does not depend on this activity.
        Context appContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();

        HashMap<String, String> map = new HashMap<>();
        map.put("ttid", ttid);
        map.put("module_type", moduleType);
        // Sends the save-to-local event with the template's ttid and the module_type label chosen
        // in the export-done handler.
        Analytics.onEvent(appContext, "School_Module_SavetoLocal_Done", map);


        Log.d("fuck", "recordExportSuccess() called with: ttid = [" + ttid + "], moduleType = [" + moduleType + "]");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
