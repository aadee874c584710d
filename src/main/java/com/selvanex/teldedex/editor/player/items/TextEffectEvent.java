package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;
import com.selvanex.mobile.engine.model.effect.EffectPropData;

/**
 * Type 2: new property values for the clip's adjustment effect.
 */
public class TextEffectEvent extends EditorItem {
    private final EffectPropData[] props;

    public TextEffectEvent(EffectPropData[] props) {
        super(2);
        this.props = props;
    }

    public EffectPropData[] getProps() {
        return props;
    }
}
