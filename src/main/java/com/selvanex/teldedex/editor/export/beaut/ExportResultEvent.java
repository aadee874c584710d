package com.selvanex.teldedex.editor.export.beaut;

/**
 * Carries the name of the export result, shown when the user tries to leave during an export.
 */
public class ExportResultEvent {
    public final String resultName;

    public ExportResultEvent(String resultName) {
        this.resultName = resultName;
    }
}
