package com.selvanex.teldedex.editorx.board.stat;

import com.selvanex.teldedex.common.Analytics;

import java.util.Collections;

/** Events of the editor's boards, reported through Analytics. */
public final class BoardStatistics {

    private BoardStatistics() {
    }

    /** board is the board's name as shown in the event, e.g. "录音". */
    public static void onBoardExit(String board) {
        Analytics.onEvent("VE_Board_Exit", Collections.singletonMap("board", board));
    }
}
