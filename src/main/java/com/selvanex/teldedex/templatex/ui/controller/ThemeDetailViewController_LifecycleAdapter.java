/*
 * Routes lifecycle events from an owner to ThemeDetailViewController: ON_PAUSE calls onPause,
 * ON_RESUME calls onResume, and every other event is ignored. When a logger is present, each call
 * first needs its approval, keyed by method name and call type 1, so a method already logged for
 * the event is not run again.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ThemeDetailViewController_LifecycleAdapter implements GeneratedAdapter {
    final ThemeDetailViewController mReceiver;

    public ThemeDetailViewController_LifecycleAdapter(ThemeDetailViewController provider) {
        this.mReceiver = provider;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // ON_ANY dispatches are skipped because the receiver declares no ON_ANY method.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                this.mReceiver.onPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                this.mReceiver.onResume();
            }
            return;
        }
    }
}
