package com.selvanex.mobile.engine.model.effect;

/** One effect parameter: its ID and value. */
public class EffectPropData implements Cloneable {
    public int mID;
    public int mValue;

    public EffectPropData() {
    }

    public EffectPropData(int id, int value) {
        this.mID = id;
        this.mValue = value;
    }

    @Override
    public EffectPropData clone() {
        return new EffectPropData(this);
    }

    public EffectPropData(EffectPropData other) {
        if (other != null) {
            mID = other.mID;
            mValue = other.mValue;
        }
    }
}
