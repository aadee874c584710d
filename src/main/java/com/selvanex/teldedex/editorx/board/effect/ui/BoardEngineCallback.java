/*
 * Forwards every finished engine task from the ProjectEventListener callback to the owning
 * EffectBoardView's onEngineOperate, holding nothing but that board reference.
 */
package com.selvanex.teldedex.editorx.board.effect.ui;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class BoardEngineCallback implements ProjectEventListener {

    private final EffectBoardView board;

    public BoardEngineCallback(EffectBoardView board) {
        this.board = board;
    }

    @Override
    public void onTaskFinished(BaseTask baseTask) {
        board.onEngineOperate(baseTask);
    }
}
