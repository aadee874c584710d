package com.selvanex.teldedex.editorx.board.clip.trim;

import d.d.d.g_2;

/**
 * Turns the trigger value into the trim project. The flag's value is ignored.
 */
class ResultToProjectMapper implements g_2 {
    private final ImageTrimBoard board;

    public ResultToProjectMapper(ImageTrimBoard owner) {
        board = owner;
    }

    @Override
    public Object apply(Object flag) {
        return ImageTrimBoard.loadProjectOf(board, (Boolean) flag);
    }
}
