package com.selvanex.teldedex.supertimeline.bean;

/**
 * A picture in picture item: a video, gif or picture over the main track.
 */
public class PipBean extends TimelineItem {
    /** Whether the item shows the pip marker in its corner. */
    public boolean showMarker;


    public PipBean(ItemType type) {
        super(type);
    }
}
