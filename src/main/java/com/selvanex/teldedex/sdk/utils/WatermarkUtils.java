package com.selvanex.teldedex.sdk.utils;

import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;

/**
 * The per-project watermark stamp: the time an export without the watermark was made, or 0 when
 * the export carried the watermark.
 */
public class WatermarkUtils {

    /** The stamp to store after an export with these params. */
    public static Long getWatermarkValue(VideoExportParamsModel model, String language) {
        if (model == null || model.bShowWaterMark) {
            return 0L;
        }
        return System.currentTimeMillis();
    }

    /** True while a stored stamp of an export without watermark is still in force. */
    public static boolean isWatermarkValid(long stamp) {
        return stamp > 0 && !TimeUtils.isExpired(stamp);
    }
}
