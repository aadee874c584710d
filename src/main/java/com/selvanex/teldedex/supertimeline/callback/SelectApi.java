package com.selvanex.teldedex.supertimeline.callback;

import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;

/**
 * The item selected on the timeline, or null.
 */
public interface SelectApi {
    TimelineItem2 getSelectBean();
}
