/*
 * Process-wide flag saying whether an export has completed, plus analytics hooks gated by it.
 * getInstance always returns one shared instance. The flag starts true and each change is logged.
 * trackExportStart and trackExportEnd report to EditorEventTracker only while the flag is false
 * and the application object exists, so callers must clear the flag before the start hook for any
 * events to be sent.
 */
package com.selvanex.teldedex.editor.export.beaut;

import teldedex.utils.LogUtils;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.editor.analytics.EditorEventTracker;

public class ExportStateManager {
    private boolean completeExport = true;

    private ExportStateManager() {
    }

    public static ExportStateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean getCompleteExport() {
        return this.completeExport;
    }

    public void setCompleteExport(boolean completeExport) {
        StringBuilder sb = new StringBuilder();
        sb.append("setCompleteExport -> ");
        sb.append(completeExport);
        LogUtils.d("ExportStateManager", sb.toString());
        this.completeExport = completeExport;
    }

    public void trackExportStart(String functionName) {
        if (!getCompleteExport() && VideoMasterBaseApplication.getBaseApplication() != null) {
            EditorEventTracker.onExportStart(VideoMasterBaseApplication.getBaseApplication(), functionName);
        }
    }

    public void trackExportEnd(String functionName) {
        if (!getCompleteExport() && VideoMasterBaseApplication.getBaseApplication() != null) {
            EditorEventTracker.onExportEnd(VideoMasterBaseApplication.getBaseApplication(), functionName);
        }
    }

    /**
     * The nested holder creates the instance when getInstance first touches it, not when
     * ExportStateManager itself is loaded.
     */
    public static class SingletonHolder {
        public static ExportStateManager INSTANCE = new ExportStateManager();
    }
}
