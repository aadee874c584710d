/*
 * Holds a video's frame width, frame height and duration as public mutable fields, filled by the
 * three-argument constructor or assigned directly.
 */
package com.selvanex.mobile.engine.model;

public class VideoInfo {

    /**
     * 宽
     */
    public int frameWidth;

    /**
     * 高
     */
    public int frameHeight;

    public int duration;

    public VideoInfo(int frameWidth, int frameHeight, int duration) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.duration = duration;
    }

    public VideoInfo() {
    }
}
