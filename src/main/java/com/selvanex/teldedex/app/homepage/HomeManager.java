/*
 * Holds one shared instance, created by the nested holder class the first time it is requested,
 * that hands queued pop tasks on to a priority scheduler.
 */
package com.selvanex.teldedex.app.homepage;

import com.selvanex.priority.queue.QueuedTask;
import com.selvanex.priority.queue.PriorityScheduler;

public class HomeManager {

    private PriorityScheduler delegate;
    private boolean initialized = false;

    private HomeManager() {

    }


    public static HomeManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * When no scheduler is set, the task is dropped silently and never queued.
     */
    public void show(QueuedTask popAction) {
        if (delegate == null) {
            return;
        }

        delegate.submit(popAction);
    }

    public static class InstanceHolder {

        private final static HomeManager INSTANCE = new HomeManager();

        public static HomeManager getInstance() {
            return INSTANCE;
        }

    }
}
