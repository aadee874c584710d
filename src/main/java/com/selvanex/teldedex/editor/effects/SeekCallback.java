package com.selvanex.teldedex.editor.effects;

/**
 * Told when the user starts and stops dragging the preview's seek bar.
 */
public interface SeekCallback {
    void onSeekStarted();

    void onSeekFinished();
}
