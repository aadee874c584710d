/*
 * Keeps the registered config observers and calls each one with a change type and config string
 * when a change is reported.
 */
package com.selvanex.teldedex.config;

import com.selvanex.teldedex.router.app.config.AppConfigObserver;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

class AppConfigNotifier {
    /**
     * Copy-on-write lets notifyChange loop over a snapshot, so an observer added mid-notification
     * is not called in that pass.
     */
    private CopyOnWriteArrayList<AppConfigObserver> observers = new CopyOnWriteArrayList<>();

    public void notifyChange(int type, String config) {
        for (AppConfigObserver observer : this.observers) {
            observer.onChange(type, config);
        }
    }

    public void addObserver(AppConfigObserver appConfigObserver) {
        Objects.requireNonNull(appConfigObserver);
        // Repeats by equals are skipped; a null observer throws above.
        if (!this.observers.contains(appConfigObserver)) {
            this.observers.add(appConfigObserver);
        }
    }

    public AppConfigNotifier() {}
}
