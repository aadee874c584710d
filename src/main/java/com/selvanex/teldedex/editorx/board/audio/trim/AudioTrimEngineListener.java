/*
 * Forwards each finished engine task to the board's onEngineEvent, letting the board add or remove
 * this listener like any other project listener.
 */
package com.selvanex.teldedex.editorx.board.audio.trim;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class AudioTrimEngineListener implements ProjectEventListener {
    private final AudioTrimBoard board;

    public AudioTrimEngineListener(AudioTrimBoard board) {
        this.board = board;
    }

    @Override
    public void onTaskFinished(BaseTask task) {
        board.onEngineEvent(task);
    }
}
