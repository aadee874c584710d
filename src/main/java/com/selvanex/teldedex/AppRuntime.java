package com.selvanex.teldedex;

import android.app.Activity;
import android.content.Intent;

/** App-wide runtime services; its navigator returns to the home screen. */
public final class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();
    private final Navigator navigator = new Navigator();

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public static final class Navigator {
        /** Opens the home screen; with clearTop the screens above it close. The home has one page, so tab is not read. */
        public void navigate(Activity from, boolean clearTop, int tab) {
            Intent intent = new Intent(from, MainActivity.class);
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            from.startActivity(intent);
        }
    }
}
