package com.selvanex.teldedex.supertimeline.bean;

/**
 * An item the timeline can select: a clip of the main track, an effect of the pop track, or a
 * music item.
 */
public abstract class TimelineItem2 {

    /** Which track an item belongs to. */
    public enum SelectType {
        Clip,
        Pop,
        Music
    }

    public abstract SelectType getBeanType();
}
