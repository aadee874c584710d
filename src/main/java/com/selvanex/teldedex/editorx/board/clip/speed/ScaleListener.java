/*
 * Forwards time changes from the scale timeline, with their touch event, to the owning
 * SpeedSubView, which turns them into seeks through its callback's seekTo.
 */
package com.selvanex.teldedex.editorx.board.clip.speed;

import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleTimelineListener;

class ScaleListener implements ScaleTimelineListener {

    private final SpeedSubView panel;

    ScaleListener(SpeedSubView view) {
        this.panel = view;
    }

    @Override
    public void onTimeChanged(long newCurrentTime, TouchEvent touchEvent) {
        SpeedSubView.dispatchTimeChanged(panel, newCurrentTime, touchEvent);
    }
}
