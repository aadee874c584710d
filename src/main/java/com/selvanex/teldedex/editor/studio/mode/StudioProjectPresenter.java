/*
 * Runs the draft list screen. It loads stored projects on a worker thread and hands them to the
 * attached view, confirms and then deletes selected drafts behind a progress dialog, reports the
 * draft scan count once, and sends an opened project to the camera or the slideshow editor. These
 * paths share the attached view, the scanDone, scanning and projectLoading flags, and one
 * CompositeDisposable. init must run before any of them, because deleteProjects and reloadProjects
 * add to the disposable set it creates, and detachView uses its context.
 */
package com.selvanex.teldedex.editor.studio.mode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.VMSBaseApp;
import com.selvanex.teldedex.camera.CameraLauncher;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.editor.common.EditorSettings;
import com.selvanex.teldedex.editor.effects.customwatermark.WatermarkHelper;
import com.selvanex.teldedex.event.ScanDoneEvent;
import com.selvanex.teldedex.router.camera.CameraCodeMgr;
import com.selvanex.teldedex.router.camera.CameraIntentInfo;
import com.selvanex.teldedex.router.editor.studio.StudioActionEvent;
import com.selvanex.teldedex.router.slide.SlideshowRouter;
import com.selvanex.teldedex.sdk.editor.ProjectExtraUtils;
import com.selvanex.teldedex.sdk.project.ProjectDataManager;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.xyui.aexport.ExportDialog;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStringIds;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class StudioProjectPresenter extends BasePresenter<DraftListView> {

    /**
     * Set by init; detachView uses it to reach LocalBroadcastManager.
     */
    private Context context;
    /**
     * Becomes true once the sticky ScanDoneEvent is handled. After that, attachView no longer
     * registers with EventBus, so a later attach does not get the scan count again.
     */
    private boolean scanDone = false;
    /**
     * Keeps reloadProjects from starting a second load while one is running. It is set before
     * subscribing and cleared on success, on error, and in detachView.
     */
    private boolean scanning = false;
    /**
     * Also blocks reloadProjects. openProjectEntity and the receiver's failure branch clear it.
     */
    private boolean projectLoading = false;
    /**
     * Holds the delete and reload subscriptions so detachView can cancel them; the scan-count
     * chain in onScanDoned is not added here.
     */
    private CompositeDisposable disposables;
    /**
     * Unregistered from LocalBroadcastManager in detachView when non-null.
     */
    private ProjectLoadReceiver loadReceiver;

    public void init(Context context) {
        this.context = context;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void attachView(DraftListView draftListView) {
        super.attachView(draftListView);
        // The subscriber is sticky, so a ScanDoneEvent posted before this registration is
        // delivered right after it. The isRegistered check avoids registering the same object
        // twice, which EventBus rejects with an exception.
        if (!scanDone) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    public void confirmDelete(List<Long> ids) {
        Activity activity = getMvpView().getHostActivity();
        // A null or empty selection, or a missing or finishing host, returns before any dialog is
        // built.
        if (activity == null || activity.isFinishing() || ids == null || ids.isEmpty()) {
            return;
        }
        String title = activity.getResources().getString(AppStringIds.studioVideoConfirmOneDeleteDraft);
        // One id gets the single-draft title, and two or more get the plural one. For example,
        // three selected ids use studioVideoConfirmDeleteDraft.
        if (ids.size() > 1) {
            title = activity.getResources().getString(AppStringIds.studioVideoConfirmDeleteDraft);
        }
        // The host activity must be a FragmentActivity, or this cast throws.
        ExportDialog dialog = new ExportDialog((FragmentActivity) activity);
        dialog.setTitle(title);
        dialog.setTertiaryText(activity.getResources().getString(AppStringIds.strComCancel));
        dialog.setSecondaryText(activity.getResources().getString(AppStringIds.strComDeleteTitle));
        dialog.setPrimaryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs one Studio_Delete event, tagged exported or draft, for each id still found
                // in the store. Ids with no project are not logged but are still passed on for
                // deletion.
                for (Long id : ids) {
                    DBProject dbProject = ProjectDataManager.getInstance().getProject(id);
                    if (dbProject != null) {
                        HashMap<String, String> eventData = new HashMap<>();
                        eventData.put("type", ProjectDataManager.isExported(dbProject) ? "exported" : "draft");
                        eventData.put("from", "studio");
                        Analytics.logEvent(activity, "Studio_Delete", eventData);
                    }
                }
                deleteProjects(ids);
            }
        });
        dialog.show();
    }

    private void deleteProjects(List<Long> ids) {
        // Shows the progress dialog on the main thread, waits 300 ms, processes every id off the
        // main thread, then reports on the main thread. delay without a scheduler re-emits on
        // RxJava's computation scheduler, so the map runs there rather than on io.
        Disposable disposable = Observable.<Boolean>create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                Activity activity = getMvpView().getHostActivity();
                // With no live host, nothing is emitted, so no progress is shown and no project is
                // deleted.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The dialog stays up until the subscriber dismisses it after the whole loop.
                ProgressDialogHelper.showProgress(activity, AppStringIds.strStudioDelPrjMsgProcessing, null, false);
                e.onNext(true);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean create) throws Exception {
                        // Ids are handled in list order. Each project is opened and its watermark
                        // released before its row is deleted.
                        for (Long id : ids) {
                            loadProjectById(id);
                            ProjectDataManager.getInstance().deleteById(id);
                        }
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(final Boolean deleteDone) throws Exception {
                        // Dismissed first, so the dialog closes even when the host activity is
                        // gone.
                        ProgressDialogHelper.dismissProgress();
                        Activity activity = getMvpView().getHostActivity();
                        if (activity != null) {
                            ToastUtils.show(activity
                                    , deleteDone ? AppStringIds.strDeleteDraftSuccess : AppStringIds.strStudioDelPrjMsgFail
                                    , 0);
                        }
                        // Posts StudioActionEvent(0) to other listeners, then passes the removed
                        // ids to the view so it can update its list.
                        EventBus.getDefault().post(new StudioActionEvent(0));
                        getMvpView().onDraftsDeleted(ids);
                    }
                });
        disposables.add(disposable);
    }

    public void reloadProjects(boolean needReload) {
        // A scan in progress, a project being opened, or no attached view makes the call do
        // nothing; it is not queued.
        if (scanning || projectLoading || getMvpView() == null) {
            return;
        }
        final Activity activity = getMvpView().getHostActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Set before subscribing, so a second call during this load returns at the first check.
        scanning = true;
        Disposable disposable = Observable.<Boolean>create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                // When needReload is true, both project managers are re-initialized with the
                // application context before the database is read.
                if (needReload) {
                    SlideProjectMgr.getInstance().init(activity.getApplicationContext());
                    EffectProjectMgr.getInstance().init(activity.getApplicationContext());
                }
                // 读取数据库工程列表
                ProjectDataManager.getInstance().load(activity, 0);

                // A single item only signals that loading finished; the consumer reads the list
                // itself with queryAll.
                e.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean load) throws Exception {
                        // The load is over, so a later reload may start even when no view is
                        // left to show this one.
                        scanning = false;
                        DraftListView view = getMvpView();
                        if (view == null) {
                            return;
                        }
                        Activity localActivity = view.getHostActivity();
                        if (localActivity == null || localActivity.isFinishing()) {
                            return;
                        }
                        // Read on the main thread after the load, then passed straight to the
                        // view.
                        List<DBProject> projects = ProjectDataManager.getInstance().queryAll();
                        getMvpView().showDrafts(projects);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load ends the scan too.
                        scanning = false;
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Opens the stored project in the manager that matches its theme type, then releases the
     * watermark loaded from its project path. An id with no stored project does nothing.
     */
    private void loadProjectById(long id) {
        DBProject dbProject = ProjectDataManager.getInstance().getProject(id);
        if (dbProject == null) {
            return;
        }
        // Slide theme types go to SlideProjectMgr, and all others go to EffectProjectMgr.
        boolean isSlide = TemplateSubTypeChecker.isSlideType(dbProject.themeType);
        String prjUrl = dbProject.prj_url;
        // The view may have detached while the worker deletes; the rest is deleted all the same.
        DraftListView view = getMvpView();
        Activity activity = view == null ? null : view.getHostActivity();
        if (activity != null) {
            if (isSlide) {
                SlideProjectMgr.getInstance().open(activity, prjUrl, 1, true);
            } else {
                EffectProjectMgr.getInstance().open(activity, prjUrl, 1, true);
            }
        }
        // Runs even when no activity was available to open the project.
        WatermarkHelper.release(WatermarkHelper.load(prjUrl));
    }

    /**
     * Handles the project-load callback broadcast. On success it opens the pending project; on
     * failure it clears the loading state and shows a toast.
     */
    public class ProjectLoadReceiver extends BroadcastReceiver {

        /**
         * The project to open once the load succeeds.
         */
        private DBProject project;
        /**
         * The receiver reaches the presenter through this field, not through the enclosing
         * instance.
         */
        StudioProjectPresenter presenter;

        @Override
        public void onReceive(Context context, Intent intent) {
            Activity outerActivity = presenter.getMvpView().getHostActivity();
            if (outerActivity != null && !outerActivity.isFinishing()) {
                Context activity = outerActivity.getApplicationContext();
                // Unregisters on its first delivery while the host is alive, so the receiver
                // handles one callback. If the host is gone or finishing, it stays registered and
                // does nothing.
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(this);
                String action = intent.getAction();
                if ("prj_load_callback_action".equals(action)) {
                    // If the flag extra is missing, the load counts as a success.
                    boolean loadResult = intent.getBooleanExtra("prj_load_cb_intent_data_flag", true);
                    if (loadResult) { // 工程加载完毕
                        presenter.openProjectEntity(project);
                    } else { // 工程加载失败
                        presenter.projectLoading = false;
                        ProgressDialogHelper.dismissProgress();
                        ToastUtils.show(activity, AppStringIds.strVeProjectLoadFail, Toast.LENGTH_SHORT);
                    }
                }
            }
        }
    }

    /**
     * Clears the progress dialog and the loading flag first, so both reset even when there is no
     * activity or project to open.
     */
    private void openProjectEntity(final DBProject dbProject) {
        ProgressDialogHelper.dismissProgress();
        projectLoading = false;
        final Activity activity = getMvpView().getHostActivity();
        if (activity == null || dbProject == null) {
            return;
        }
        // 点击告知
        String[] extras = ProjectExtraUtils.splitExtras(dbProject.extras);
        // Assumes splitExtras returns at least two elements; the first two are logged as the
        // click.
        ClickLogger.log(extras[0], extras[1]);
        // 确定进入mode
        SlideProjectMgr slideMgr = SlideProjectMgr.getInstance();
        // The project item always comes from the slide manager, whatever the project's type.
        com.selvanex.teldedex.sdk.model.editor.DataItemProject projectItem = slideMgr.getProject();
        int mode;
        // A null item skips normalizing and saving, and resolveMode receives null.
        if (projectItem != null) {
            // strExtra is normalized before resolveMode reads this same project item, and saved
            // with the project; the manager keeps it for the editor that routing opens.
            projectItem.strExtra = ProjectExtraUtils.resetExtra(projectItem.strExtra);
            // The save runs on an io thread and is not awaited, so routing can start before it
            // finishes.
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    SlideProjectMgr.getInstance().saveCurrentProject();
                }
            });
        }
        // The resolved mode is passed as routeToEditor's theme type. Its boolean result is
        // ignored, so a mode with no route opens nothing.
        mode = ProjectDataManager.getInstance().resolveMode(activity.getApplicationContext(), projectItem);
        StudioProjectPresenter.routeToEditor(activity, mode, slideMgr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onScanDoned(ScanDoneEvent event) {
        // Set before unregistering, so a later attachView does not register again.
        scanDone = true;
        // Removing the sticky event stops later sticky subscribers from receiving this same scan
        // result.
        EventBus.getDefault().removeStickyEvent(event);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // This chain is not added to disposables, so detachView does not cancel it; onNext checks
        // for a view before using it.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .delay(200, TimeUnit.MILLISECONDS)
                .map(new Function<Boolean, Integer>() {
                    @Override
                    public Integer apply(Boolean aBoolean) throws Exception {
                        List<DBProject> dbProjectList = ProjectManager.getInstance().getProjectList();
                        // A null list counts as zero drafts.
                        int size = dbProjectList == null ? 0 : dbProjectList.size();
                        Log.d("QEProjectMgr", "startScanProject receive = " + size);
                        // The application listener gets the same count that the view shows.
                        VMSBaseApp.getInstance().getAppListener()
                                .onDraftsScanned(VideoMasterBaseApplication.getBaseApplication(), size);
                        return size;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (getMvpView() != null) {
                            getMvpView().showSearchResult(integer);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        if (loadReceiver != null) {
            // Uses the context from init, which must have been called.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(loadReceiver);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (disposables != null) {
            // Clearing disposes pending delete and reload chains, so their results no longer reach
            // the view.
            disposables.clear();
        }
        // A load cleared here never reports back, so it no longer blocks a reload.
        scanning = false;
    }

    // Type 2 opens the camera; types 6 and 10 open the slideshow editor or preview.
    public static boolean routeToEditor(Activity activity, int themeType, SlideProjectMgr projectMgr) {
        if (themeType == 2) {
            boolean bNewCam = true;
            int modeCode = 0;
            if (projectMgr != null) {
                // The manager is reset before its current project is read for camera settings.
                projectMgr.reset();
                com.selvanex.teldedex.sdk.model.editor.DataItemProject project = projectMgr.getProject();
                if (project != null) {
                    int iCameraCode = project.iCameraCode;
                    // A camera code of 0 keeps the defaults: new camera true and capture mode 0.
                    if (iCameraCode != 0) {
                        modeCode = CameraCodeMgr.getCameraModeParam(iCameraCode);
                        // A picture-in-picture camera parameter turns off the new-camera flag.
                        bNewCam = !CameraCodeMgr.isCameraParamPIP(modeCode);
                        // Only parameter 12 becomes capture mode 1, and every other value becomes
                        // 0. For example, 12 gives 1 and 7 gives 0.
                        modeCode = modeCode == 12 ? 1 : 0;
                    }
                }
            }
            CameraIntentInfo.Builder builder = new CameraIntentInfo.Builder();
            builder.setNewPrj(0);
            builder.setbNewCam(bNewCam);
            builder.setCaptureMode(modeCode);
            CameraIntentInfo intentInfo = builder.build();

            // The camera opens even when projectMgr is null, and the method then returns true.
            CameraLauncher.launchCamera(activity, intentInfo, null, false);
            return true;
        } else if (themeType == 6
                || themeType == 10) {
            // Slide types route only when the manager holds a project; otherwise the method falls
            // through and returns false.
            if (projectMgr != null && projectMgr.getProject() != null) {
                // The editor setting decides whether the slide editor or the slideshow preview
                // opens.
                if (EditorSettings.getInstance().isSlideEditMode()) {
                    SlideshowRouter.launchSlideEdit(activity, false);
                } else {
                    SlideshowRouter.launchSlideshowPreview(activity, false, false);
                }
                return true;
            }
        }
        return false;
    }
}
