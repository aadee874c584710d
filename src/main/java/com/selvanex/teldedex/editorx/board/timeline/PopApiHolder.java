package com.selvanex.teldedex.editorx.board.timeline;

import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;

import java.util.List;

/**
 * The effect (pop) track of the editor timeline.
 */
public interface PopApiHolder {

    /** The key frame of the item at the time (ms), or null. */
    KeyFrameItem getKeyFrame(TimelineItem item, long time);

    TimelineItem findPop(String uniqueId);

    void setPopClickListener(TimelineListener2 popClickListener);

    void addPop(TimelineItem item);

    void resizePop(TimelineItem item, long start, long length, int row);

    void setPopKeyFrames(TimelineItem item, List<KeyFrameItem> keyFrames);
}
