/*
 * Bundles the inputs of a music timeline range change into one mutable object: the project, the
 * storyboard duration, the music item, a limiting range, the new inner start, outer start and
 * length, the old and new line, a location type, three over-length messages, a play state and the
 * timeline API. Each setter stores its argument and returns the same instance, so calls can be
 * chained. The fields are also public, so callers may read or write them directly. Nothing is
 * checked or defaulted beyond Java's zero and null.
 */
package com.selvanex.teldedex.editorx.board.audio.model;

import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.listener.MusicListener;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.project.EngineProject;

public class RangeParams {
    public EngineProject qEWorkSpace;
    /**
     * storyBoardDuration is an int while the start and length values are long, so comparing them
     * widens the int; no unit is fixed by this class.
     */
    public int storyBoardDuration;
    public MusicTimelineItem musicBean;

    public VeRange limitDestRange;
    public long newInnerStart;
    public long newOutStart;
    public long newLength;
    /**
     * newline and oldLine are stored independently; nothing here requires them to differ or to lie
     * in any range.
     */
    public int newline;
    public int oldLine;
    public MusicListener.LocationType location;

    public String recordOverLenText;
    public String effectOverLenText;
    public String musicOverLenText;
    public PlayState action;
    public TimelineApi iTimelineApi;

    /**
     * Every setter follows this pattern, so new RangeParams().setAction(a).setNewLength(n) yields
     * one object with both fields set and the rest at null or zero.
     */
    public RangeParams setAction(PlayState action) {
        this.action = action;
        return this;
    }

    public RangeParams setEffectOverLenText(String effectOverLenText) {
        this.effectOverLenText = effectOverLenText;
        return this;
    }

    public RangeParams setLimitDestRange(VeRange limitDestRange) {
        this.limitDestRange = limitDestRange;
        return this;
    }

    public RangeParams setLocation(MusicListener.LocationType location) {
        this.location = location;
        return this;
    }

    public RangeParams setMusicBean(MusicTimelineItem musicBean) {
        this.musicBean = musicBean;
        return this;
    }

    public RangeParams setMusicOverLenText(String musicOverLenText) {
        this.musicOverLenText = musicOverLenText;
        return this;
    }

    public RangeParams setNewInnerStart(long newInnerStart) {
        this.newInnerStart = newInnerStart;
        return this;
    }

    public RangeParams setNewLength(long newLength) {
        this.newLength = newLength;
        return this;
    }

    public RangeParams setNewOutStart(long newOutStart) {
        this.newOutStart = newOutStart;
        return this;
    }

    public RangeParams setNewline(int newline) {
        this.newline = newline;
        return this;
    }

    public RangeParams setOldLine(int oldLine) {
        this.oldLine = oldLine;
        return this;
    }

    public RangeParams setRecordOverLenText(String recordOverLenText) {
        this.recordOverLenText = recordOverLenText;
        return this;
    }

    public RangeParams setStoryBoardDuration(int storyBoardDuration) {
        this.storyBoardDuration = storyBoardDuration;
        return this;
    }

    public RangeParams setiTimelineApi(TimelineApi iTimelineApi) {
        this.iTimelineApi = iTimelineApi;
        return this;
    }

    public RangeParams setqEWorkSpace(EngineProject qEWorkSpace) {
        this.qEWorkSpace = qEWorkSpace;
        return this;
    }
}
