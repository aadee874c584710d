/*
 * Passes each engine task that finishes in the project on to BoardController.handleEngineOperate,
 * so the board can react to the engine's work.
 */
package com.selvanex.teldedex.editorx.controller;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class BoardProjectListener implements ProjectEventListener {

    private final BoardController boardController;

    public BoardProjectListener(BoardController boardController) {
        this.boardController = boardController;
    }

    @Override
    public void onTaskFinished(BaseTask baseTask) {
        boardController.handleEngineOperate(baseTask);
    }

}
