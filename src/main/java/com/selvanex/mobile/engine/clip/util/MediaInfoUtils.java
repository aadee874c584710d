package com.selvanex.mobile.engine.clip.util;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.entity.VeMSize;

import teldedex.engine.base.QUtils;
import teldedex.engine.base.QVideoInfo;

/** Media info of files, as the engine reads it. */
public class MediaInfoUtils {
    public static QVideoInfo getMediaInfo(String path) {
        return QUtils.getVideoInfo(EngineHolder.getEngine(), path);
    }

    /** The video's width and height; 0x0 when the file cannot be read. */
    public static VeMSize getVideoSize(String path) {
        QVideoInfo info = getMediaInfo(path);
        return info == null ? new VeMSize(0, 0) : new VeMSize(info.get(QVideoInfo.FORMAT_WIDTH), info.get(QVideoInfo.FORMAT_HEIGHT));
    }
}
