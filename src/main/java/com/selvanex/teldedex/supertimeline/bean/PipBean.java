package com.selvanex.teldedex.supertimeline.bean;

/**
 * A picture in picture item: a video, gif or picture over the main track.
 */
public class PipBean extends TimelineItem {

    public PipBean(ItemType type) {
        super(type);
    }
}
