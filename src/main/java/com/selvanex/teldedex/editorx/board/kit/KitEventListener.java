/*
 * Relays each finished engine task to TrimKitBoard.handleEngineEvent through the static
 * forwardEngineEvent, where only a successful, restored EffectPosAction leads to any change.
 */
package com.selvanex.teldedex.editorx.board.kit;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

/**
 * Forwards finished engine tasks to the trim board.
 */
class KitEventListener implements ProjectEventListener {

    private final TrimKitBoard trimBoard;

    public KitEventListener(TrimKitBoard trimBoard) {
        this.trimBoard = trimBoard;
    }

    @Override
    public void onTaskFinished(BaseTask task) {
        trimBoard.forwardEngineEvent(trimBoard, task);
    }
}
