package com.selvanex.teldedex.supertimeline.view;

import android.view.MotionEvent;

import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;

/**
 * What the music track reports to the timeline that holds it: edge drags of a music item (with the
 * lower and upper time bounds its neighbours leave), their end, and the clicks on the theme music
 * and on the add button.
 */
public interface TimelineListener {
    void onLeftEdgeDrag(MusicTimelineItem item, MotionEvent event, long min, long max);

    void onRightEdgeDrag(MusicTimelineItem item, MotionEvent event, long min, long max);

    void onLeftEdgeUp(MusicTimelineItem item);

    void onRightEdgeUp(MusicTimelineItem item);

    void onThemeMusicClick();

    void onAddClicked();
}
