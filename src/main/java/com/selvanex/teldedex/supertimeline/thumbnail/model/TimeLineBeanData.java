package com.selvanex.teldedex.supertimeline.thumbnail.model;

import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;

import java.util.Locale;

/**
 * What the thumbnail cache needs to know of a timeline item: its file, its engine id, its kind and
 * how its frames are taken. clipType is 1 for the ending clip (default bitmap), 2 for a PIP scene
 * (no file of its own) and 0 otherwise.
 */
public class TimeLineBeanData {
    public String filePath;
    public String engineId;
    public TimelineItem2.SelectType selectType;
    public int clipType;
    public BitMapPoolMode bitMapPoolMode;

    public TimeLineBeanData(String filePath, String engineId, TimelineItem2.SelectType selectType, int clipType) {
        this.filePath = filePath;
        this.engineId = engineId;
        this.selectType = selectType;
        this.clipType = clipType;
        this.bitMapPoolMode = modeOf(filePath);
    }

    private static BitMapPoolMode modeOf(String filePath) {
        String path = filePath == null ? "" : filePath.toLowerCase(Locale.US);
        if (path.endsWith(".gif") || path.endsWith(".webp")) {
            return BitMapPoolMode.Gif;
        }
        if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".bmp")
                || path.endsWith(".heic")) {
            return BitMapPoolMode.Pic;
        }
        return BitMapPoolMode.Video;
    }
}
