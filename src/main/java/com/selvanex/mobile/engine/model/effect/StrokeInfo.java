package com.selvanex.mobile.engine.model.effect;

/** A text outline: colour and width (percent of the text size). */
public class StrokeInfo {
    public int strokeColor;
    public float strokeWPersent;

    public StrokeInfo() {
    }

    public StrokeInfo(StrokeInfo other) {
        if (other != null) {
            strokeColor = other.strokeColor;
            strokeWPersent = other.strokeWPersent;
        }
    }
}
