package com.selvanex.mobile.engine.clip.util;

import com.selvanex.mobile.engine.model.VideoInfo;

import teldedex.engine.base.QVideoInfo;

/** A video file's frame size and duration. */
public class VideoInfoUtils {
    /** 0x0 and 0 ms when the file cannot be read. */
    public static VideoInfo getVideoInfo(String path) {
        QVideoInfo info = MediaInfoUtils.getMediaInfo(path);
        if (info == null) {
            return new VideoInfo(0, 0, 0);
        }
        return new VideoInfo(info.get(QVideoInfo.FORMAT_WIDTH), info.get(QVideoInfo.FORMAT_HEIGHT), info.get(QVideoInfo.FORMAT_DURATION));
    }
}
