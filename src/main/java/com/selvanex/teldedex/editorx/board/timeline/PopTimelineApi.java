package com.selvanex.teldedex.editorx.board.timeline;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.ClipItemInfo2;

/**
 * Hears the clip track while the clip board is open: clicks on clips, transitions, the add button
 * and the blank area.
 */
public interface PopTimelineApi {

    void onOutsideClick(boolean selected);

    void onCancelSelect();

    void onAddClipClick();

    void onClipClick(ClipBean clipBean);

    void onCrossClick(ClipItemInfo2 crossInfo);

    /** The gallery was opened from the timeline to add clips. */
    void onGalleryOpened();
}
