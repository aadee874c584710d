package com.selvanex.teldedex.supertimeline.bean;

/**
 * An effect edited with key frames.
 */
public class KeyFrameEffectItem extends TimelineItem {

    public KeyFrameEffectItem() {
        super(ItemType.Mosaic);
    }
}
