package com.selvanex.mobile.engine.project.playback;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listeners kept in the order they were added, each once. A newly registered listener is told
 * the current state at once through notifyListener, which subclasses override.
 */
public class ListenerSet<T> implements Iterable<T> {
    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    /** Tells one listener the current state; nothing by default. */
    public void notifyListener(T listener) {
    }

    public boolean add(T listener) {
        return listener != null && listeners.add(listener);
    }

    public void register(T listener) {
        if (add(listener)) {
            notifyListener(listener);
        }
    }

    public boolean remove(T listener) {
        return listeners.remove(listener);
    }

    public void unregister(T listener) {
        remove(listener);
    }

    public void clear() {
        listeners.clear();
    }

    public void release() {
        listeners.clear();
    }

    public int size() {
        return listeners.size();
    }

    @Override
    public Iterator<T> iterator() {
        return listeners.iterator();
    }
}
