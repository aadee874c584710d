/*
 * Callback contract handed to each effect list item; the fragment implements it to post
 * selections, show scene tips and answer subtitle and filter queries.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.effect;

import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

public interface EffectItemListener {
    void onSelect(EffectInfoModel themeModel);

    boolean hasSubtitles();

    boolean accepts(EffectInfoModel themeModel);

    void onSceneSelected(EffectInfoModel themeModel);
}
