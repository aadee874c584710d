/*
 * Stateless singleton that passes scale-timeline time changes to AudioMagicSpeedView's static
 * handler, so one instance serves every view.
 */
package com.selvanex.teldedex.editorx.board.audio.speed;

import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleTimelineListener;

class ScaleListener implements ScaleTimelineListener {
    public static final ScaleListener INSTANCE = new ScaleListener();

    @Override
    public void onTimeChanged(long currentTime, TouchEvent event) {
        AudioMagicSpeedView.onTimelineTimeChanged(currentTime, event);
    }
}
