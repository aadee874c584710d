package com.selvanex.teldedex.editorx.controller.progress;

/**
 * Takes over the drags on the mini progress bar (progress in ms) from the built-in seeking.
 */
public interface ProgressListener {
    void onTouchStart(int progress);

    void onTouchMove(int progress);

    void onTouchEnd(int progress);
}
