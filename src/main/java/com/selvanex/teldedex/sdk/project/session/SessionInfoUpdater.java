package com.selvanex.teldedex.sdk.project.session;

import android.content.Context;

import com.selvanex.teldedex.sdk.editor.session.SessionInfo;

import teldedex.engine.storyboard.QStoryboard;

/** Brings the session info in line with the storyboard after a change (e.g. a new theme). */
public class SessionInfoUpdater {

    public static void update(QStoryboard storyboard, SessionInfo sessionInfo, Context context) {
        if (storyboard == null || sessionInfo == null) {
            return;
        }
        sessionInfo.setDuration(storyboard.getDuration());
        sessionInfo.setClipCount(storyboard.getClipCount());
    }
}
