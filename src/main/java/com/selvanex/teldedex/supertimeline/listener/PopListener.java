package com.selvanex.teldedex.supertimeline.listener;

import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;

/**
 * Told about the effects of the pop track: clicks, moves and trims by drag, key frame clicks.
 */
public interface PopListener {

    /** Which part of an item a drag holds: its left edge, its body or its right edge. */
    enum TimelineDragType {
        Left,
        Center,
        Right
    }

    void onPopClick(TimelineItem bean);

    /** The item moved or was trimmed to start/length (ms) on row from oldRow, at the drag state. */
    void onPopMove(TimelineItem bean, long start, long length, int oldRow, int row, PlayState state,
                   TimelineDragType dragType);

    void onKeyFrameClick(TimelineItem bean, KeyFrameItem keyFrame);

    void onPopDrag(TimelineItem bean, TimelineDragType dragType, float x, float y);
}
