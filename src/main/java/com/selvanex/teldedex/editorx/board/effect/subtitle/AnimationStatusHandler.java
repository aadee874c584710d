/*
 * Forwards animation start and stop notifications from the animation tab to the subtitle style
 * editor. The start flag goes unchanged to a static handler on the bound editor.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.animation.AnimationView;

class AnimationStatusHandler implements AnimationView.AnimationStatusListener {
    private final SubtitleStyleEditView editView;

    public AnimationStatusHandler(SubtitleStyleEditView subtitleStyleEditView) {
        editView = subtitleStyleEditView;
    }

    @Override
    public void onStatusChanged(boolean start) {
        SubtitleStyleEditView.onAnimationChosen(editView, start);
    }
}
