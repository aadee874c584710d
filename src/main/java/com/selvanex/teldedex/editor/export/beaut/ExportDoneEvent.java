package com.selvanex.teldedex.editor.export.beaut;

/**
 * Posted when an export has written its file.
 */
public class ExportDoneEvent {
    public final String filePath;
    public final com.selvanex.teldedex.common.MSize outputSize;

    public ExportDoneEvent(String filePath, com.selvanex.teldedex.common.MSize outputSize) {
        this.filePath = filePath;
        this.outputSize = outputSize;
    }
}
