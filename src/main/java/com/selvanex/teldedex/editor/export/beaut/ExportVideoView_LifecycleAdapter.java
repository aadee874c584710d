/*
 * Maps lifecycle events to the held ExportVideoView: ON_DESTROY, ON_PAUSE and ON_RESUME each call
 * the matching onActivity method, and all other events are ignored.
 */
package com.selvanex.teldedex.editor.export.beaut;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ExportVideoView_LifecycleAdapter implements GeneratedAdapter {
    final ExportVideoView mReceiver;

    public ExportVideoView_LifecycleAdapter(ExportVideoView receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver declares no ON_ANY handler, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, the method runs only if approveCall accepts its name and call
            // type 1; without a logger it always runs.
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                mReceiver.onActivityDestroy();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPause", 1)) {
                mReceiver.onActivityPause();
            }
        } else if (event == Lifecycle.Event.ON_RESUME && (!hasLogger || logger.approveCall("onActivityResume", 1))) {
            mReceiver.onActivityResume();
        }
    }
}
