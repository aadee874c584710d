/*
 * Adapts the engine project's task-finished callback to the voice board: each finished task goes
 * to RecordChangeVoiceBoard.applyEngineEvent with the board given at construction.
 */
package com.selvanex.teldedex.editorx.board.audio.magic;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

/**
 * 工程事件监听器：转发给 RecordChangeVoiceBoard
 */
class EngineEventForwarder implements ProjectEventListener {
    private final RecordChangeVoiceBoard board;

    @Override
    public void onTaskFinished(BaseTask baseTask) {
        RecordChangeVoiceBoard.applyEngineEvent(this.board, baseTask);
    }

    public EngineEventForwarder(RecordChangeVoiceBoard board) {
        this.board = board;
    }
}
