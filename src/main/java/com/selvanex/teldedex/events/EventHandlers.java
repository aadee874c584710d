package com.selvanex.teldedex.events;

import android.content.Context;
import android.os.Bundle;

/**
 * Callback types of the named app events (EventManager).
 */
public final class EventHandlers {
    private EventHandlers() {
    }

    public interface EventListener {
        /**
         * @param code the outcome; RemoteEvents.RESULT_OK for a successful request
         */
        void onEvent(Context context, String event, int code, Bundle data);
    }
}
