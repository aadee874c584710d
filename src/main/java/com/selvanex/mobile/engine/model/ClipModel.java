package com.selvanex.mobile.engine.model;

import teldedex.engine.base.QRange;

/** A clip of an older-style project: its file, ranges, rotation, transition and kind. */
public class ClipModel {
    public QRange mClipSrcRange;
    private String mClipFilePath;
    private QRange mClipRange;
    private QRange mClipTrimReverseRange;
    private int mRotate;
    private int mTransDuration;
    private int clipLen;
    private boolean clipReverse;
    private boolean clipReverseTrimMode;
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

    public QRange getmClipTrimReverseRange() {
        return mClipTrimReverseRange;
    }

    public void setmClipTrimReverseRange(QRange range) {
        this.mClipTrimReverseRange = range;
    }

    public int getmRotate() {
        return mRotate;
    }

    public void setmRotate(int rotate) {
        this.mRotate = rotate;
    }

    public int getmTransDuration() {
        return mTransDuration;
    }

    public void setmTransDuration(int duration) {
        this.mTransDuration = duration;
    }

    /** The clip's place in its storyboard. */
    public void setmClipIndex(int index) {
        this.mClipIndex = index;
    }

    /** The clip's length on the timeline: its set length, else its range's length. */
    public int getClipLen() {
        if (clipLen > 0 || mClipRange == null) {
            return clipLen;
        }
        return mClipRange.get(1);
    }

    public void setClipLen(int clipLen) {
        this.clipLen = clipLen;
    }

    public boolean isClipReverse() {
        return clipReverse;
    }

    public void setClipReverse(boolean reverse) {
        this.clipReverse = reverse;
    }

    public boolean isClipReverseTrimMode() {
        return clipReverseTrimMode;
    }

    public void setClipReverseTrimMode(boolean mode) {
        this.clipReverseTrimMode = mode;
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
