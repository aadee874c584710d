package com.selvanex.teldedex.supertimeline.callback;

/**
 * Moves the play position of the timeline (ms).
 */
public interface ProgressApi {

    /** Stops a fling of the timeline. */
    void abortScroll();

    /** Jumps to the position at once. */
    void setProgress(long position);

    /** Scrolls to the position in a short animation; extra is handed back when it ends. */
    void smoothSeekProgress(long position, Object extra);

    /** Width in pixels of the whole timeline at the current zoom. */
    float getTotalWidth();
}
