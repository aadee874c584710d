/*
 * Relays each finished engine task from the project event stream to the AudioBoardHost given at
 * construction, through its dispatchEvent method.
 */
package com.selvanex.teldedex.editorx.board.audio.base;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class EngineCallbackAdapter implements ProjectEventListener {
    private final AudioBoardHost owner;

    public EngineCallbackAdapter(AudioBoardHost host) { owner = host; }

    @Override
    public void onTaskFinished(BaseTask task) {
        owner.dispatchEvent(task);
    }
}
