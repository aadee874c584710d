package com.selvanex.teldedex.templatex.ui.controller;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleOwner;
import unnamed.MethodCallLogger;

/**
 * Routes lifecycle events to the controller's annotated pause and resume methods.
 */
public class ThemeDetailViewController_LifecycleAdapter implements GeneratedAdapter {
    final ThemeDetailViewController mReceiver;

    public ThemeDetailViewController_LifecycleAdapter(ThemeDetailViewController provider) {
        this.mReceiver = provider;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallLogger logger) {
        boolean hasLogger = logger != null;
        // ON_ANY dispatches are ignored because the controller has no handler for them.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // With no logger the call always runs; with one, the logger decides.
            if (!hasLogger || logger.isCallAllowed("onPause", 1)) {
                this.mReceiver.onPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.isCallAllowed("onResume", 1)) {
                this.mReceiver.onResume();
            }
            return;
        }
    }
}
