/*
 * Listener for the primary button of the lost-file warning in ExportLauncher. It keeps the
 * arguments of the interrupted export and, on click, resumes through exportWithTypeFromView. That
 * call reaches chooseExportType directly, so the lost-file check is not run again for this
 * attempt.
 */
package com.selvanex.teldedex.editor.export.actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.router.editor.export.IExportTpyeChoose;
import com.selvanex.teldedex.sdk.a.LaunchCounter;

class ExportRetryClickListener implements View.OnClickListener {
    private final FragmentActivity activity;
    private final LaunchCounter projectMgr;
    private final int nExportType;
    private final boolean bForceExportWithoutWM;
    private final String strFrom;
    private final boolean isBeforeProjectSave;
    private final IExportTpyeChoose tpyeChoose;
    /**
     * Forwarded as given; chooseExportType uses it only for type 1, where upsell is checked when
     * this value is false.
     */
    private final boolean canShowUpsell;

    public ExportRetryClickListener(FragmentActivity activity, LaunchCounter projectMgr,
                                    int nExportType, boolean bForceExportWithoutWM,
                                    String strFrom, boolean isBeforeProjectSave,
                                    IExportTpyeChoose tpyeChoose, boolean canShowUpsell) {
        this.activity = activity;
        this.projectMgr = projectMgr;
        this.nExportType = nExportType;
        this.bForceExportWithoutWM = bForceExportWithoutWM;
        this.strFrom = strFrom;
        this.isBeforeProjectSave = isBeforeProjectSave;
        this.tpyeChoose = tpyeChoose;
        this.canShowUpsell = canShowUpsell;
    }

    @Override
    public void onClick(View view) {
        ExportLauncher.exportWithTypeFromView(activity, projectMgr, nExportType, bForceExportWithoutWM,
                strFrom, isBeforeProjectSave, tpyeChoose, canShowUpsell, view);
    }
}
