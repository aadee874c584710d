/*
 * Passes each animation frame, together with the layout params given at construction, to
 * EffectBoardView.updateChooseHeight, so the board applies the animated value itself.
 */
package com.selvanex.teldedex.editorx.board.effect.ui;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class LayoutParamsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final EffectBoardView board;

    private final RelativeLayout.LayoutParams params;

    public LayoutParamsAnimatorListener(EffectBoardView board, RelativeLayout.LayoutParams params) {
        this.board = board;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        board.updateChooseHeight(params, animation);
    }
}
