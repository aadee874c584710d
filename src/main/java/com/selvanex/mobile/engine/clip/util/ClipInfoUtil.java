package com.selvanex.mobile.engine.clip.util;

import com.selvanex.mobile.engine.model.VideoInfo;

import teldedex.engine.base.QUtils;

/** Facts about an imported clip: its encoder type and video info. */
public class ClipInfoUtil {
    public static int getEncType(QUtils.QVideoImportFormat format) {
        return EncTypeUtils.getEncType(format);
    }

    public static com.selvanex.mobile.engine.entity.VeMSize getVideoSize(String path) {
        return MediaInfoUtils.getVideoSize(path);
    }

    public static VideoInfo getVideoInfo(String path) {
        return VideoInfoUtils.getVideoInfo(path);
    }
}
