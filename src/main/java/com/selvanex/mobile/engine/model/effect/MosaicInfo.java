package com.selvanex.mobile.engine.model.effect;

/** Mosaic strength, horizontal and vertical. */
public class MosaicInfo {
    public int horValue;
    public int verValue;

    public MosaicInfo() {
    }

    public MosaicInfo(int horValue, int verValue) {
        this.horValue = horValue;
        this.verValue = verValue;
    }

    public MosaicInfo(MosaicInfo other) {
        if (other != null) {
            horValue = other.horValue;
            verValue = other.verValue;
        }
    }
}
