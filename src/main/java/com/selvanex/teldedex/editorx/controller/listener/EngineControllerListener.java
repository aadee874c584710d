package com.selvanex.teldedex.editorx.controller.listener;

import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.teldedex.editorx.controller.observer.core.PriorityObserver;

/**
 * Told by the EngineController when its project is ready and when it is released. Listeners
 * with a higher priority hear first.
 */
public abstract class EngineControllerListener extends PriorityObserver {

    public EngineControllerListener() {
        super();
    }

    public EngineControllerListener(int priority) {
        super(priority);
    }

    public abstract void onProjectReady(EngineProject project);

    /** The project is released; isClose is true when it is closed for good. */
    public void onProjectRelease(boolean isClose) {
    }

    /** A project load started (true) or ended (false). */
    public void onLoadingChanged(boolean loading) {
    }

    /** A project load ended: success is false when the project could not be opened. */
    public void onLoadResult(boolean success) {
    }
}
