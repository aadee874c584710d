/*
 * ProjectEventListener adapter. Each onTaskFinished callback hands the finished BaseTask to
 * handleProjectTask on the SubtitleOpView2 captured when the listener was created.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

class SubtitleOpView2ProjectListener implements ProjectEventListener {
    private final SubtitleOpView2 opView;

    public SubtitleOpView2ProjectListener(SubtitleOpView2 subtitleOpView2) {
        this.opView = subtitleOpView2;
    }

    @Override
    public void onTaskFinished(BaseTask baseTask) {
        this.opView.handleProjectTask(baseTask);
    }
}
