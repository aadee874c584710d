package com.selvanex.teldedex.editor.toolmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;

import io.reactivex.ObservableEmitter;

/**
 * Broadcast receiver that updates the project once applying a theme
 * has finished (success or failure), then completes the MV start up flow.
 */
class ThemeApplyReceiver extends BroadcastReceiver {

    final MvImportSubscriber subscriber;
    final ObservableEmitter emitter;

    public ThemeApplyReceiver(MvImportSubscriber subscriber, ObservableEmitter u) {
        this.subscriber = subscriber;
        this.emitter = u;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        EffectProjectMgr projectManager = EffectProjectMgr.getInstance();
        projectManager.update(true, null, projectManager.resolveIndex(projectManager.currentProject));
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        emitter.onNext(true);
    }
}
