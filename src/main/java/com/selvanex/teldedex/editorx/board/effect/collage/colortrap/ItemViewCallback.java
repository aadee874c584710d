/*
 * Adapts ClickBinder clicks to ColorTrapBoard.onColorClick by casting the target to View; a target
 * that is not a View throws ClassCastException.
 */
package com.selvanex.teldedex.editorx.board.effect.collage.colortrap;

import android.view.View;

import unnamed.ClickBinder;

/**
 * colortrap 颜色的点击回调。
 */
class ItemViewCallback implements ClickBinder.ClickListener {
    private final ColorTrapBoard colorTrapBoard;
    public ItemViewCallback(ColorTrapBoard colorTrapBoard) {
        this.colorTrapBoard = colorTrapBoard;
    }
    @Override
    public void onClick(Object target) {
        colorTrapBoard.onColorClick((View) target);
    }
}
