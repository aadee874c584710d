/*
 * RxJava Function that turns the Boolean seed of ExportManager's params chain into a
 * VideoExportParamsModel, by calling ExportManager.buildExportParams with the values captured at
 * construction. The item is cast to Boolean and passed as the last argument. Checked exceptions
 * from the build come out unchecked through rethrow, and RxJava delivers them as onError.
 */
package com.selvanex.teldedex.editor.export.preview;

import android.content.Context;

import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.mobile.engine.model.GifExpModel;

import io.reactivex.functions.Function;

class ExportParamsLoader implements Function {
    private final DataItemProject project;
    private final Context context;
    private final boolean watermark;
    private final int exportType;
    private final GifExpModel model;
    private final String entrance;
    private final boolean extraFlag;

    public ExportParamsLoader(DataItemProject project, Context context, boolean watermark, int exportType, GifExpModel model, String entrance, boolean extraFlag) {
        this.project = project;
        this.context = context;
        this.watermark = watermark;
        this.exportType = exportType;
        this.model = model;
        this.entrance = entrance;
        this.extraFlag = extraFlag;
    }

    @Override
    public Object apply(Object o) {
        return ExportManager.buildExportParams(project, context, watermark, exportType, model, entrance, extraFlag, (Boolean) o);
    }
}
