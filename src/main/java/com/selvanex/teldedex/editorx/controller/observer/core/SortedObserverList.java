/*
 * Keeps an Android Observable's observers sorted by descending priority, so code that walks the
 * live list from getObservers meets higher priorities first. The base register and unregister
 * calls are routed through addObserver and removeObserver, which skip duplicates and absent
 * observers.
 */
package com.selvanex.teldedex.editorx.controller.observer.core;

import android.database.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SortedObserverList<T extends PriorityObserver> extends Observable {
    public ArrayList<T> getObservers() {
        return this.mObservers;
    }

    public void addObserver(T t) {
        // Adding an observer that is already present does not register it twice, but the list is
        // still re-sorted.
        if (!containsObserver(t)) {
            super.registerObserver(t);
        }
        // Keeps observers ordered by descending priority
        Collections.sort(this.mObservers, new Comparator<T>() {
            @Override
            public int compare(T t1, T t2) {
                // compare(5, 2) returns 2 - 5 = -3, so priority 5 sorts before priority 2.
                return t2.getPriority() - t1.getPriority();
            }
        });
    }

    private boolean containsObserver(T t) {
        return this.mObservers.contains(t);
    }

    public void removeObserver(T t) {
        if (containsObserver(t)) {
            super.unregisterObserver(t);
        }
    }

    @Override
    public void registerObserver(Object t) {
        addObserver((T) t);
    }

    @Override
    public void unregisterObserver(Object t) {
        removeObserver((T) t);
    }
}
