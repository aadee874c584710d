/*
 * Turns a click on an export control into a single call to ExportFlowController.enableHwAndExport.
 * It passes along the export context captured when the listener was built. Every value except the
 * clicked view is fixed at construction, so later changes to the options do not reach this
 * listener. The clip list is kept by reference, so edits to its contents stay visible.
 */
package com.selvanex.teldedex.editor.export.actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.editor.export.IExportTpyeChoose;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.List;

class ExportClickListener implements View.OnClickListener {
    private final FragmentActivity activity;
    private final List clips;
    private final EngineProject project;
    private final ExportActIntentModel intentModel;
    private final DataItemProject dataItem;
    private final boolean watermark;
    private final boolean flag;
    private final IExportTpyeChoose chooser;
    private final IEditorService.VipCheckCallback callback;

    /**
     * Stores each argument as given, with no null checks and no copying; any validation is left to
     * the controller.
     */
    public ExportClickListener(FragmentActivity activity, List clips, EngineProject project, ExportActIntentModel intentModel, DataItemProject dataItem, boolean watermark, boolean flag, IExportTpyeChoose chooser, IEditorService.VipCheckCallback callback) {
        this.activity = activity;
        this.clips = clips;
        this.project = project;
        this.intentModel = intentModel;
        this.dataItem = dataItem;
        this.watermark = watermark;
        this.flag = flag;
        this.chooser = chooser;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        ExportFlowController.enableHwAndExport(activity, clips, project, intentModel, dataItem, watermark, flag, chooser, callback, view);
    }
}
