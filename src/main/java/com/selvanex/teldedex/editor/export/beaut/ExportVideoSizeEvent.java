package com.selvanex.teldedex.editor.export.beaut;

/**
 * Posted with the size of a finished cloud-composed video.
 */
public class ExportVideoSizeEvent {
    public final String filePath;
    public final com.selvanex.teldedex.common.MSize videoSize;

    public ExportVideoSizeEvent(String filePath, com.selvanex.teldedex.common.MSize videoSize) {
        this.filePath = filePath;
        this.videoSize = videoSize;
    }
}
