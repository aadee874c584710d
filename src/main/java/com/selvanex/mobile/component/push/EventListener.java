package com.selvanex.mobile.component.push;

import java.util.HashMap;

/**
 * Receives the push module's statistics events.
 */
public interface EventListener {
    void onEvent(String eventId, HashMap event);
}
