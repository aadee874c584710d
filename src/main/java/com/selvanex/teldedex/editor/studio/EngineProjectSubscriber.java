package com.selvanex.teldedex.editor.studio;

import d.d.u;
import d.d.v;

/**
 * Starts loading the engine project when subscribed. The emitter receives the params or a
 * Throwable.
 */
class EngineProjectSubscriber implements v {

    private final String path;
    private final FullKitExportHelper.ExportParams params;

    public EngineProjectSubscriber(String path, FullKitExportHelper.ExportParams params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public void subscribe(u emitter) {
        FullKitExportHelper.subscribeEngineProject(path, params, emitter);
    }
}
