package com.selvanex.teldedex.editorx.controller.clip;

import android.graphics.Bitmap;
import android.view.View;

import com.selvanex.teldedex.editorx.player.EditorPlayerView;

/**
 * The cover tools of the board controller: the cover editor borrows the player and the timeline
 * views and sets the project cover from a frame or an image.
 */
public interface ClipController {

    /** Where a cover comes from. */
    enum CoverType {
        FRAME,
        IMAGE
    }

    /** Told whether a cover capture worked. */
    interface Callback {
        void onResult(boolean success);
    }

    void hideCover();

    void showCover(CoverType coverType);

    /** Uses the frame at the position (ms) as cover. */
    void setCoverPosition(long position, boolean isCover);

    /** Uses the bitmap as cover. */
    void setCoverBitmap(boolean isCover, Bitmap bitmap);

    View getTimelineView();

    EditorPlayerView getPlayerView();

    /** The borrowed views went back to their places. */
    default void onViewsRestored() {
    }
}
