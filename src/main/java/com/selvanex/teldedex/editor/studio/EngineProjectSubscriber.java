/*
 * Subscription body for the engine-project Observable. Each subscribe starts a project load for
 * the stored path and passes the emitter on, so the loader callback can emit the shared
 * ExportParams or an error.
 */
package com.selvanex.teldedex.editor.studio;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class EngineProjectSubscriber implements ObservableOnSubscribe {

    private final String path;
    private final FullKitExportHelper.ExportParams params;

    public EngineProjectSubscriber(String path, FullKitExportHelper.ExportParams params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        FullKitExportHelper.subscribeEngineProject(path, params, emitter);
    }
}
