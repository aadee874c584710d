/*
 * Takes the result of a PurchaseCheck payment check and forwards it to
 * ExportFlowController.exportIfPaid, together with the export context captured at construction.
 * The class makes no decision itself: the checked flag is passed through unchanged, so what
 * happens for true or false is settled by the controller.
 */
package com.selvanex.teldedex.editor.export.actions;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.editor.export.IExportTpyeChoose;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;

import unnamed.PurchaseCheck;

class ExportDialogCallback implements PurchaseCheck.PayCheckCallback {
    private final FragmentActivity activity;
    private final boolean flag;
    private final DataItemProject dataItem;
    private final ExportActIntentModel intentModel;
    private final com.selvanex.mobile.engine.project.EngineProject project;
    private final int exportType;
    private final IExportTpyeChoose chooser;
    private final IEditorService.VipCheckCallback callback;

    /**
     * All eight values are captured once, so an instance serves only the export it was built for;
     * a new export needs a new callback.
     */
    public ExportDialogCallback(FragmentActivity activity, boolean flag, DataItemProject dataItem, ExportActIntentModel intentModel, com.selvanex.mobile.engine.project.EngineProject project, int exportType, IExportTpyeChoose chooser, IEditorService.VipCheckCallback callback) {
        this.activity = activity;
        this.flag = flag;
        this.dataItem = dataItem;
        this.intentModel = intentModel;
        this.project = project;
        this.exportType = exportType;
        this.chooser = chooser;
        this.callback = callback;
    }

    @Override
    public void onPayChecked(boolean checked) {
        ExportFlowController.exportIfPaid(activity, flag, dataItem, intentModel, project, exportType, chooser, callback, checked);
    }
}
