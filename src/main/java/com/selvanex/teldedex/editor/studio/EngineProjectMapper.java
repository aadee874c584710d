package com.selvanex.teldedex.editor.studio;

/**
 * Chain stage that loads the engine project into ExportParams.
 */
class EngineProjectMapper implements d.d.d.g_2 {

    private final String path;

    public EngineProjectMapper(String path) {
        this.path = path;
    }

    @Override
    public Object apply(Object params) {
        return FullKitExportHelper.engineProjectSource(path, (FullKitExportHelper.ExportParams) params);
    }
}
