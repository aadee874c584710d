package com.selvanex.teldedex.editor.export.actions;

import com.selvanex.teldedex.editor.export.ExportRecordHelper;

/**
 * Analytics label of the export being run: the user's first export or a later one.
 */
public final class ExportActionHelper {

    private ExportActionHelper() {
    }

    public static String getCurrentAction() {
        return ExportRecordHelper.hasExported() ? "re_export" : "first_export";
    }
}
