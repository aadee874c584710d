package com.selvanex.teldedex.router.editor.export;

import java.io.Serializable;

/**
 * The duration (ms) and frame size of an exported video.
 */
public class ExportVideoInfo implements Serializable {
    public int duration;
    public int width;
    public int height;

    public ExportVideoInfo(int duration, int width, int height) {
        this.duration = duration;
        this.width = width;
        this.height = height;
    }
}
