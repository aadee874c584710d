package com.selvanex.teldedex.supertimeline.listener;

/**
 * Told when the user scrolls or zooms the timeline, and of the play position it then points at.
 */
public interface ProgressListener {

    void onMoveStart();

    void onMoveEnd();

    void onScaleStart(float scale);

    void onScaleEnd(float scale);

    void onProgress(long progress);

    /** As onProgress, with what moved the timeline. */
    void onProgressWithSource(long progress, Object source);

    void onProgressChanged(long progress, boolean fromUser);

    /** The finger left the timeline. */
    void onRelease();
}
