package com.selvanex.moblie.component.feedback.event;

import com.selvanex.moblie.component.feedback.FeedbackCore;
import com.selvanex.moblie.component.feedback.FeedbackItem;

import java.util.HashMap;

/**
 * Sends the feedback module's analytics events through the app's callbacks. Events are dropped
 * while the module has no provider.
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public final void logEvent(String event, HashMap<String, String> params) {
        FeedbackItem callbacks = FeedbackCore.Companion.getInstance().getConfig();
        if (callbacks != null) {
            callbacks.onEvent(event, params == null ? new HashMap<String, String>() : params);
        }
    }
}
