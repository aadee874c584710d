/*
 * Passes every finished engine task to ClipRatioBoard.onEngineEvent for the board given at
 * construction, which acts only on successful ones.
 */
package com.selvanex.teldedex.editorx.board.clip.ratio;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class RatioEngineListener implements ProjectEventListener {
    private final ClipRatioBoard board;

    public RatioEngineListener(ClipRatioBoard board) {
        this.board = board;
    }

    @Override
    public void onTaskFinished(BaseTask baseTask) {
        ClipRatioBoard.onEngineEvent(board, baseTask);
    }
}
