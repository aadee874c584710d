package com.selvanex.teldedex.editorx.board.timeline;

import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener;

/**
 * Hears the effect (pop) track for the open effect board.
 */
public interface TimelineListener2 {

    void onOutsideClick(boolean selected);

    void onCancelSelect();

    void onPopClick(TimelineItem item);

    void onPopMove(TimelineItem item, long start, long length, int oldRow, int row, PlayState state,
                   PopListener.TimelineDragType dragType);

    void onKeyFrameClick(TimelineItem item, KeyFrameItem keyFrame);

    void onPopDrag(TimelineItem item, PopListener.TimelineDragType dragType, float x, float y);
}
