/*
 * Drives the draft list screen: it reloads and scans stored projects in the background, deletes
 * drafts after a confirmation dialog, uploads a project file, and opens a draft for publishing,
 * editing or camera capture. Opening goes through startProjectLoad, which registers a
 * ProjectLoadReceiver and asks ProjectScanService to load the project; the receiver's callback
 * then calls launchEditor, which routes by StudioMode and by whether the project is a slide theme.
 * The refreshing and loading flags are shared across these paths, so a reload does not start
 * during a load and a load does not start during a reload; detachView resets both. init must run
 * before any background work, since it creates the CompositeDisposable every subscription is added
 * to and stores the context detachView unregisters with.
 */
package com.selvanex.teldedex.editor.studio.mode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.VMSBaseApp;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.camera.CameraLauncher;
import com.selvanex.teldedex.editor.common.EditorSettings;
import com.selvanex.teldedex.editor.effects.customwatermark.WatermarkHelper;
import com.selvanex.teldedex.editor.export.actions.ExportLauncher;
import com.selvanex.teldedex.editor.service.ProjectScanService;
import com.selvanex.teldedex.router.camera.CameraCodeMgr;
import com.selvanex.teldedex.router.camera.CameraIntentInfo;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.StudioActionEvent;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.router.slide.SlideshowRouter;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.sdk.project.ProjectDataManager;
import com.selvanex.teldedex.sdk.editor.ProjectExtraUtils;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;
import com.selvanex.teldedex.ui.dialog.MaterialDialogFactory;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.rescue.RescueLogger;
import com.selvanex.rescue.model.LogModel;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.AppStringIds;

public class StudioPresenter extends BasePresenter {
    private Context context;
    /**
     * The receiver for the single pending project load, kept so a newer load or detachView can
     * unregister it.
     */
    private ProjectLoadReceiver loadReceiver;
    private CompositeDisposable disposables;

    /**
     * Set once the scan-result receiver is registered, so repeated calls do not add a second
     * receiver.
     */
    private boolean receiverRegistered = false;
    /**
     * True while reload's background refresh runs; startProjectLoad and reload return early while
     * it is set.
     */
    private boolean refreshing = false;
    /**
     * True from startProjectLoad until launchEditor or the failure branch of ProjectLoadReceiver
     * clears it; openProject and reload do nothing while it is set.
     */
    private boolean loading = false;
    /**
     * The upload confirmation dialog, kept so a newer one and detachView can dismiss it.
     */
    private MaterialDialog dialog;

    /**
     * Registers a receiver for the scan-result broadcast on the application's local broadcast
     * manager; the flag keeps it to one registration.
     */
    public void registerDbRefreshReceiver() {
        if (receiverRegistered) {
            return;
        }
        BroadcastReceiver dbRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Other actions are ignored and the receiver stays registered.
                if ("action_project_db_refresh".equals(intent.getAction())) {
                    // The scan result defaults to 0 when the extra is missing and is passed
                    // unchanged to the app listener and the view.
                    int result = intent.getIntExtra("intent_extra_draft_scan_result", 0);
                    if (getMvpView() != null) {
                        Context appContext = ((DraftListView) getMvpView()).getHostActivity().getApplicationContext();
                        VMSBaseApp.getInstance().getAppListener().onDraftsScanned(appContext, result);
                        ((DraftListView) getMvpView()).onScanFinished(result);
                    }
                    // Unregisters itself after the first matching broadcast, even with no view
                    // attached, so each registration handles one scan result.
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_project_db_refresh");
        LocalBroadcastManager.getInstance(VideoMasterBaseApplication.getBaseApplication()).registerReceiver(dbRefreshReceiver, filter);
        receiverRegistered = true;
    }

    /**
     * Stamps the editing effect project's modify time with the current time in Timestamp's JDBC
     * escape format; it does nothing when there is no editing item or no data item.
     */
    private void updateModifyTime() {
        ProjectItem projectItem = EffectProjectMgr.getInstance().getEditingProjectItem();
        if (projectItem != null) {
            DataItemProject data = projectItem.mProjectDataItem;
            if (data != null) {
                String curStr = new Timestamp(System.currentTimeMillis()).toString();
                data.strModifyTime = curStr;
            }
        }
    }

    /**
     * Asks the slide or effect manager, chosen by theme type, to remove the project at prj_url,
     * then drops its watermark entry; an id with no stored record is skipped. deleteProjects calls
     * this off the main thread before deleting the record.
     */
    private void openProjectById(long projectId) {
        DBProject dbProject = ProjectDataManager.getInstance().getProject(projectId);
        if (dbProject == null) {
            return;
        }
        boolean isSlide = TemplateSubTypeChecker.isSlideTheme(dbProject.themeType);
        String prjUrl = dbProject.prj_url;
        Activity activity = ((DraftListView) getMvpView()).getHostActivity();
        // Without a host activity the manager removal is skipped, but the watermark is still
        // removed.
        if (activity != null) {
            if (isSlide) {
                SlideProjectMgr.getInstance().removeProject(activity, prjUrl, 1, true);
            } else {
                EffectProjectMgr.getInstance().removeProject(activity, prjUrl, 1, true);
            }
        }
        WatermarkHelper.removeWatermark(WatermarkHelper.getWatermarkKey(prjUrl));
    }

    /**
     * Launches the loaded project in the target chosen by mode. It dismisses the progress dialog
     * and clears loading first, so every call ends the load state even when nothing is launched.
     */
    private void launchEditor(DBProject dbProject, StudioMode studioMode) {
        ProgressDialogHelper.dismissProgress();
        loading = false;
        Activity activity = ((DraftListView) getMvpView()).getHostActivity();
        if (activity != null && dbProject != null) {
            // The first two fields of the split extras are logged as the click source before
            // launching.
            String[] extraInfo = ProjectExtraUtils.splitExtras(dbProject.extras);
            ClickLogger.record(extraInfo[0], extraInfo[1]);
            boolean isSlide = TemplateSubTypeChecker.isSlideTheme(dbProject.themeType);
            LaunchCounter launcher;
            if (isSlide) {
                launcher = SlideProjectMgr.getInstance();
            } else {
                launcher = EffectProjectMgr.getInstance();
            }
            DataItemProject dataItemProject = launcher.getCurrentDataItem();
            // For CONTINUOUS and EDIT the stored extras are reset and the project is saved on the
            // io scheduler, keeping the disk write off the main thread; SELECT leaves the extras
            // as they are.
            if (dataItemProject != null && (studioMode == StudioMode.CONTINUOUS || studioMode == StudioMode.EDIT)) {
                dataItemProject.strExtra = ProjectExtraUtils.resetExtra(dataItemProject.strExtra);
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (!isSlide) {
                            EffectProjectMgr.getInstance().saveCurrentProject();
                        } else {
                            SlideProjectMgr.getInstance().saveCurrentProject();
                        }
                    }
                });
            }
            // UNKNOWN has no case, so it launches nothing.
            switch (studioMode) {
                // SELECT publishes: effect projects go to export with new_prj set to 0 on the host
                // intent, slide projects to the slideshow publish screen with a tag and extra read
                // from the project extras.
                case SELECT:
                    if (!isSlide) {
                        activity.getIntent().putExtra("new_prj", 0);
                        ExportLauncher.launch(activity, dataItemProject, ((DraftListView) getMvpView()).getExtraData(), false);
                    } else {
                        SlideshowRouter.launchSlideshowPublish(activity, true, ProjectExtraUtils.getPublishTag(dataItemProject.strExtra), ProjectExtraUtils.getPublishExtra(dataItemProject.strExtra));
                    }
                    break;
                case CONTINUOUS:
                    // CONTINUOUS hands off to launchProject with the app mode derived from the
                    // data item; for example mode 2 reopens the camera.
                    launchProject(activity, ProjectDataManager.getInstance().getProjectMode(activity.getApplicationContext(), dataItemProject), launcher, "studio");
                    break;
                case EDIT:
                    // Slide projects open in slide edit when the setting allows it, otherwise in
                    // preview; effect projects open the editor only while a current data item
                    // exists, passing the project url.
                    if (isSlide) {
                        if (EditorSettings.getInstance().isSlideEditEnabled()) {
                            SlideshowRouter.launchSlideEdit(activity, false);
                        } else {
                            SlideshowRouter.launchSlideshowPreview(activity, false, false);
                        }
                    } else if (launcher.getCurrentDataItem() != null) {
                        EditorIntentInfo2 obj = new EditorIntentInfo2();
                        obj.from = "studio";
                        obj.prj_url = dbProject.prj_url;
                        obj.isDraftProject = true;
                        EditorXRouter.launchEditorActivity(activity, false, obj);
                    }
                    break;
            }
        }
    }

    /**
     * Receiver for a single project load result, carrying the project and mode to launch with.
     */
    public class ProjectLoadReceiver extends BroadcastReceiver {
        private DBProject project;
        private StudioMode mode;
        private boolean fromDraft;

        /**
         * startProjectLoad passes the slide-theme check as the first flag, so the modify time is
         * stamped only for effect projects.
         */
        public ProjectLoadReceiver(boolean fromDraft, DBProject dBProject, StudioMode mode) {
            this.project = dBProject;
            this.fromDraft = fromDraft;
            this.mode = mode;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The callback is acted on only while the host activity is alive; otherwise the
            // receiver stays registered until a new load or detachView removes it.
            Activity activity = ((DraftListView) getMvpView()).getHostActivity();
            if (activity != null && !activity.isFinishing()) {
                Context context2 = activity.getApplicationContext();
                // Unregisters before checking the action, so each registration handles exactly one
                // callback.
                LocalBroadcastManager.getInstance(context2).unregisterReceiver(this);
                if ("prj_load_callback_action".equals(intent.getAction())) {
                    // The success flag defaults to true, so a callback without it counts as a
                    // successful load.
                    if (intent.getBooleanExtra("prj_load_cb_intent_data_flag", true)) {
                        if (!this.fromDraft) {
                            updateModifyTime();
                        }
                        launchEditor(this.project, this.mode);
                        return;
                    }
                    // On failure loading is cleared and the progress dialog dismissed so another
                    // draft can be opened, then an error toast is shown.
                    loading = false;
                    ProgressDialogHelper.dismissProgress();
                    ToastUtils.show(context2, AppStringIds.strVeProjectLoadFail, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Must be called before reload, searchDrafts, deletion or detachView, since disposables and
     * context are set only here.
     */
    public void init(Context context) {
        this.context = context;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast makes any view that is not a DraftListView fail here with a ClassCastException.
        super.attachView(((DraftListView) baseView));
    }

    @Override
    public void detachView() {
        // Teardown unregisters a pending load receiver, resets both flags so a later view can load
        // or reload, dismisses the upload dialog and disposes running subscriptions, which also
        // drops their view callbacks.
        super.detachView();
        if (loadReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(loadReceiver);
        }
        loading = false;
        refreshing = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (disposables != null) {
            // clear disposes the current subscriptions but keeps the container usable for a view
            // attached later.
            disposables.clear();
        }
    }

    /**
     * Deletes the ids in order: shows a progress dialog on the main thread, waits 300 ms off the
     * main thread, removes and deletes each project, then back on the main thread dismisses the
     * dialog, shows a toast and notifies the event bus and the view.
     */
    private void deleteProjects(List<Long> list) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Activity activity = ((DraftListView) getMvpView()).getHostActivity();
                // If the activity is gone nothing is emitted, so no project is deleted.
                if (activity != null && !activity.isFinishing()) {
                    ProgressDialogHelper.showProgress(activity, AppStringIds.strStudioDelPrjMsgProcessing, (DialogInterface.OnCancelListener) null, false);
                    emitter.onNext(true);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).delay(300, TimeUnit.MILLISECONDS).map(new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean started) throws Exception {
                // Each id is first removed through its manager, then its record is deleted.
                for (long projectId : list) {
                    openProjectById(projectId);
                    ProjectDataManager.getInstance().deleteProject(Long.valueOf(projectId));
                }
                return true;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) throws Exception {
                ProgressDialogHelper.dismissProgress();
                Activity activity = ((DraftListView) getMvpView()).getHostActivity();
                if (activity != null) {
                    ToastUtils.show(activity, success ? AppStringIds.strDeleteDraftSuccess : AppStringIds.strStudioDelPrjMsgFail, Toast.LENGTH_SHORT);
                }
                // Posts a StudioActionEvent with 0 on the default bus, then hands the deleted ids
                // to the view.
                EventBus.getDefault().post(new StudioActionEvent(0));
                ((DraftListView) getMvpView()).onProjectsDeleted(list);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Attaches the view through the base class directly, without the cast done in attachView.
     */
    public void bindView(DraftListView view) {
        super.attachView(view);
    }

    /**
     * Deletes one project through the same confirmation flow used for several; a null project is
     * ignored.
     */
    public void deleteProject(DBProject dBProject) {
        if (dBProject == null) {
            return;
        }
        List<Long> deletedIds = new ArrayList<>();
        deletedIds.add(dBProject._id);
        confirmDelete(deletedIds);
    }

    /**
     * Asks for confirmation and, on the positive button, logs one Studio_Delete event per id still
     * in the store, typed exported or draft, then starts deleteProjects. A null or empty list or a
     * finishing activity shows no dialog.
     */
    public void confirmDelete(final List<Long> list) {
        final Activity activity = ((DraftListView) getMvpView()).getHostActivity();
        if (activity != null && !activity.isFinishing() && list != null && !list.isEmpty()) {
            String strConfirm = activity.getResources().getString(AppStringIds.studioVideoConfirmDeleteDraft);
            MaterialDialog dialog = MaterialDialogFactory.newBuilder(activity).content(strConfirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction action) {
                    for (long projectId : list) {
                        DBProject dBProject = ProjectDataManager.getInstance().getProject(projectId);
                        if (dBProject != null) {
                            HashMap<String, String> properties = new HashMap<>();
                            properties.put("type", ProjectDataManager.isExported(dBProject) ? "exported" : "draft");
                            properties.put("from", "studio");
                            Analytics.onEvent(activity, "Studio_Delete", properties);
                        }
                    }
                    deleteProjects(list);
                }
            }).build();
            dialog.show();
        }
    }

    /**
     * Starts a project load whose result arrives as a local broadcast; it is ignored while a
     * reload is refreshing.
     */
    private void startProjectLoad(DBProject dBProject, StudioMode mode) {
        if (refreshing) {
            return;
        }
        Activity activity = ((DraftListView) getMvpView()).getHostActivity();
        if (activity != null && !activity.isFinishing()) {
            // Only one load receiver may be pending, so the previous one is unregistered before it
            // is replaced.
            if (loadReceiver != null) {
                LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(loadReceiver);
            }
            boolean isSlide = TemplateSubTypeChecker.isSlideTheme(dBProject.themeType);
            IntentFilter filter = new IntentFilter();
            filter.addAction("prj_load_callback_action");
            loadReceiver = new ProjectLoadReceiver(isSlide, dBProject, mode);
            // The receiver is registered before the load is requested, so a fast callback is not
            // missed.
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(loadReceiver, filter);
            loading = true;
            ProjectScanService.loadProject(activity, dBProject.prj_url, isSlide);
        }
    }

    /**
     * Refreshes the project list in the background and hands it to the view; forceScan first syncs
     * slide and effect projects. Calls made while a reload or a load is running are dropped.
     */
    public void reload(final boolean forceScan) {
        if (refreshing || loading) {
            return;
        }
        if (getMvpView() == null) {
            return;
        }
        final Activity activity = ((DraftListView) getMvpView()).getHostActivity();
        if (activity != null && !activity.isFinishing()) {
            // Set before subscribing so a second call returns early; if the activity is finishing
            // at the start it is never set.
            refreshing = true;
            Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    if (forceScan) {
                        SlideProjectMgr.getInstance().syncProjects(activity.getApplicationContext());
                        EffectProjectMgr.getInstance().syncProjects(activity.getApplicationContext());
                    }
                    // The refresh runs after the optional sync, so the list reflects any projects
                    // the sync found.
                    ProjectDataManager.getInstance().refreshProjects(activity, 0);
                    emitter.onNext(true);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean done) throws Exception {
                            // Cleared once the refresh has finished, whether or not a live view remains.
                            refreshing = false;
                            if (getMvpView() == null) {
                                return;
                            }
                            Activity activity = ((DraftListView) getMvpView()).getHostActivity();
                            if (activity != null && !activity.isFinishing()) {
                                List<DBProject> projects = ProjectDataManager.getInstance().getProjectList();
                                ((DraftListView) getMvpView()).onProjectListLoaded(projects);
                            }
                        }
                    });
            disposables.add(disposable);
        }
    }

    /**
     * Scans the draft folders again and tells the view how many drafts the store holds after it.
     */
    public void searchDrafts() {
        if (getMvpView() == null) {
            return;
        }
        final Activity activity = ((DraftListView) getMvpView()).getHostActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The sync, refresh and count run on the io scheduler, and the count is delivered on the
        // main thread only if a view is still attached.
        Disposable disposable = Observable.fromCallable(() -> {
                    SlideProjectMgr.getInstance().syncProjects(activity.getApplicationContext());
                    EffectProjectMgr.getInstance().syncProjects(activity.getApplicationContext());
                    ProjectDataManager.getInstance().refreshProjects(activity, 0);
                    return ProjectDataManager.getInstance().getProjectCount();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (getMvpView() != null) {
                        ((DraftListView) getMvpView()).showSearchResult(count);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Shows a confirmation before uploading the project file; an open upload dialog is dismissed
     * first so only one is shown.
     */
    public void showUploadConfirm(final DBProject dBProject) {
        Activity activity = ((DraftListView) getMvpView()).getHostActivity();
        if (activity != null && !activity.isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = MaterialDialogFactory.newBuilder(activity).content(AppStringIds.strPrjSendTip).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction action) {
                    // On confirm a log entry is saved, the upload is started for prj_url with an
                    // empty array, and a toast is shown on the application context.
                    RescueLogger.saveLog(new LogModel()
                            .withPageName(activity.getLocalClassName())
                            .withLogLevel("WARING")
                            .withMessage("Upload_User_ProjectFile"));
                    ProjectScanService.uploadProjectFile(activity.getApplicationContext(), dBProject.prj_url, new String[0]);
                    ToastUtils.showToast(VideoMasterBaseApplication.getBaseApplication(), VideoMasterBaseApplication.getBaseApplication().getString(AppStringIds.strVeAfterUplodeToast), Toast.LENGTH_SHORT);
                }
            }).build();
            dialog.show();
        }
    }

    /**
     * Opens a project for publishing: the manager picked by theme type is pointed at the project
     * by id, and the load step is skipped when bit 2 of the item's cache flag is set. A flag of 3
     * gives 3 & 2 = 2 and launches at once, while 1 gives 0 and loads first.
     */
    public void selectProject(DBProject dBProject) {
        if (dBProject == null) {
            return;
        }
        LaunchCounter launcher;
        if (TemplateSubTypeChecker.isSlideTheme(dBProject.themeType)) {
            launcher = SlideProjectMgr.getInstance();
        } else {
            launcher = EffectProjectMgr.getInstance();
        }
        launcher.currentProject = launcher.findProject(dBProject._id);
        ProjectItem projectItem = launcher.getCurrentProjectItem();
        if (projectItem != null && projectItem.mProjectDataItem != null) {
            if ((projectItem.getCacheFlag() & 2) == 0) {
                startProjectLoad(dBProject, StudioMode.SELECT);
            } else {
                launchEditor(dBProject, StudioMode.SELECT);
            }
        }
    }

    /**
     * Opens a draft from a list click. The view hears of the click before the loading check, so it
     * is told even when a load is already running and this call is dropped.
     */
    public void openProject(DBProject dBProject) {
        if (dBProject == null) {
            return;
        }
        StudioMode studioMode = StudioMode.EDIT;
        // A nonzero cameraCode (a camera draft) resumes in CONTINUOUS; otherwise the project opens in EDIT.
        if (dBProject.cameraCode != 0) {
            studioMode = StudioMode.CONTINUOUS;
        }
        ((DraftListView) getMvpView()).onProjectClick();
        if (loading) {
            return;
        }
        startProjectLoad(dBProject, studioMode);
    }

    /**
     * Launches a project by app mode and returns whether the mode was handled: 2 reopens the
     * camera, 6 and 10 open the editor or slideshow, and any other value returns false.
     */
    public static boolean launchProject(Activity activity, int appMode, LaunchCounter launcher, String from) {
        boolean isCamera = true;
        switch (appMode) {
            case 2:
                // Defaults to a new camera session in capture mode 0, used when there is no
                // launcher, no data item or a zero camera code.
                int mode = 0;
                if (launcher != null) {
                    launcher.refreshCurrentProject();
                    DataItemProject dataItemProject = launcher.getCurrentDataItem();
                    if (dataItemProject != null) {
                        int cameraCode = dataItemProject.iCameraCode;
                        if (cameraCode != 0) {
                            int cameraParam = CameraCodeMgr.getCameraModeParam(cameraCode);
                            // isCamera turns false only for a PIP param, and capture mode becomes
                            // 1 only when the param equals 12; a non-PIP param of 12 gives true
                            // and 1.
                            isCamera = !CameraCodeMgr.isCameraParamPIP(cameraParam);
                            mode = cameraParam == 12 ? 1 : 0;
                        }
                    }
                }
                CameraIntentInfo.Builder cameraIntentInfoBuilder = new CameraIntentInfo.Builder();
                cameraIntentInfoBuilder.setNewPrj(0);
                cameraIntentInfoBuilder.setbNewCam(isCamera);
                cameraIntentInfoBuilder.setCaptureMode(mode);
                CameraIntentInfo cameraIntentInfo = cameraIntentInfoBuilder.build();
                CameraLauncher.launchCamera(activity, cameraIntentInfo, null, false);
                break;
            case 6:
            case 10:
                // Modes 6 and 10 need a current data item and return false without one.
                if (launcher == null || launcher.getCurrentDataItem() == null) {
                    return false;
                }
                // An EffectProjectMgr opens the editor with only the source and draft flag set;
                // any other launcher goes to slide edit or preview by the same setting as
                // launchEditor.
                if (launcher instanceof EffectProjectMgr) {
                    EditorIntentInfo2 info = new EditorIntentInfo2();
                    info.from = from;
                    info.isDraftProject = true;
                    EditorXRouter.launchEditorActivity(activity, false, info);
                    break;
                } else if (EditorSettings.getInstance().isSlideEditEnabled()) {
                    SlideshowRouter.launchSlideEdit(activity, false);
                    break;
                } else {
                    SlideshowRouter.launchSlideshowPreview(activity, false, false);
                    break;
                }
            default:
                return false;
        }
        return true;
    }
}
