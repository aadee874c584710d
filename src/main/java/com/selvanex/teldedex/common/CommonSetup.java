package com.selvanex.teldedex.common;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Sets up the shared event bus of the modules: events that nobody subscribes to are dropped
 * quietly instead of being logged and re-posted as NoSubscriberEvent.
 */
public final class CommonSetup {
    private CommonSetup() {
    }

    public static void init(Context context) {
        try {
            EventBus.builder()
                    .logNoSubscriberMessages(false)
                    .sendNoSubscriberEvent(false)
                    .installDefaultEventBus();
        } catch (EventBusException e) {
            // The default bus was already created (a second init); it stays as it is.
            AppLog.log("CommonSetup: " + e.getMessage());
        }
    }
}
