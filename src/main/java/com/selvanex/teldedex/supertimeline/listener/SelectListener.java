package com.selvanex.teldedex.supertimeline.listener;

import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;

/**
 * Told when the selected timeline item changes; onPreSelect may refuse the change by returning
 * true.
 */
public interface SelectListener {

    boolean onPreSelect(TimelineItem2 oldItem, TimelineItem2 newItem, boolean fromUser);

    void onSelectChanged(TimelineItem2 oldItem, TimelineItem2 newItem, boolean fromUser);
}
