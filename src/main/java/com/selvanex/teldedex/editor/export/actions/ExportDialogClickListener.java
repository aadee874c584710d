/*
 * Stores the export arguments so the first button of the export options dialog can replay them. A
 * click hands every stored value, plus the clicked view, to
 * ExportLauncher.exportOptionsFromFragment. That method turns on the paid-feature override and
 * runs the export flow again with the same activity, intent model, project manager and chooser.
 */
package com.selvanex.teldedex.editor.export.actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.router.editor.export.IExportTpyeChoose;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.sdk.a.LaunchCounter;

/**
 * All fields are final and set once in the constructor, so a later click uses the values from when
 * the dialog was built.
 */
class ExportDialogClickListener implements View.OnClickListener {
    private final FragmentActivity activity;
    private final ExportActIntentModel exportIntentModel;
    private final LaunchCounter projectMgr;
    /**
     * Passed through unchanged; runExportFlow uses it with VIP state to choose between the
     * resolution dialog and the VIP-material check.
     */
    private final boolean bForceExportWithoutWM;
    private final boolean isBeforeProjectSave;
    private final IExportTpyeChoose tpyeChoose;

    public ExportDialogClickListener(FragmentActivity activity, ExportActIntentModel exportIntentModel,
                                     LaunchCounter projectMgr,
                                     boolean bForceExportWithoutWM,
                                     boolean isBeforeProjectSave,
                                     IExportTpyeChoose tpyeChoose) {
        this.activity = activity;
        this.exportIntentModel = exportIntentModel;
        this.projectMgr = projectMgr;
        this.bForceExportWithoutWM = bForceExportWithoutWM;
        this.isBeforeProjectSave = isBeforeProjectSave;
        this.tpyeChoose = tpyeChoose;
    }

    @Override
    public void onClick(View view) {
        ExportLauncher.exportOptionsFromFragment(activity,exportIntentModel, projectMgr, bForceExportWithoutWM,
                isBeforeProjectSave, tpyeChoose, view);
    }
}
