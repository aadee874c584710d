package com.selvanex.teldedex.editorx.controller.observer.core;

/**
 * An observer of a SortedObserverList: the list calls observers with a higher priority first.
 */
public abstract class PriorityObserver {
    private final int priority;

    public PriorityObserver() {
        this(0);
    }

    public PriorityObserver(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    /** Names the observer in logs: its class and its priority. */
    public String getTag() {
        return getClass().getName() + "@" + priority;
    }
}
