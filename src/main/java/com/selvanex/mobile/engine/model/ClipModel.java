package com.selvanex.mobile.engine.model;

import teldedex.engine.base.QRange;

/** A clip of an older-style project: its file, ranges, rotation, transition and kind. */
public class ClipModel {
    public QRange mClipSrcRange;
    private String mClipFilePath;
    private QRange mClipRange;
    private int mRotate;
    private int clipLen;
    private boolean cover;
    private boolean image;
    private int mClipIndex;

    public String getmClipFilePath() {
        return mClipFilePath;
    }

    public void setmClipFilePath(String path) {
        this.mClipFilePath = path;
    }

    public QRange getmClipRange() {
        return mClipRange;
    }

    public void setmClipRange(QRange range) {
        this.mClipRange = range;
    }

    public void setmRotate(int rotate) {
        this.mRotate = rotate;
    }

    /** The clip's place in its storyboard. */
    public void setmClipIndex(int index) {
        this.mClipIndex = index;
    }

    public void setClipLen(int clipLen) {
        this.clipLen = clipLen;
    }

    public boolean isCover() {
        return cover;
    }

    public void setCover(boolean cover) {
        this.cover = cover;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }
}
