package com.selvanex.teldedex.events;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named app events with one listener per name: register, then post delivers to it.
 */
public final class EventManager {
    private static final EventManager INSTANCE = new EventManager();
    private final Map<String, EventHandlers.EventListener> listeners = new ConcurrentHashMap<>();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void register(String event, EventHandlers.EventListener listener) {
        listeners.put(event, listener);
    }

    public void unregister(String event) {
        listeners.remove(event);
    }

    public void post(Context context, String event, int code, Bundle data) {
        EventHandlers.EventListener listener = listeners.get(event);
        if (listener != null) {
            listener.onEvent(context, event, code, data);
        }
    }
}
