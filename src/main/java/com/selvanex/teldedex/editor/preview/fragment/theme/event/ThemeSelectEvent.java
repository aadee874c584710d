package com.selvanex.teldedex.editor.preview.fragment.theme.event;

import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

/**
 * A theme was chosen in a list; the theme preview applies it. Posted on the EventBus.
 */
public class ThemeSelectEvent {
    private final EffectInfoModel effect;

    public ThemeSelectEvent(EffectInfoModel effect) {
        this.effect = effect;
    }

    public EffectInfoModel getEffect() {
        return effect;
    }
}
