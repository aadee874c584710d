package com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter;

import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

/**
 * What the theme list asks of its page: which theme is the current one, whether subtitle themes
 * can be edited, the name reported for a theme, and the tap on a theme.
 */
public interface ThemeAdapterListener {
    boolean isThemeFiltered(EffectInfoModel effectInfoModel);

    boolean hasSubtitleThemes();

    String getThemeName(long templateId);

    void onThemeSelected(ThemeDetailModel themeDetail);
}
