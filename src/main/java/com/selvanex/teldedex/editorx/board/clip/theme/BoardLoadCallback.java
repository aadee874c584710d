package com.selvanex.teldedex.editorx.board.clip.theme;

/**
 * What the transition controller reports to the transition panel while a transition is applied.
 */
interface BoardLoadCallback {

    /** The transition was applied: the loading overlay goes. */
    void onLoadSuccess();

    /** Another edit was undone or redone: the transition board closes. */
    void onLoadStart();

    /** A transition is being applied: the loading overlay shows until it is done. */
    void onLoadFailed();

    /** The transition file now in use, to be focused in the list. */
    void focusTemplate(String path);
}
