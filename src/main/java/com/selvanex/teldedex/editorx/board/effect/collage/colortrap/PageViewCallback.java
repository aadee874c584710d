/*
 * Adapts ClickBinder clicks to ColorTrapBoard.onResetClick; the target is cast to View, so any
 * target that is not a View throws ClassCastException.
 */
package com.selvanex.teldedex.editorx.board.effect.collage.colortrap;

import android.view.View;

import unnamed.ClickBinder;

class PageViewCallback implements ClickBinder.ClickListener {
    private final ColorTrapBoard colorTrapBoard;
    public PageViewCallback(ColorTrapBoard colorTrapBoard) {
        this.colorTrapBoard = colorTrapBoard;
    }
    @Override
    public void onClick(Object target) {
        colorTrapBoard.onResetClick((View) target);
    }
}
