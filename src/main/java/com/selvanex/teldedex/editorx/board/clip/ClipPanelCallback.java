package com.selvanex.teldedex.editorx.board.clip;

/**
 * Callback of a clip editing panel to the board that shows it.
 */
public interface ClipPanelCallback {

    /** The user confirmed the panel's edit (the apply or done button). */
    void onApply();
}
