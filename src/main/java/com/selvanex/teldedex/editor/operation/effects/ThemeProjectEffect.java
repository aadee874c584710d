package com.selvanex.teldedex.editor.operation.effects;

import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.editor.effect.model.ProjectEffect;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

/**
 * A theme edit: the theme applied and the clip index it starts at.
 */
public class ThemeProjectEffect extends ProjectEffect {
    private EffectInfoModel theme;
    private int index;

    public EffectInfoModel getTheme() {
        return theme;
    }

    public int getIndex() {
        return index;
    }

    public static class Builder {
        private final ThemeProjectEffect effect = new ThemeProjectEffect();

        public Builder type(EffectType type) {
            effect.type = type;
            return this;
        }

        public Builder theme(EffectInfoModel theme) {
            effect.theme = theme;
            return this;
        }

        public Builder index(int index) {
            effect.index = index;
            return this;
        }

        public Builder projectItem(ProjectItem projectItem) {
            effect.projectItem = projectItem;
            return this;
        }

        public ThemeProjectEffect build() {
            return effect;
        }
    }
}
