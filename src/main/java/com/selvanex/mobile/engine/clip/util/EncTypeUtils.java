package com.selvanex.mobile.engine.clip.util;

import teldedex.engine.base.QUtils;

/** The encoder type a clip gets from its import format. */
public class EncTypeUtils {
    /** The import format's video codec; 0 when there is no format. */
    public static int getEncType(QUtils.QVideoImportFormat format) {
        return format == null ? 0 : format.mVideoFormat;
    }
}
