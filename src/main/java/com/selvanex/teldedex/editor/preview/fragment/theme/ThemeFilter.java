package com.selvanex.teldedex.editor.preview.fragment.theme;

import android.text.TextUtils;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.editor.base.EditorPresenter;
import com.selvanex.teldedex.template.manager.TemplateManager;

import java.util.List;

import teldedex.engine.base.QStyle;
import teldedex.engine.storyboard.QStoryboard;

/**
 * What the theme lists ask about the project's theme: its file, whether a list item is that theme
 * (tapping it again edits the theme's texts), and the theme texts the project carries.
 */
public final class ThemeFilter {

    private ThemeFilter() {
    }

    /** The file of the theme the storyboard carries; "" when it carries none or it is not installed. */
    public static String getThemePath(QStoryboard storyboard) {
        Object themeId = storyboard != null ? storyboard.getProperty(QStoryboard.PROP_THEME_ID) : null;
        String path = themeId instanceof Long ? TemplateManager.getInstance().getTemplatePath((Long) themeId) : null;
        return path != null ? path : "";
    }

    /** Whether model is the theme selected in the lists, the one the project shows. */
    public static boolean isFiltered(EffectInfoModel model) {
        return model != null && !TextUtils.isEmpty(model.mPath)
                && model.mPath.equals(ThemeEffectStore.getInstance().getSelectedName());
    }

    /** The theme texts (title, ending) of the project; empty when it has none. */
    public static List<EngineSubtitleInfoModel> getSubtitles(EditorPresenter editor) {
        if (editor == null || editor.getStoryboard() == null) {
            return null;
        }
        MSize size = editor.getStreamSize();
        return CoverSubtitleUtil.getSubtitleList(editor.getStoryboard(), size != null ? new VeMSize(size.width, size.height) : null);
    }

    /** Whether the storyboard's theme brings its own music. */
    public static boolean hasThemeMusic(QStoryboard storyboard) {
        String[] paths = QStyle.getThemeDefaultMusicPaths(EngineHolder.getEngine(), getThemePath(storyboard));
        return paths != null && paths.length > 0;
    }
}
