/*
 * Holds the inputs for one timeline clip's thumbnail and picks a bitmap pool mode from the file
 * extension of the passed path. .gif and .webp map to Gif, common still-image extensions map to
 * Pic, and anything else, including no extension, stays Video.
 */
package com.bradalio.gallery.widget.kit.supertimeline.thumbnail.model;

import android.text.TextUtils;

import unnamed.TimelineBean;

public class TimeLineBeanData {
    public String filePath;
    public String engineId;
    public TimelineBean.SelectType selectType;

    public int clipType;
    public BitMapPoolMode bitMapPoolMode;

    public TimeLineBeanData(String filePath, String engineId, TimelineBean.SelectType selectType, int clipType) {
        this.engineId = engineId;
        this.selectType = selectType;
        this.clipType = clipType;
        // Clip type 2 takes its path from the engine id
        if (clipType == 2) {
            this.filePath = engineId;
        } else {
            this.filePath = filePath;
        }
        bitMapPoolMode = BitMapPoolMode.Video;
        // The extension comes from the filePath argument, not the field, so for clip type 2 the
        // pool mode still follows the passed path rather than the engine id.
        String ext = getFileExtFromAbPath(filePath);
        if (!TextUtils.isEmpty(ext)) {
            if (!ext.equalsIgnoreCase(".gif") && !ext.equalsIgnoreCase(".webp")) {
                if (ext.equalsIgnoreCase(".jpeg") || ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".tif") || ext.equalsIgnoreCase(".tiff") || ext.equalsIgnoreCase(".bmp")) {
                    bitMapPoolMode = BitMapPoolMode.Pic;
                }
                return;
            }
            bitMapPoolMode = BitMapPoolMode.Gif;
        }
    }

    private static String getFileExtFromAbPath(String abPath) {
        if (TextUtils.isEmpty(abPath)) {
            return "";
        } else {
            try {
                int index = abPath.lastIndexOf('.');
                // index > 0 rejects a leading dot, so ".png" gives "" and stays Video. "a/b.PNG"
                // gives ".PNG", which matches case-insensitively. "/d.x/file" gives ".x/file",
                // which matches nothing.
                if (index > 0) {
                    return abPath.substring(index);
                }
            } catch (Throwable ignored) {
            }

            return "";
        }
    }
}
