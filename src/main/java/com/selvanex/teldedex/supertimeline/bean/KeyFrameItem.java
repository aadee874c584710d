package com.selvanex.teldedex.supertimeline.bean;

/**
 * A key frame of an effect, at a time (ms) relative to the effect start.
 */
public class KeyFrameItem {
    public long time;
    public boolean selected;

    public KeyFrameItem(long time) {
        this.time = time;
    }
}
