package com.selvanex.teldedex.editor.stats;

import android.content.Context;

import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics events of a GIF export with its GIF settings.
 */
public final class GifExportEventReporter {

    private GifExportEventReporter() {
    }

    public static void reportGifEvent(Context context, VideoExportParamsModel exportParams, String eventId) {
        HashMap<String, String> params = new HashMap<>();
        if (exportParams != null && exportParams.gifParam != null) {
            params.put("gif", exportParams.gifParam.toString());
        }
        Analytics.logEvent(context, eventId, params);
    }
}
