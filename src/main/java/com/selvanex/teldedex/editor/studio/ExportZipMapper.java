/*
 * Final map step of exportKit: packages the fully loaded ExportParams and yields the resulting zip
 * path.
 */
package com.selvanex.teldedex.editor.studio;

class ExportZipMapper implements io.reactivex.functions.Function {

    public static final ExportZipMapper INSTANCE = new ExportZipMapper();

    @Override
    public Object apply(Object params) {
        return FullKitExportHelper.exportDebugProject((FullKitExportHelper.ExportParams) params);
    }
}
