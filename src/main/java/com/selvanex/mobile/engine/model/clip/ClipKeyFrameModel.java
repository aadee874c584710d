package com.selvanex.mobile.engine.model.clip;

/** One key frame of a clip's position, scale and rotation. */
public class ClipKeyFrameModel implements Cloneable {
    /** Time in the clip's source, unscaled. */
    public int curTime;
    /** Time from the clip's start as the engine holds it. */
    public int relativeTime;
    public int centerX;
    public int centerY;
    public float widthRatio = 1.0f;
    public float heightRatio = 1.0f;
    public float rotation;

    public ClipKeyFrameModel() {
    }

    public ClipKeyFrameModel(int curTime, int centerX, int centerY, float widthRatio, float heightRatio, float rotation, int relativeTime) {
        this.curTime = curTime;
        this.centerX = centerX;
        this.centerY = centerY;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.rotation = rotation;
        this.relativeTime = relativeTime;
    }

    @Override
    public ClipKeyFrameModel clone() {
        return new ClipKeyFrameModel(this);
    }

    public ClipKeyFrameModel(ClipKeyFrameModel o) {
        this(o.curTime, o.centerX, o.centerY, o.widthRatio, o.heightRatio, o.rotation, o.relativeTime);
    }
}
