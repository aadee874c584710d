package com.selvanex.teldedex.supertimeline.bean;

/**
 * A sticker or gif effect.
 */
public class GifEffectItem extends TimelineItem {

    public GifEffectItem() {
        super(ItemType.Sticker);
    }
}
