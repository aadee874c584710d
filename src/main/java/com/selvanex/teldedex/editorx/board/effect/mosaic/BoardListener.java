/*
 * Declares no methods; EffectActionBar only stores an instance of it.
 */
package com.selvanex.teldedex.editorx.board.effect.mosaic;

public interface BoardListener {
}
