package com.selvanex.teldedex.editor.toolmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvanex.teldedex.sdk.util.project.ProjectManager;

import d.d.u;

import unnamed.LocalBroadcasts;

/**
 * Broadcast receiver that updates the project once applying a theme
 * has finished (success or failure), then completes the MV start up flow.
 */
class ThemeApplyReceiver extends BroadcastReceiver {

    final MvImportSubscriber subscriber;
    final u emitter;

    public ThemeApplyReceiver(MvImportSubscriber subscriber, u u) {
        this.subscriber = subscriber;
        this.emitter = u;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ProjectManager projectManager = ProjectManager.getInstance();
        projectManager.update(true, null, projectManager.resolveIndex(projectManager.currentIndex));
        LocalBroadcasts.getInstance(context).unregister(this);
        emitter.a(true);
    }
}
