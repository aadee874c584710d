/*
 * Base activity for the picker and trim screens that reads its launch parameters from the intent,
 * picks a project manager and, when needed, loads the effect project in the background. onCreate
 * runs its setup in a fixed order: intent flags, project manager, file path, the canStartTrim
 * check, trim ranges, the running mode from AppSettings, then the optional load. The load runs on
 * the io scheduler, sets isLoading while it runs and hands its Disposable back so onDestroy can
 * cancel it. openTrimmer builds a TrimExporter for the given ranges, and the loading dialog's
 * dismiss listener cancels that exporter.
 */
package com.selvanex.teldedex.editor.videotrim;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.common.AppSettings;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.teldedex.editor.videotrim.b.TrimExporter;
import com.selvanex.teldedex.editor.videotrim.b.TrimListener;
import com.selvanex.teldedex.editor.videotrim.ui.LoadingDialog;
import com.selvanex.teldedex.route.RouteState;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import unnamed.AppStringIds;

public class FilePickerBaseActivity extends EventActivity {
    /**
     * Key under which AppSettings holds this launch's parameters; taken from the intent, 0 when
     * absent.
     */
    protected long magicCode;
    protected RouteState modeInfo;
    protected LaunchCounter project;
    protected int runningMode;
    protected TrimExporter trimController = null;
    protected String mFilePath = "";
    protected boolean isPickerMode = false;
    protected int maxSelection = 0;
    protected boolean isNewProject = false;
    /**
     * Volatile because loadProject sets it on an io thread and clears it on the main thread.
     */
    protected volatile boolean isLoading = false;
    protected ArrayList<TrimedClipItemDataModel> trimRanges = null;
    protected ArrayList<TrimedClipItemDataModel> selectedClips = new ArrayList<>();
    protected LoadingDialog loadingDialog = null;
    private Disposable disposable;
    protected boolean isSlideMode;
    DialogInterface.OnDismissListener dismissListener;

    public FilePickerBaseActivity() {
        final FilePickerBaseActivity activity = this;
        // Created once per activity and attached to every loading dialog, so dismissing one
        // cancels the current trim export, if any.
        dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (activity.trimController != null) {
                    activity.trimController.cancel();
                }
            }
        };
    }

    /**
     * Hook for subclasses; returning false makes onCreate show a space warning, set
     * RESULT_CANCELED and finish.
     */
    public boolean canStartTrim() {
        return true;
    }

    /**
     * Static setter the load observer uses so onDestroy can dispose the pending load; returns the
     * disposable it was given.
     */
    public static Disposable setDisposable(FilePickerBaseActivity activity, Disposable disposable) {
        activity.disposable = disposable;
        return disposable;
    }

    private String readFilePath(Intent intent) {
        // Null when the intent has no file_path extra.
        String path = intent.getStringExtra("file_path");
        LogUtils2.log("FilePickerBaseActivity", "path:" + path);
        return path;
    }

    public void showLoadingDialog(Activity activity) {
        // A finishing activity gets no dialog; otherwise each call replaces loadingDialog with a
        // new instance.
        if (!activity.isFinishing()) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setMessage(AppStringIds.xy_video_export_progress_msg);
            loadingDialog.setOnDismissListener(dismissListener);
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoadingDialogShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public boolean openTrimmer(Activity activity, TrimListener callback, ArrayList<TrimedClipItemDataModel> trimRanges) {
        // Without an available engine the user is told and false is returned, so no exporter is
        // created.
        if (!EngineHolder.isAvailable()) {
            ToastUtils.show(activity, activity.getResources().getString(AppStringIds.xy_engine_early_version_info), Toast.LENGTH_SHORT);
            return false;
        }
        // Needs project data; each call replaces any earlier trimController, and the result is
        // whatever startExport reports.
        if (project != null && project.getProjectData() != null) {
            String path = project.getProjectData().strPrjURL;
            trimController = new TrimExporter(activity);
            trimController.setClipList(trimRanges);
            trimController.setListener(callback);
            return trimController.startExport();
        }
        // With no project data nothing is started, yet true is returned.
        return true;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        adjustNotchDevice();

        // Picker mode is on only when inVePickMode carries exactly the EDITORFILEPICKER action
        // string.
        isPickerMode = "com.selvanex.teldedex.intent.action.EDITORFILEPICKER".equals(getIntent().getStringExtra("inVePickMode"));
        magicCode = getIntent().getLongExtra("IntentMagicCode", 0L);

        // isSlideMode is read here, so subclasses must set it before onCreate runs. Otherwise it
        // is false and EffectProjectMgr is used.
        project = isSlideMode ? SlideProjectMgr.getInstance()
                : EffectProjectMgr.getInstance();
        // A missing new_prj extra defaults to 1, so the project counts as new unless the caller
        // sends another value.
        isNewProject = getIntent().getIntExtra("new_prj", 1) == 1;

        mFilePath = readFilePath(getIntent());
        // Checked before trim ranges and running mode are read, so a cancelled launch leaves them
        // at their initial values.
        if (!canStartTrim()) {
            ToastUtils.show(getApplicationContext(), AppStringIds.xy_module_editor_space_not_enough, Toast.LENGTH_SHORT);
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        trimRanges = getIntent().getParcelableArrayListExtra("trim_ranges_list_key");
        if (trimRanges == null) {
            trimRanges = new ArrayList<>();
        }
        // A fresh RouteState is the fallback when nothing is stored for magicCode.
        RouteState info = (RouteState) AppSettings.getParam(magicCode, "AppRunningMode", new RouteState());
        runningMode = info.type;
        modeInfo = info;
        // 更新工程信息
        if (!RouteState.isEntryType(runningMode)
                && (project instanceof EffectProjectMgr)
                && project.getCurrentProject() == null
                && project.loadCount <= 0) {
            // Only an EffectProjectMgr with no current project and loadCount <= 0 is loaded. This avoids
            // reloading a project that is already present.
            loadProject((EffectProjectMgr) project);
        }
        // Integer.MAX_VALUE leaves maxSelection effectively unbounded.
        maxSelection = Integer.MAX_VALUE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a still-running project load so its observer stops receiving results once the
        // activity is gone.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void loadProject(final EffectProjectMgr project) {
        final FilePickerBaseActivity activity = this;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Emits true once load returns; a null project emits false without loading.
                boolean canEdit = false;
                if (project != null) {
                    isLoading = true;
                    // The mode flag passed to load is true only when the stored RouteState has
                    // mode 2.
                    project.load(getApplicationContext(), null
                            , modeInfo.mode == 2, ClickLogger.from(getApplicationContext()));
                    canEdit = true;
                }
                emitter.onNext(canEdit);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            // isLoading is cleared on the main thread after the load, whatever result is emitted.
            public void onLoadFinished(Boolean isSuccess) {
                isLoading = false;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                setDisposable(activity, disposable);
            }

            @Override
            public void onNext(Object value) {
                onLoadFinished((Boolean) value);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // An exception thrown by load inside subscribe arrives here, so isLoading is also
                // cleared on failure.
                isLoading = false;
                LogUtils2.log("FilePickerBaseActivity", "load project failed:" + e);
            }
        });
    }
}
