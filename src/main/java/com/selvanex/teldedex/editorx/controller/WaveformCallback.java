package com.selvanex.teldedex.editorx.controller;

import com.selvanex.mobile.engine.geometry.WaveformExtractor;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.supertimeline.view.SuperTimelineView;

/**
 * Puts an extracted waveform on its clip or music item and redraws that item on the timeline.
 */
public class WaveformCallback implements WaveformExtractor.WaveCallback {

    private final SuperTimelineView timelineView;
    private final TimelineItem2 item;

    public WaveformCallback(SuperTimelineView timelineView, TimelineItem2 item) {
        this.timelineView = timelineView;
        this.item = item;
    }

    /** Items of other kinds carry no waveform and are left as they are. */
    @Override
    public void onWaveReady(int processLen, Float[] waveFloat) {
        if (timelineView == null) {
            return;
        }
        if (item instanceof MusicTimelineItem) {
            ((MusicTimelineItem) item).waveData = waveFloat;
            timelineView.getMusicApi().refreshMusic((MusicTimelineItem) item);
        } else if (item instanceof ClipBean) {
            ((ClipBean) item).waveData = waveFloat;
            timelineView.getClipApi().refreshClipSource((ClipBean) item);
        }
    }
}
