/*
 * Forwards a PurchaseCheck payment result to ExportFlowController.exportAfterPaymentCheck,
 * together with the activity, clips, project and intent model captured at construction. The
 * checked flag is passed unchanged, so both outcomes reach the controller and any branching
 * happens there.
 */
package com.selvanex.teldedex.editor.export.actions;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;

import java.util.List;

import unnamed.PurchaseCheck;

class ExportVipCallback implements PurchaseCheck.PayCheckCallback {
    private final FragmentActivity activity;
    private final List clips;
    private final com.selvanex.mobile.engine.project.EngineProject project;
    private final ExportActIntentModel intentModel;

    public ExportVipCallback(FragmentActivity activity, List clips, com.selvanex.mobile.engine.project.EngineProject project, ExportActIntentModel intentModel) {
        this.activity = activity;
        this.clips = clips;
        this.project = project;
        this.intentModel = intentModel;
    }

    @Override
    public void onPayChecked(boolean checked) {
        ExportFlowController.exportAfterPaymentCheck(activity, clips, project, intentModel, checked);
    }
}
