package com.selvanex.mobile.engine.model.effect;

import android.graphics.Rect;

import teldedex.engine.clip.QKeyFrameMaskData;

/** One key frame of an effect: its time, centre, scale, rotation and mask. */
public class EffectKeyFrameRange {
    /** Time on the storyboard. */
    public int curTime;
    /** Time from the effect's start. */
    public int relativeTime;
    /** Position of the key frame mark in the timeline, used for sorting. */
    public int curPos;
    public int centerX;
    public int centerY;
    public float widthRatio = 1.0f;
    public float heightRatio = 1.0f;
    public float scalePercent = 1.0f;
    public float rotation;
    public boolean select;
    public Rect keyFrameRect;
    public QKeyFrameMaskData.Value maskDataValue;

    public EffectKeyFrameRange() {
    }

    public EffectKeyFrameRange(int curTime, int centerX, int centerY, float widthRatio, float heightRatio, int rotation, int relativeTime) {
        this.curTime = curTime;
        this.curPos = curTime;
        this.centerX = centerX;
        this.centerY = centerY;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.rotation = rotation;
        this.relativeTime = relativeTime;
    }

    public EffectKeyFrameRange(int curTime, int relativeTime, int centerX, int centerY, float widthRatio, float heightRatio, float scalePercent, QKeyFrameMaskData.Value maskDataValue, int rotation) {
        this(curTime, centerX, centerY, widthRatio, heightRatio, rotation, relativeTime);
        this.scalePercent = scalePercent;
        this.maskDataValue = maskDataValue;
    }

    public EffectKeyFrameRange(EffectKeyFrameRange other) {
        save(other);
    }

    public void save(EffectKeyFrameRange o) {
        if (o == null) {
            return;
        }
        curTime = o.curTime;
        relativeTime = o.relativeTime;
        curPos = o.curPos;
        centerX = o.centerX;
        centerY = o.centerY;
        widthRatio = o.widthRatio;
        heightRatio = o.heightRatio;
        scalePercent = o.scalePercent;
        rotation = o.rotation;
        select = o.select;
        keyFrameRect = o.keyFrameRect == null ? null : new Rect(o.keyFrameRect);
        maskDataValue = o.maskDataValue;
    }
}
