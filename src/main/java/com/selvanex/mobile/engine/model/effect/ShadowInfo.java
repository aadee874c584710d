package com.selvanex.mobile.engine.model.effect;

/** A text shadow: on/off, colour, blur and offset. */
public class ShadowInfo {
    private boolean bEnableShadow;
    private int mShadowColor;
    private float mShadowBlurRadius;
    private float mShadowXShift;
    private float mShadowYShift;

    public ShadowInfo() {
    }

    public ShadowInfo(ShadowInfo other) {
        if (other != null) {
            bEnableShadow = other.bEnableShadow;
            mShadowColor = other.mShadowColor;
            mShadowBlurRadius = other.mShadowBlurRadius;
            mShadowXShift = other.mShadowXShift;
            mShadowYShift = other.mShadowYShift;
        }
    }

    public boolean isbEnableShadow() {
        return bEnableShadow;
    }

    public void setbEnableShadow(boolean enable) {
        this.bEnableShadow = enable;
    }

    public int getmShadowColor() {
        return mShadowColor;
    }

    public void setmShadowColor(int color) {
        this.mShadowColor = color;
    }

    public float getmShadowBlurRadius() {
        return mShadowBlurRadius;
    }

    public void setmShadowBlurRadius(float radius) {
        this.mShadowBlurRadius = radius;
    }

    public float getmShadowXShift() {
        return mShadowXShift;
    }

    public void setmShadowXShift(float shift) {
        this.mShadowXShift = shift;
    }

    public float getmShadowYShift() {
        return mShadowYShift;
    }

    public void setmShadowYShift(float shift) {
        this.mShadowYShift = shift;
    }
}
