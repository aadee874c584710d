package com.selvanex.teldedex.router.editor.export;

/**
 * Posted when the exported video's cover image is ready.
 */
public class ExportVideoCoverEvent {
    public String videoCover;

    public ExportVideoCoverEvent(String videoCover) {
        this.videoCover = videoCover;
    }
}
