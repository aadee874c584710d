package com.selvanex.mobile.engine.model.effect;

/** A text's in, out and loop animations (template IDs) and the in/out durations. */
public class TextAnimInfo implements Cloneable {
    private long animInId;
    private long animOutId;
    private long animLoopId;
    private int animInDuration;
    private int animOutDuration;

    public TextAnimInfo() {
    }

    public TextAnimInfo(TextAnimInfo other) {
        if (other != null) {
            animInId = other.animInId;
            animOutId = other.animOutId;
            animLoopId = other.animLoopId;
            animInDuration = other.animInDuration;
            animOutDuration = other.animOutDuration;
        }
    }

    public long getAnimInId() {
        return animInId;
    }

    public void setAnimInId(long id) {
        this.animInId = id;
    }

    public long getAnimOutId() {
        return animOutId;
    }

    public void setAnimOutId(long id) {
        this.animOutId = id;
    }

    public long getAnimLoopId() {
        return animLoopId;
    }

    public void setAnimLoopId(long id) {
        this.animLoopId = id;
    }

    public int getAnimInDuration() {
        return animInDuration;
    }

    public void setAnimInDuration(int duration) {
        this.animInDuration = duration;
    }

    public int getAnimOutDuration() {
        return animOutDuration;
    }

    public void setAnimOutDuration(int duration) {
        this.animOutDuration = duration;
    }

    public boolean hasAnimIn() {
        return animInId > 0;
    }

    public boolean hasAnimOut() {
        return animOutId > 0;
    }

    public boolean hasAnimLoop() {
        return animLoopId > 0;
    }

    @Override
    public TextAnimInfo clone() throws CloneNotSupportedException {
        return (TextAnimInfo) super.clone();
    }
}
