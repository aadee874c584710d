package com.selvanex.teldedex.editor.service;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;

import io.reactivex.schedulers.Schedulers;

/**
 * Storyboard work of the legacy editor that runs off the main thread.
 */
public final class StoryboardOpService {

    private StoryboardOpService() {
    }

    /** Saves the project at prjUrl when it is the open one. */
    public static void saveProject(Context context, final String prjUrl) {
        if (TextUtils.isEmpty(prjUrl)) {
            return;
        }
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                DataItemProject current = EffectProjectMgr.getInstance().getCurrentProjectDataItem();
                if (current != null && prjUrl.equals(current.strPrjURL)) {
                    EffectProjectMgr.getInstance().saveCurrentProject();
                }
            }
        });
    }
}
