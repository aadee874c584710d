/*
 * Forwards bottom-bar actions to the speed view it was built with. Each onAction goes through the
 * static dispatchActionClick, which notifies that view's SpeedChangeListener.
 */
package com.selvanex.teldedex.editorx.board.audio.speed;

import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;

class BottomBarActionListener implements BaseActionBottomBar.OnActionListener {
    private final AudioMagicSpeedView speedView;

    public BottomBarActionListener(AudioMagicSpeedView speedView) {
        this.speedView = speedView;
    }

    @Override
    public void onAction(View view) {
        AudioMagicSpeedView.dispatchActionClick(speedView, view);
    }
}
