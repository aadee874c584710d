package com.selvanex.teldedex.editor.widget.timeline;

import com.selvanex.teldedex.common.model.Range;

/**
 * Drags on the legacy editor's timeline.
 */
public interface TimelineSeekListener {
    void onSeekStart(int endTime);

    void onSeekProgress(int time);

    void onSeekStop();

    /** A range was dragged by distance; true when the listener took the change. */
    boolean onRangeSeek(int distance, Range range);
}
