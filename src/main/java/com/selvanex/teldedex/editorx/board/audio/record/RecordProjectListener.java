/*
 * Forwards each finished engine task to its AudioRecordBoard's dispatchEvent; the board adds it to
 * the project in onResume and removes it in onDataChanged.
 */
package com.selvanex.teldedex.editorx.board.audio.record;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class RecordProjectListener implements ProjectEventListener {

    private final AudioRecordBoard board;


    public RecordProjectListener(AudioRecordBoard board) {
        this.board = board;

    }


    @Override
    public void onTaskFinished(BaseTask task) {
        board.dispatchEvent(task);
    }
}
