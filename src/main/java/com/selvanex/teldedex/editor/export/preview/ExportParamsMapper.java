/*
 * Turns a VideoExportParamsModel emitted by an RxJava stream into the next export step. The
 * constructor captures the manager, project item, context, engine project, launch counter and a
 * boolean flag. apply passes all of these, plus the model, to ExportManager.prepareExportParams.
 * Whatever that call returns replaces the model as the value flowing on down the stream.
 */
package com.selvanex.teldedex.editor.export.preview;

import android.content.Context;

import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;

import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.mobile.engine.project.EngineProject;

import io.reactivex.functions.Function;

class ExportParamsMapper implements Function {
    private final ExportManager exportManager;
    private final DataItemProject projectItem;
    private final Context context;
    private final EngineProject projectData;
    private final LaunchCounter streamSource;
    private final boolean enabled;

    public ExportParamsMapper(ExportManager manager, DataItemProject item, Context ctx,
                              EngineProject data, LaunchCounter source, boolean enabled) {
        this.exportManager = manager;
        this.projectItem = item;
        this.context = ctx;
        this.projectData = data;
        this.streamSource = source;
        this.enabled = enabled;
    }

    @Override
    public Object apply(Object exportParams) {
        return ExportManager.prepareExportParams(
                exportManager, projectItem, context, projectData, streamSource, enabled,
                (VideoExportParamsModel) exportParams);
    }
}
