package com.selvanex.teldedex.supertimeline.bean;

/**
 * A special (animated full screen) sticker.
 */
public class SpecialStickerBean extends TimelineItem {

    public SpecialStickerBean() {
        super(ItemType.SpecialSticker);
    }
}
