/*
 * Forwards each click, with the clicked object cast to a View, to
 * CollageEffectBoard.onOpacityClickFrom together with the board given at construction.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.view.View;

import unnamed.ClickBinder;

class CollageViewCallback implements ClickBinder.ClickListener {

    public CollageViewCallback(CollageEffectBoard board) {
        this.owner = board;
    }

    private final CollageEffectBoard owner;

    @Override
    public void onClick(Object obj) {
        CollageEffectBoard.onOpacityClickFrom(owner, (View) obj);
    }
}
