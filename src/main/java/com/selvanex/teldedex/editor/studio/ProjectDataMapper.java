package com.selvanex.teldedex.editor.studio;

/**
 * Chain stage that loads project data into ExportParams.
 */
class ProjectDataMapper implements d.d.d.g_2 {

    private final String path;

    public ProjectDataMapper(String path) {
        this.path = path;
    }

    @Override
    public Object apply(Object params) {
        return FullKitExportHelper.projectDataSource(path, (FullKitExportHelper.ExportParams) params);
    }
}
