package com.selvanex.mobile.engine.model.effect;

/** Mosaic strength, horizontal and vertical. */
public class MosaicInfo implements Cloneable {
    public int horValue;
    public int verValue;

    public MosaicInfo() {
    }

    public MosaicInfo(int horValue, int verValue) {
        this.horValue = horValue;
        this.verValue = verValue;
    }

    /** A copy of this one, as the copy constructor makes it. */
    @Override
    public MosaicInfo clone() {
        return new MosaicInfo(this);
    }

    public MosaicInfo(MosaicInfo other) {
        if (other != null) {
            horValue = other.horValue;
            verValue = other.verValue;
        }
    }
}
