package com.selvanex.teldedex.editorx.controller.intent;

import com.selvanex.mobile.engine.project.playback.DisplayView;
import com.selvanex.teldedex.editorx.controller.base.ControllerBase;
import com.selvanex.teldedex.editorx.controller.clip.ClipController;
import com.selvanex.teldedex.editorx.player.EditorPlayerView;

/**
 * The player controller as the other controllers see it: the preview view and the cover and
 * timeline snapshots laid over it.
 */
public interface PlayerController2 extends ControllerBase {

    /** Shows the current frame as the cover and a snapshot of the timeline; the callback gets the result. */
    void updateCover(ClipController.Callback callback);

    DisplayView getProject();

    EditorPlayerView getPlayerView();

    void hideCoverAndOverlay();

    /** Shows the cover image over the preview. */
    void showCover(ClipController.CoverType coverType);

    void updatePlayerHeight(int screenHeight, int bottomMargin);
}
