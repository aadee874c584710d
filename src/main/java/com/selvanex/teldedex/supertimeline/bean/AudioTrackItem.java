package com.selvanex.teldedex.supertimeline.bean;

/**
 * An FX effect, which has a sound track of its own.
 */
public class AudioTrackItem extends TimelineItem {

    public AudioTrackItem() {
        super(ItemType.Giltch);
    }
}
