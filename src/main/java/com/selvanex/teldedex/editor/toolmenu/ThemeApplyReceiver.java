package com.selvanex.teldedex.editor.toolmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;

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
        EffectProjectMgr projectManager = EffectProjectMgr.getInstance();
        projectManager.update(true, null, projectManager.resolveIndex(projectManager.currentProject));
        LocalBroadcasts.getInstance(context).unregister(this);
        emitter.a(true);
    }
}
