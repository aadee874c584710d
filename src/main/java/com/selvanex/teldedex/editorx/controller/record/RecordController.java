package com.selvanex.teldedex.editorx.controller.record;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the interrupt callback of a running voice recording. While a callback is set, the
 * controller holds audio focus; losing it (a call, another app starting playback) interrupts the
 * recording through the callback.
 */
public class RecordController {

    public interface InterruptCallback {
        void onInterrupt();
    }

    private final AudioManager audioManager;
    private InterruptCallback interruptCallback;

    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        if (focusChange < 0 && interruptCallback != null) {
            interruptCallback.onInterrupt();
        }
    };

    public RecordController(Context context) {
        audioManager = context == null ? null
                : (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * A non-null callback starts listening for interruptions, null stops it.
     */
    public void setInterruptCallback(InterruptCallback callback) {
        interruptCallback = callback;
        if (audioManager == null) {
            return;
        }
        if (callback != null) {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            audioManager.abandonAudioFocus(focusListener);
        }
    }
}
