/*
 * Passes each animation frame, together with the layout params given at construction, to
 * BaseEffectBoardView.updateHeight, so the panel applies the animated value itself.
 */
package com.selvanex.teldedex.editorx.board.effect.ui;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class PanelAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final BaseEffectBoardView panel;

    private final RelativeLayout.LayoutParams params;

    public PanelAnimatorListener(BaseEffectBoardView panel, RelativeLayout.LayoutParams params) {
        this.panel = panel;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        panel.updateHeight(params, valueAnimator);
    }
}
