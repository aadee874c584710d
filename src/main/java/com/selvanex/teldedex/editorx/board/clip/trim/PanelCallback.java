package com.selvanex.teldedex.editorx.board.clip.trim;

/**
 * Callback of the image duration panel to the image trim board.
 */
public interface PanelCallback {

    void pause();

    void seekTo(int progress);

    /** Applies a new duration (ms) to the trim project; locked applies it to all images. */
    void seekProject(int duration, boolean locked);

    void commitTrim();
}
