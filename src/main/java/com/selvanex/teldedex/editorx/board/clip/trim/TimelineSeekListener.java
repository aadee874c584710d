/*
 * Sends each timeline position change to the panel, which seeks the workspace player to that time;
 * the touch event is passed along but unused.
 */
package com.selvanex.teldedex.editorx.board.clip.trim;

import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleTimelineListener;

class TimelineSeekListener implements ScaleTimelineListener
{
    private final ImageDurationPanel panel;

    public TimelineSeekListener(ImageDurationPanel owner) {
        panel = owner;
    }

    @Override
    public void onTimeChanged(long pos, TouchEvent event) {
        ImageDurationPanel.forwardTimelineSeek(panel, pos, event);
    }
}
