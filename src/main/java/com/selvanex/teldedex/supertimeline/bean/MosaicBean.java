package com.selvanex.teldedex.supertimeline.bean;

/**
 * A mosaic effect.
 */
public class MosaicBean extends TimelineItem {

    public MosaicBean() {
        super(ItemType.Mosaic);
    }
}
