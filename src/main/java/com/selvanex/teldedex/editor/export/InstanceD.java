/*
 * Holds one ExportResolutionDialog in a static field, null until setD stores one.
 */
package com.selvanex.teldedex.editor.export;

public class InstanceD {
    static ExportResolutionDialog currentD;

    public static ExportResolutionDialog getCurrentD() {
        return currentD;
    }

    public static void setD(ExportResolutionDialog paramExportResolutionDialog) {
        currentD = paramExportResolutionDialog;
    }
}
