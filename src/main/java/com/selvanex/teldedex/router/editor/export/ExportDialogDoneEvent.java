package com.selvanex.teldedex.router.editor.export;

/**
 * Posted when the export dialog's export finished, with the exported file.
 */
public class ExportDialogDoneEvent {
    public String path;

    public ExportDialogDoneEvent(String path) {
        this.path = path;
    }
}
