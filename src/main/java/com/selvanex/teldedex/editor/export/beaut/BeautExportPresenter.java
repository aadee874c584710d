/*
 * Starts a project export and drives a progress dialog from the export callbacks, acting as the
 * view attached to an ExportManager. startExport either exports the current project at once or
 * first loads the project by URL through ProjectManager and continues in
 * ExportProjectLoadCallback. On both paths an observer subscribes on the io scheduler and observes
 * on the main thread, and that observer creates the ProgressDialogFragment stored here. Progress
 * callbacks that arrive before that see a null dialog and are skipped. A back press opens an exit
 * confirmation whose primary button releases the ExportManager. The cancelled, failed and done
 * callbacks close the dialog and detach this view.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.editor.export.preview.ExportManager;
import com.selvanex.teldedex.editor.export.preview.ExportView;
import com.selvanex.teldedex.router.editor.export.ExportDialogDoneEvent;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.xyui.aexport.ExportDialog;
import com.selvanex.teldedex.xyui.e.ProgressDialogFragment;
import com.selvanex.mobile.engine.project.ProjectManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppStringIds;
import io.reactivex.schedulers.Schedulers;

public class BeautExportPresenter implements ExportView {

    /**
     * Despite its name, this holds the ExportManager, and the constructor attaches this object to
     * it as its view.
     */
    private ExportManager exportPresenter;

    /**
     * Null until an observer's onNext sets it, and it is not cleared after the dialog is
     * dismissed.
     */
    private ProgressDialogFragment progressDialog;

    /**
     * Keeps a second exit confirmation from stacking on the first; only ExportDismissListener
     * clears it, through resetDialogShown.
     */
    private boolean dialogShown;

    public BeautExportPresenter() {
        exportPresenter = new ExportManager();
        exportPresenter.attachView(this);
    }

    public void startExport(FragmentActivity activity, boolean slide, String strPrjUrl, int exportFlags,
                            String exportTag) {

        // Both managers are used through the LaunchCounter type; slide picks the SlideProjectMgr
        // singleton, otherwise the EffectProjectMgr one.
        final LaunchCounter exportTask = slide ? SlideProjectMgr.getInstance() : EffectProjectMgr.getInstance();

        //If it's a slide or there is no project url, do not load the project data
        if (TextUtils.isEmpty(strPrjUrl) || slide) {
            DataItemProject project = exportTask.getCurrentProject();
            // No engine project is passed on this path; observing on the main thread lets onNext
            // show the dialog on the UI thread.
            exportPresenter.createExportObservable(activity, exportTask, project, null, exportFlags, null)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ExportProgressObserver(this, activity, exportTag));
            return;
        }
        // The project is resolved from the URL before the asynchronous load, and the callback
        // carries it to onProjectLoaded.
        DataItemProject project = LaunchCounter.getProjectByUrl(strPrjUrl);

        ProjectManager.getInstance().loadProject(strPrjUrl, new ExportProjectLoadCallback(
                this, activity, exportTask, project, exportFlags, exportTag
        ));

    }

    ExportManager getExportPresenter() {
        return exportPresenter;
    }

    ProgressDialogFragment getProgressDialog() {
        return progressDialog;
    }

    void setProgressDialog(ProgressDialogFragment progressDialog) {
        this.progressDialog = progressDialog;
    }

    /**
     * Called by the confirmation dialog's primary button through ExportButtonClickListener; the
     * view argument is not used.
     */
    void cancelExport(View v) {
        exportPresenter.release();
    }

    void resetDialogShown() {
        dialogShown = false;
    }

    /**
     * Returns without showing anything when the activity is gone or finishing, or a confirmation
     * is already up, so pressing back twice opens only one dialog.
     */
    void showExitConfirmDialog(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialogShown) {
            return;
        }
        ExportDialog exportDialog = new ExportDialog(activity);
        exportDialog.setTitle(activity.getString(AppStringIds.exit_export_dialog_title));
        exportDialog.setTertiaryText(activity.getString(AppStringIds.exit_export_dialog_tertiary_text));
        exportDialog.setSecondaryText(activity.getString(AppStringIds.exit_export_dialog_secondary_text));
        exportDialog.setPrimaryListener(new ExportButtonClickListener(this));
        exportDialog.setDismissListener(new ExportDismissListener(this));
        exportDialog.show();
        dialogShown = true;
    }

    /**
     * Called from each terminal callback so the ExportManager stops calling back into this view.
     */
    private void uninit() {
        if (exportPresenter != null) {
            exportPresenter.detachView();
        }
    }

    @Override
    public void onExportProgress(int progress, String clipPath, String title) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void onExportPaused() {
        if (progressDialog != null) {
            progressDialog.onDialogReady();
        }
    }

    @Override
    public void onExportCancelled() {
        if (progressDialog != null) {
            progressDialog.dismissOnCancel();
        }
        uninit();
    }

    @Override
    public void onExportFail(int iExportLevel, int errCode, String streamingPath) {
        if (progressDialog != null) {
            progressDialog.dismissOnFinish();
        }
        uninit();
    }

    @Override
    public void onExportDone(String streamingPath) {
        // The event carrying the output path is posted before the dialog is dismissed.
        EventBus.getDefault().post(new ExportDialogDoneEvent(streamingPath));
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        }
        uninit();
    }
}
