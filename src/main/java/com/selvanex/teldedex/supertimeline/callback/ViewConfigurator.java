/*
 * Declares how a timeline view is configured: its layout mode, attached track and clip,
 * visibility, highlight and drag state, and a reset.
 */
package com.selvanex.teldedex.supertimeline.callback;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;

public interface ViewConfigurator {

    /**
     * Five fixed layout modes, chosen through setLayoutMode.
     */
    enum LayoutMode {
        L82_NO_TOP, L122, L137, L150, L198;
    }

    void setLayoutMode(LayoutMode layoutMode);

    void attachTrack(ClipBean alphaClipBean);

    void attachClip(TimelineItem item);

    void setVisible(boolean visible);

    boolean isVisible();

    void reset();

    void setHighlighted(boolean highlighted);

    void setDragEnabled(boolean enable);

}
