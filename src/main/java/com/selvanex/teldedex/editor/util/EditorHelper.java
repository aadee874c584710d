package com.selvanex.teldedex.editor.util;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/** Editor-side helpers of the gallery. */
public final class EditorHelper {

    private EditorHelper() {
    }

    /** Reports a picked file the engine cannot import, with its duration and codec formats. */
    public static void reportUnsupportedFile(Context context, int duration, int videoFormat, int audioFormat) {
        HashMap<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(duration));
        params.put("video_format", String.valueOf(videoFormat));
        params.put("audio_format", String.valueOf(audioFormat));
        Analytics.logEvent(context, "Gallery_Unsupported_File", params);
    }
}
