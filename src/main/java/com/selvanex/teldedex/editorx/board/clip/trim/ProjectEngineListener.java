/*
 * Forwards each finished engine task from the workspace project to the board, which resets
 * playback after a successful trim.
 */
package com.selvanex.teldedex.editorx.board.clip.trim;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class ProjectEngineListener implements ProjectEventListener
{
    private final ImageTrimBoard board;

    public ProjectEngineListener(ImageTrimBoard owner) {
        board = owner;
    }

    @Override
    public void onTaskFinished(BaseTask task) {
        ImageTrimBoard.onEngineResultOf(board, task);
    }
}
