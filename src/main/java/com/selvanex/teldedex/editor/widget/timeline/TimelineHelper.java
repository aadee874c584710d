package com.selvanex.teldedex.editor.widget.timeline;

import teldedex.engine.storyboard.QStoryboard;

/**
 * The storyboard the legacy editor's timeline shows, with its clip count and duration as of the
 * last init or reset.
 */
public final class TimelineHelper {

    private static QStoryboard storyboard;
    private static int clipCount;
    private static int duration;

    private TimelineHelper() {
    }

    public static synchronized void init(QStoryboard clipData) {
        storyboard = clipData;
        clipCount = clipData != null ? clipData.getClipCount() : 0;
        duration = clipData != null ? clipData.getDuration() : 0;
    }

    /** The storyboard changed (a theme or clip edit): its figures are read again. */
    public static synchronized void reset(QStoryboard clipData) {
        init(clipData);
    }

    public static synchronized QStoryboard getStoryboard() {
        return storyboard;
    }

    public static synchronized int getClipCount() {
        return clipCount;
    }

    public static synchronized int getDuration() {
        return duration;
    }
}
