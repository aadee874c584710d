/*
 * Callback for music track drags: new cursor times, and a proposed clip start and length with the
 * touch phase and dragged side.
 */
package com.selvanex.teldedex.timeline.fixed.music;

import com.selvanex.teldedex.timeline.fixed.DragSide;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;

public interface MusicDragListener {
    void onCurrentTimeDragged(long time, TouchEvent touchEvent);

    void onRangeDragged(MusicBean bean, long innerStartPos, long length, TouchEvent touchEvent, DragSide dragSide);
}
