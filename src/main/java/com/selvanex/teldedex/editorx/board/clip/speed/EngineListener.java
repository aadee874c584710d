/*
 * Relays finished engine tasks to the owning ClipSpeedBoard via dispatchTaskDone; the board
 * registers this listener on its clip workspace to reset playback after speed operations.
 */
package com.selvanex.teldedex.editorx.board.clip.speed;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class EngineListener implements ProjectEventListener {

    private final ClipSpeedBoard owner;

    public EngineListener(ClipSpeedBoard owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFinished(BaseTask task) {
        ClipSpeedBoard.dispatchTaskDone(owner, task);
    }
}
