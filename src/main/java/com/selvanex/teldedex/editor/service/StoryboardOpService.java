package com.selvanex.teldedex.editor.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.theme.ThemeEngine;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.template.manager.TemplateManager;

import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;

import io.reactivex.schedulers.Schedulers;

/**
 * Storyboard work of the legacy editor that runs off the main thread.
 */
public final class StoryboardOpService {

    private StoryboardOpService() {
    }

    /** Saves the project at prjUrl when it is the open one: its file and record, so that it is kept as a draft. */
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
                    ProjectManager.getInstance().saveStoryboard(prjUrl, EffectProjectMgr.getInstance().getStoryboard());
                }
            }
        });
    }

    /**
     * Applies the theme file themePath to the open project at prjUrl off the main thread, then
     * broadcasts "action_theme_apply_suc" or, when it could not be applied, "action_theme_apply_fail".
     */
    public static void applyTheme(Context context, final String prjUrl, final String themePath) {
        final Context appContext = context.getApplicationContext();
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                boolean applied = false;
                ProjectItem item = EffectProjectMgr.getInstance().getCurrentProjectItem();
                DataItemProject current = EffectProjectMgr.getInstance().getCurrentProjectDataItem();
                long themeId = TemplateManager.getInstance().getTemplateID(themePath);
                if (item != null && item.mStoryBoard != null && current != null && TextUtils.equals(prjUrl, current.strPrjURL) && themeId != 0) {
                    applied = new ThemeEngine(item.mStoryBoard.getEngine(), null).apply(item.mStoryBoard, themeId).success();
                }
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(
                        new Intent(applied ? "action_theme_apply_suc" : "action_theme_apply_fail"));
            }
        });
    }
}
