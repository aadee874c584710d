/*
 * Standard click listener that passes the clicked view to toggleApplyAll on the SubtitleOpView2
 * captured at construction.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.view.View;

class SubtitleOpView2ClickListener implements View.OnClickListener {
    private final SubtitleOpView2 opView;

    public SubtitleOpView2ClickListener(SubtitleOpView2 subtitleOpView2) {
        this.opView = subtitleOpView2;
    }

    @Override
    public void onClick(View view) {
        this.opView.toggleApplyAll(view);
    }
}
