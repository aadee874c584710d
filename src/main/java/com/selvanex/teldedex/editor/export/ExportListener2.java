package com.selvanex.teldedex.editor.export;

/**
 * Told when the user cancels the export from the progress dialog.
 */
public interface ExportListener2 {
    void onExportCanceled();

    /** The dialog was cancelled while the export was still running. */
    void onDialogCancel();

    /** The dialog was dismissed (once). */
    void onDialogDismiss();

    /** The dialog was hidden. */
    void onDialogHide();
}
