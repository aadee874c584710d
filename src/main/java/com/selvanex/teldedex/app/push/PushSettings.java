package com.selvanex.teldedex.app.push;

import androidx.core.app.NotificationManagerCompat;

import com.selvanex.mobile.component.utils.AppContext;

/**
 * The user's notification setting for the app.
 */
public final class PushSettings {
    private static final PushSettings INSTANCE = new PushSettings();

    private PushSettings() {
    }

    public static PushSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the system lets the app post notifications.
     */
    public boolean isEnabled() {
        return AppContext.getContext() != null
                && NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled();
    }
}
