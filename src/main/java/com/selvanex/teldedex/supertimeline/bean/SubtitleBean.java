package com.selvanex.teldedex.supertimeline.bean;

/**
 * A subtitle; text is its first line of text.
 */
public class SubtitleBean extends TimelineItem {

    public String text;

    public SubtitleBean() {
        super(ItemType.Subtitle);
    }
}
