package com.selvanex.teldedex.sdk.editor.session;

/** The editing session's state: whether the project changed, its duration and clip count. */
public class SessionInfo {

    private boolean modified;
    private int duration;
    private int clipCount;

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getClipCount() {
        return clipCount;
    }

    public void setClipCount(int clipCount) {
        this.clipCount = clipCount;
    }
}
