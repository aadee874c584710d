/*
 * Relays each finished engine task from the project's events to
 * TransitionController.onEngineEvent, which decides whether the task belongs to the transition
 * being edited.
 */
package com.selvanex.teldedex.editorx.board.clip.theme;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class TransitionEngineListener implements ProjectEventListener {
    private final TransitionController controller;

    public TransitionEngineListener(TransitionController controller) {
        this.controller = controller;
    }

    @Override
    public void onTaskFinished(BaseTask task) {
        controller.onEngineEvent(task);
    }
}
