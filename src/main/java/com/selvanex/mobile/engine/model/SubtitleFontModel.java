package com.selvanex.mobile.engine.model;

/** Font sizes and bubble widths of a subtitle, for scaling its text. */
public class SubtitleFontModel {
    public int currentSize;
    public int originSize;
    public int initFontSize;
    public int minFontSize;
    public int maxFontSize;
    public int initWidth;
    public int initHeight;
    public int minWidth;
    public int maxWidth;

    public SubtitleFontModel() {
    }

    public SubtitleFontModel(SubtitleFontModel o) {
        if (o != null) {
            currentSize = o.currentSize;
            originSize = o.originSize;
            initFontSize = o.initFontSize;
            minFontSize = o.minFontSize;
            maxFontSize = o.maxFontSize;
            initWidth = o.initWidth;
            initHeight = o.initHeight;
            minWidth = o.minWidth;
            maxWidth = o.maxWidth;
        }
    }
}
