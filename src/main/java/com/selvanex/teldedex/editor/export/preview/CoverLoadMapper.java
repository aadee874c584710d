/*
 * Turns a cover path emitted by an RxJava stream into the next export step. The constructor
 * captures the manager, context, launch counter, project item, engine project, slot index and GIF
 * settings. apply hands all of these, plus the path, to ExportManager.createExportCompletable.
 * Whatever that call returns becomes the mapped value that flows on down the stream.
 */
package com.selvanex.teldedex.editor.export.preview;

import android.content.Context;

import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.mobile.engine.model.GifExpModel;

import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.mobile.engine.project.EngineProject;

import io.reactivex.functions.Function;

class CoverLoadMapper implements Function {
    private final Context context;
    private final LaunchCounter streamSource;
    private final DataItemProject projectItem;
    private final EngineProject projectData;
    private final int slotIndex;
    private final GifExpModel gifModel;
    private final ExportManager exportManager;

    public CoverLoadMapper(ExportManager manager, Context ctx, LaunchCounter source, DataItemProject item,
                           EngineProject data, int slot, GifExpModel model) {
        this.exportManager = manager;
        this.context = ctx;
        this.streamSource = source;
        this.projectItem = item;
        this.projectData = data;
        this.slotIndex = slot;
        this.gifModel = model;
    }

    @Override
    public Object apply(Object coverPath) {
        return ExportManager.createExportCompletable(
                exportManager, context, streamSource, projectItem,
                projectData, slotIndex, gifModel, (String) coverPath);
    }
}
