/*
 * Adapts ClickBinder clicks to ColorTrapBoard.onPrecisionClick, casting the target to View; a
 * target that is not a View throws ClassCastException.
 */
package com.selvanex.teldedex.editorx.board.effect.collage.colortrap;

import android.view.View;

import unnamed.ClickBinder;

class TabViewCallback implements ClickBinder.ClickListener {
    private final ColorTrapBoard colorTrapBoard;
    public TabViewCallback(ColorTrapBoard colorTrapBoard) {
        this.colorTrapBoard = colorTrapBoard;
    }
    @Override
    public void onClick(Object target) {
        colorTrapBoard.onPrecisionClick((View) target);
    }
}
