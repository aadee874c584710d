package com.selvanex.teldedex.editorx.board.clip.speed;

/**
 * Callback of the speed panel to the clip speed board.
 */
public interface PanelCallback {

    void pausePlayer();

    void seekTo(int progress);

    /** Plays the clip at the speed; applySameSpeedClips is the keep-tone checkbox state. */
    void previewSpeed(float speed, boolean keepTone, boolean applySameSpeedClips);

    void onConfirm();
}
