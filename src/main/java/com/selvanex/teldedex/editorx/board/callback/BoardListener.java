package com.selvanex.teldedex.editorx.board.callback;

import com.selvanex.teldedex.router.editor.studio.BoardType;

/**
 * What the audio sub-views (edit, track, denoise, control bar) report to the audio panel that
 * hosts them.
 */
public interface BoardListener {

    /** Shows the panel's sub-view with the id (11 denoise, 12 edit, 13 control bar, 14 track). */
    void onBoardChanged(int panelId);

    /** Opens the editor board of the type. */
    void onBoardTypeClick(BoardType boardType);

    /** An action button with the code was pressed. */
    void onOperationClick(int type);

    /** The fade-in / fade-out switches changed. */
    void onFadeChanged(boolean isFadeIn, boolean isChecked);

    /** The sub-view closes. */
    void onClose();
}
