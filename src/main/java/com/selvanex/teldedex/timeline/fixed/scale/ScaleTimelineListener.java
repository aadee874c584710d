package com.selvanex.teldedex.timeline.fixed.scale;

import com.selvanex.teldedex.timeline.fixed.TouchEvent;

/**
 * Told the time (ms) the scale timeline points at after a drag or a tap.
 */
public interface ScaleTimelineListener {
    void onTimeChanged(long currentTime, TouchEvent touchEvent);
}
