package com.selvanex.teldedex.timeline.fixed.trim;

import com.selvanex.teldedex.timeline.fixed.DragSide;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;

/**
 * Receives proposed ranges and times. The view leaves applying them to the listener.
 */
public interface TrimTimelineListener {
    //区间变化
    void onRangeChanged(EditRangeBean bean, long innerStartPos, long length, TouchEvent state,DragSide side);

    //临时点击时间变化
    void onTimeChanged(long timeStamp);
    /**
     * touch time
     * @param timeStamp ms
     * @param state state
     */
    void onTouchTime(long timeStamp, TouchEvent state);

    //icon点击
    void onIconClick();
}
