package com.selvanex.teldedex.editor.export;

/**
 * Told when the user cancels the export from the progress dialog.
 */
public interface ExportListener2 {
    void onExportCanceled();
}
