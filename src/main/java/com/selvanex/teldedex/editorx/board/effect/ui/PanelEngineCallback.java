/*
 * Forwards every finished engine task from the ProjectEventListener callback to the owning
 * BaseEffectBoardView's handleEngineEvent, holding only that panel reference.
 */
package com.selvanex.teldedex.editorx.board.effect.ui;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class PanelEngineCallback implements ProjectEventListener {

    private final BaseEffectBoardView panel;

    public PanelEngineCallback(BaseEffectBoardView panel) {
        this.panel = panel;
    }

    @Override
    public void onTaskFinished(BaseTask baseTask) {
        panel.handleEngineEvent(baseTask);
    }
}
