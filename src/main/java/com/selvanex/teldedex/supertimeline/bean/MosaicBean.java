package com.selvanex.teldedex.supertimeline.bean;

/**
 * A mosaic effect.
 */
public class MosaicBean extends KeyFrameEffectItem {

    public MosaicBean() {
        super();
    }
}
