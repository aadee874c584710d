package com.selvanex.teldedex.editor.export.beaut;

/**
 * Posted when an export starts, with the params it runs with.
 */
public class ExportParamsEvent {
    public final com.selvanex.mobile.engine.model.export.VideoExportParamsModel exportInfo;

    public ExportParamsEvent(com.selvanex.mobile.engine.model.export.VideoExportParamsModel exportInfo) {
        this.exportInfo = exportInfo;
    }
}
