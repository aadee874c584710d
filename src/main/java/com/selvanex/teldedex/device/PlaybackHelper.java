package com.selvanex.teldedex.device;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.WindowManager;

/** Readies the device before the editor plays: other audio pauses and the screen stays on. */
public final class PlaybackHelper {

    private PlaybackHelper() {
    }

    public static void beforePlay(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
