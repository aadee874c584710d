package com.selvanex.teldedex.editor.studio;

import d.d.u;
import d.d.v;

/**
 * Starts loading project data when subscribed. The emitter receives the params or a Throwable.
 */
class ProjectDataSubscriber implements v {

    private final String path;
    private final FullKitExportHelper.ExportParams params;

    public ProjectDataSubscriber(String path, FullKitExportHelper.ExportParams params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public void subscribe(u emitter) {
        FullKitExportHelper.subscribeProjectData(path, params, emitter);
    }
}
