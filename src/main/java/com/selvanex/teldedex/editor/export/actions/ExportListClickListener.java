/*
 * Resumes an export when its view is clicked, by calling ExportFlowController.continueExport with
 * the captured activity, project, clip list and intent model plus the clicked view. The clip list
 * is held by reference, so changes made between construction and the click are seen by the
 * controller.
 */
package com.selvanex.teldedex.editor.export.actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;

import java.util.List;

class ExportListClickListener implements View.OnClickListener {
    private final FragmentActivity activity;
    private final com.selvanex.mobile.engine.project.EngineProject project;
    private final List clipList;
    private final ExportActIntentModel intentModel;

    public ExportListClickListener(FragmentActivity activity, com.selvanex.mobile.engine.project.EngineProject project, List clipList, ExportActIntentModel intentModel) {
        this.activity = activity;
        this.project = project;
        this.clipList = clipList;
        this.intentModel = intentModel;
    }

    @Override
    public void onClick(View view) {
        ExportFlowController.continueExport(activity, project, clipList, intentModel, view);
    }
}
