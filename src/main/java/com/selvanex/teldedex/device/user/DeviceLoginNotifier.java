/*
 * Fans an integer change type out to registered login observers; the copy-on-write list lets
 * notification iterate a snapshot while observers are added, a null observer throws, and a
 * repeated observer is skipped.
 */
package com.selvanex.teldedex.device.user;

import com.selvanex.teldedex.router.app.device.DeviceLoginObserver;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

class DeviceLoginNotifier {

    private CopyOnWriteArrayList<DeviceLoginObserver> observers = new CopyOnWriteArrayList<>();

    public void notifyChange(int type) {
        for (DeviceLoginObserver observer : observers) {
            observer.onChange(type);
        }
    }

    public void addObserver(DeviceLoginObserver observer) {
        Objects.requireNonNull(observer);
        if (observers.contains(observer)) {
            return;
        }
        observers.addIfAbsent(observer);
    }
}
