package com.selvanex.teldedex.editorx.board.effect.args;

/**
 * Argument of the effect type board: whether the project holds more than a single first effect,
 * which decides whether the select view shows.
 */
public class EffectTypeArgs {
    public final boolean multiEffect;

    public EffectTypeArgs(boolean multiEffect) {
        this.multiEffect = multiEffect;
    }
}
