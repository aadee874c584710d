package com.selvanex.teldedex.editor.export;

/**
 * Key of the page the export flow sends to the purchase page, so the purchase is attributed to
 * the HD export.
 */
public final class ExportPageKeys {
    private static final String PAGE_HD_EXPORT = "hd_export";

    private ExportPageKeys() {
    }

    public static String getPageKey() {
        return PAGE_HD_EXPORT;
    }
}
