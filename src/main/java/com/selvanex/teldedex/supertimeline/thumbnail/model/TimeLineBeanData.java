package com.selvanex.teldedex.supertimeline.thumbnail.model;

import android.text.TextUtils;

import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;

/**
 * What the thumbnail cache needs to know of a timeline item: its file, its engine id, its kind and
 * how its frames are taken. clipType is 1 for the ending clip (default bitmap), 2 for a PIP scene
 * (whose file is named by its engine id) and 0 otherwise.
 */
public class TimeLineBeanData {
    public String filePath;
    public String engineId;
    public TimelineItem2.SelectType selectType;
    public int clipType;
    public BitMapPoolMode bitMapPoolMode;

    public TimeLineBeanData(String filePath, String engineId, TimelineItem2.SelectType selectType, int clipType) {
        this.engineId = engineId;
        this.selectType = selectType;
        this.clipType = clipType;
        this.filePath = clipType == 2 ? engineId : filePath;
        // The mode follows the extension of the filePath argument; none or an unknown one is Video.
        bitMapPoolMode = BitMapPoolMode.Video;
        String ext = getFileExtFromAbPath(filePath);
        if (ext.equalsIgnoreCase(".gif") || ext.equalsIgnoreCase(".webp")) {
            bitMapPoolMode = BitMapPoolMode.Gif;
        } else if (ext.equalsIgnoreCase(".jpeg") || ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".png")
                || ext.equalsIgnoreCase(".tif") || ext.equalsIgnoreCase(".tiff") || ext.equalsIgnoreCase(".bmp")) {
            bitMapPoolMode = BitMapPoolMode.Pic;
        }
    }

    /** The extension with its dot ("a.PNG" gives ".PNG"); a dot in the first place does not count. */
    private static String getFileExtFromAbPath(String abPath) {
        if (TextUtils.isEmpty(abPath)) {
            return "";
        }
        int index = abPath.lastIndexOf('.');
        return index > 0 ? abPath.substring(index) : "";
    }
}
