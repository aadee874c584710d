package com.selvanex.teldedex.editorx.board.audio.base;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.Collections;

/**
 * Usage events of the audio board's entries (music, sound effects, original sound, mute...).
 */
class UsageTracker {

    private UsageTracker() {
    }

    static void trackEvent(Context context, String entry) {
        Analytics.onKVEvent(context, "Audio_Board_Click", Collections.singletonMap("entry", entry));
    }
}
