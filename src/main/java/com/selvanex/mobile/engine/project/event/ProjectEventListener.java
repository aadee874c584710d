package com.selvanex.mobile.engine.project.event;

import com.selvanex.mobile.engine.work.BaseTask;

/** Told when an edit task of the project has finished. */
public interface ProjectEventListener {
    void onTaskFinished(BaseTask task);
}
