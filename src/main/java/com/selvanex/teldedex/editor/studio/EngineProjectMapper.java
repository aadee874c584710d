/*
 * First flatMap step of exportKit: turns the shared ExportParams into an Observable that loads the
 * engine project at the stored path.
 */
package com.selvanex.teldedex.editor.studio;

class EngineProjectMapper implements io.reactivex.functions.Function {

    private final String path;

    public EngineProjectMapper(String path) {
        this.path = path;
    }

    @Override
    public Object apply(Object params) {
        return FullKitExportHelper.engineProjectSource(path, (FullKitExportHelper.ExportParams) params);
    }
}
