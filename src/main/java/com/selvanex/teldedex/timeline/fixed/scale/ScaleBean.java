/*
 * Plain mutable record of one track for ScaleTimeline: its kind, file, label, position, length,
 * speed and zoom scale, with scale and speed defaulting to 1.
 */
package com.selvanex.teldedex.timeline.fixed.scale;

public class ScaleBean {
    public ScaleType type;
    public String id;
    public String label;
    public boolean isImage;
    public boolean pipScene;
    public float scale = 1.0f;
    public String filePath;
    public long startPos;
    public long totalLength;
    public float speed = 1.0f;
    public float sourceLength;

    public ScaleBean(ScaleType type) {
        this.type = type;
    }

    public static enum ScaleType {
        CLIP,
        MUSIC,
        BOTH;
    }
}
