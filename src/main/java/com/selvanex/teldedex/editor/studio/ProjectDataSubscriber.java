/*
 * Subscription body for the project-data Observable. Each subscribe starts loading project data
 * for the stored path and passes the emitter on, so the listener can emit the filled ExportParams
 * or an error.
 */
package com.selvanex.teldedex.editor.studio;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ProjectDataSubscriber implements ObservableOnSubscribe {

    private final String path;
    private final FullKitExportHelper.ExportParams params;

    public ProjectDataSubscriber(String path, FullKitExportHelper.ExportParams params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        FullKitExportHelper.subscribeProjectData(path, params, emitter);
    }
}
