package com.selvanex.teldedex.editorx.board;

import com.selvanex.teldedex.router.editor.studio.BoardType;

/**
 * Opens, closes and addresses the editor boards (implemented by TabStateHelper).
 */
public interface BoardController2 {

    /** The board on show. */
    BoardType getCurrentType();

    /** The board of the type, or null when it was not created. */
    BaseBoard getBoard(BoardType boardType);

    void close(BoardType type);

    /** Opens the board of the type; arg is handed to the board. */
    void toTab(BoardType type, Object arg);

    /** Sends an event to the board of boardType; true when that board exists. */
    boolean dispatch(BoardType boardType, BoardType eventType, Object arg);

    /** Closes the board of the type (the same as close). */
    void setBoardType(BoardType type);

    /** Runs the resume of the board of the type again, so it reloads what it shows. */
    void refreshBoard(BoardType type);

    /** Tells the board of boardType which board it returns to, with the argument for it. */
    void bindReturnBoard(BoardType boardType, BoardType returnType, Object arg);
}
