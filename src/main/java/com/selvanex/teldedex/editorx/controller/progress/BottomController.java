package com.selvanex.teldedex.editorx.controller.progress;

/**
 * The mini play bar under the preview: a play button and a thin progress bar that can be dragged.
 */
public interface BottomController {

    /** Replaces the built-in play/pause toggle of the play button. */
    interface RecordCallback {
        void onPlayClick();
    }

    /** Drags of the bar, with the progress under the finger. */
    interface Listener {
        void onStartTrackingTouch(int progress);

        void onProgressChanged(int progress);

        void onStopTrackingTouch(int progress);
    }

    void setCallback(RecordCallback recordCallback);

    /** Hides (or shows) the touch area and the bar. */
    void setHidden(boolean hidden);

    void setTouchHidden(boolean hidden);

    /** True shows the bar and the play tip, false makes them invisible. */
    void setTipVisible(boolean visible);

    void setVisible(boolean visible);

    /** While a board is open and low, the bar is its mini timeline: a drag on it seeks. */
    void setMiniTimelineShow(boolean show);

    /** A board's mini mode is its mini timeline shown. */
    default void setMiniMode(boolean mini) {
        setMiniTimelineShow(mini);
    }
}
