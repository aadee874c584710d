/*
 * Callbacks through which ThemeController pushes download progress, apply results and dialog
 * dismissal to the theme screen, and asks it for the host activity, template titles and models
 * looked up by path.
 */
package com.selvanex.teldedex.editor.preview.fragment.controller;

import android.app.Activity;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

public interface ThemeView extends BaseView {

    String getTemplateTitle(long templateId);

    void dismissThemeDialog();

    void onThemeApplied(long templateId);

    void onThemeReady(EffectInfoModel model);

    Activity getHostActivity();

    void onThemeDownloaded(Long templateId);

    EffectInfoModel getThemeModelByPath(String selectedName);

    void onThemeStateChanged(long templateId, int state);

    void onThemeProgress(long templateId, int progress);

    void onThemeLoaded(EffectInfoModel defaultModel);
}
