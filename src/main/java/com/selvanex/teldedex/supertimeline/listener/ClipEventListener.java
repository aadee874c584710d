package com.selvanex.teldedex.supertimeline.listener;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;

/**
 * Told about sorting the clips by drag, clicks beside the items and timeline events to log.
 */
public interface ClipEventListener {

    void onClipDragStart();

    /** The clip was dropped: it moved from index from to index to. */
    void onClipDragEnd(ClipBean clipBean, int from, int to);

    /** Something to log (an inconsistency the timeline noticed). */
    void onEvent(String event);

    void onOutsideClick(boolean selected);

    void onCancelSelect();

    /** The timeline stopped scrolling by itself under an item dragged against its edge. */
    default void onAutoScrollStop(boolean fromUser) {
    }
}
