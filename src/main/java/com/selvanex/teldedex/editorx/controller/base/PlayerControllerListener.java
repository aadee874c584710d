package com.selvanex.teldedex.editorx.controller.base;

/**
 * Handed to the boards so that they can make room for their panels: resizes the preview player.
 */
public interface PlayerControllerListener {

    void resizePlayer(int screenHeight, int bottomMargin);
}
