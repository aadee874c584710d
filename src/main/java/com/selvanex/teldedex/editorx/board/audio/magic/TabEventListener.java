/*
 * Relays finished project tasks to the voice-change tab: onTaskFinished passes every task to
 * handleTask, which acts only on tone actions.
 */
package com.selvanex.teldedex.editorx.board.audio.magic;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class TabEventListener implements ProjectEventListener {
    private final OriginalChangeVoiceTab tab;

    public TabEventListener(OriginalChangeVoiceTab tab) {
        this.tab = tab;
    }

    @Override // com.selvanex.mobile.engine.project.event.ProjectEventListener
    public void onTaskFinished(BaseTask task) {
        this.tab.handleTask(task);
    }
}
