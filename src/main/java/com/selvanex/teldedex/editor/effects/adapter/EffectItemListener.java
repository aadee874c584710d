package com.selvanex.teldedex.editor.effects.adapter;

/**
 * Marks the presenter that owns the effect items shown in the effect picker; the items report to
 * it through their own callbacks.
 */
public interface EffectItemListener {
}
