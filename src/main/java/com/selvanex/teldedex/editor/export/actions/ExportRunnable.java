/*
 * Wraps an export step as a Runnable that calls ExportFlowController.exportWithTrialCheck with
 * values captured at construction. Nothing is computed when run is called. Only references are
 * held, so the clip and track lists are used with whatever contents they have at that moment.
 */
package com.selvanex.teldedex.editor.export.actions;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.router.editor.export.IExportTpyeChoose;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;

import java.util.List;

class ExportRunnable implements Runnable {
    private final FragmentActivity activity;
    private final boolean flag;
    private final DataItemProject dataItem;
    private final int exportType;
    private final IExportTpyeChoose chooser;
    private final List clips;
    private final List tracks;
    private final String path;

    public ExportRunnable(FragmentActivity activity, boolean flag, DataItemProject dataItem, int exportType, IExportTpyeChoose chooser, List clips, List tracks, String path) {
        this.activity = activity;
        this.flag = flag;
        this.dataItem = dataItem;
        this.exportType = exportType;
        this.chooser = chooser;
        this.clips = clips;
        this.tracks = tracks;
        this.path = path;
    }

    @Override
    public void run() {
        ExportFlowController.exportWithTrialCheck(activity, flag, dataItem, exportType, chooser, clips, tracks, path);
    }
}
