/*
 * Pairs a QEffect with an index under a fixed item type, with setters that return the same
 * instance for chaining.
 */
package com.selvanex.teldedex.editor.player.items;

import teldedex.engine.clip.QEffect;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;

public class EffectItem extends EditorItem {
    public int index;
    public QEffect effect;
    public EffectItem()
    {
        // The type is always 11 for this class; effect stays null until setEffect.
        super(11);
        index = 0;
    }

    public EffectItem setIndex(int index)
    {
        this.index = index;
        return this;
    }

    public EffectItem setEffect(QEffect effect)
    {
        this.effect = effect;
        return this;
    }
}
