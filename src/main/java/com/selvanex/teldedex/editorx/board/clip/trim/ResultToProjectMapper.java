/*
 * RxJava map step that turns the trigger value into the loaded workspace project by calling into
 * the board.
 */
package com.selvanex.teldedex.editorx.board.clip.trim;

import io.reactivex.functions.Function;


class ResultToProjectMapper implements Function {
    private final ImageTrimBoard board;

    public ResultToProjectMapper(ImageTrimBoard owner) {
        board = owner;
    }

    @Override
    public Object apply(Object flag) {
        return ImageTrimBoard.loadProjectOf(board, (Boolean) flag);
    }
}
