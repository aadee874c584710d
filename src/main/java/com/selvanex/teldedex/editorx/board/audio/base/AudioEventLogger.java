package com.selvanex.teldedex.editorx.board.audio.base;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.Collections;

/**
 * Usage events of the audio board's buttons.
 */
class AudioEventLogger {

    private AudioEventLogger() {
    }

    /** A button of the background music bar. */
    static void logBgmClick(Context context, String button) {
        Analytics.onKVEvent(context, "Audio_Bgm_Click", Collections.singletonMap("button", button));
    }

    /** A button of the original sound bar. */
    static void logOriginalClick(Context context, String button) {
        Analytics.onKVEvent(context, "Audio_Original_Click", Collections.singletonMap("button", button));
    }
}
