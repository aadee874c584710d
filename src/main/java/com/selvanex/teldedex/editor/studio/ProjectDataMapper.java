/*
 * Second flatMap step of exportKit: maps the ExportParams, which already holds the engine project,
 * to an Observable that loads project data at the stored path.
 */
package com.selvanex.teldedex.editor.studio;

class ProjectDataMapper implements io.reactivex.functions.Function {

    private final String path;

    public ProjectDataMapper(String path) {
        this.path = path;
    }

    @Override
    public Object apply(Object params) {
        return FullKitExportHelper.projectDataSource(path, (FullKitExportHelper.ExportParams) params);
    }
}
