/*
 * Adapts a dialog cancel event into a call to the static ClipBoard.onExportCancel, passing the
 * export manager given at construction together with the cancelled dialog interface.
 */
package com.selvanex.teldedex.editorx.board.clip;

import android.content.DialogInterface;

import com.selvanex.mobile.engine.project.export.ProjectExportManager;

class ClipCancelListener implements DialogInterface.OnCancelListener {
    private final ProjectExportManager exportManager;

    public ClipCancelListener(ProjectExportManager projectExportManager) {
        this.exportManager = projectExportManager;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        ClipBoard.onExportCancel(this.exportManager, dialogInterface);
    }
}
