package com.selvanex.mobile.engine.project.theme;

import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;

import teldedex.engine.base.IQSessionStateListener;
import teldedex.engine.base.QBubbleTextSource;
import teldedex.engine.cover.QCover;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.engine.QEngine;

/**
 * Applies a theme to a storyboard: the titles of its opening and closing covers that are keys
 * get the provider's texts, the theme id is recorded on the storyboard and an untitled project
 * gets the theme's title.
 */
public class ThemeEngine {
    private final QEngine engine;
    private final ThemeTextTranslator translator = new ThemeTextTranslator();
    private String themeName;

    public ThemeEngine(QEngine engine, ThemeTextHelper.TextProvider provider) {
        this.engine = engine;
        this.translator.setTextProvider(provider);
    }

    /** Sets the project title the theme gives a project that has none (the engine reports no session state here). */
    public void init(IQSessionStateListener listener, String themeName) {
        this.themeName = themeName;
    }

    public QEThemeResult apply(QStoryboard storyboard, long themeId) {
        if (storyboard == null || engine == null) {
            return new QEThemeResult(2);
        }
        int error = storyboard.setProperty(QStoryboard.PROP_THEME_ID, themeId);
        if (error != 0) {
            return new QEThemeResult(error);
        }
        if (themeName != null && storyboard.getProperty(QStoryboard.PROP_TITLE) == null) {
            storyboard.setProperty(QStoryboard.PROP_TITLE, themeName);
        }
        QEThemeResult result = new QEThemeResult(0);
        QCover[] covers = {CoverSubtitleUtil.getCover(storyboard), CoverSubtitleUtil.getBackCover(storyboard)};
        for (QCover cover : covers) {
            if (cover == null) {
                continue;
            }
            result.mThemeImpactSet.add(QEThemeResult.ImpactType.COVER);
            for (int i = 0; i < cover.getTitleCount(); i++) {
                QBubbleTextSource title = cover.getTitle(i);
                if (title != null) {
                    title.text = translator.translate(title.text);
                    cover.setTitle(i, title);
                }
            }
        }
        return result;
    }
}
