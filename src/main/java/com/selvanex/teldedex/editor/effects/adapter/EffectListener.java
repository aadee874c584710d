package com.selvanex.teldedex.editor.effects.adapter;

/**
 * Marks the presenter that owns the effects listed in the effect chooser; the listed items report
 * to it through their own callbacks.
 */
public interface EffectListener {
}
