/*
 * Forwards check changes of the noise checkbox, created in AudioPanel.onPopupRequested, to that
 * panel's onNoiseCheckChanged.
 */
package com.selvanex.teldedex.editorx.board.audio.base;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final AudioPanel panel;

    public CheckChangeListener(AudioPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        panel.onNoiseCheckChanged(compoundButton, isChecked);
    }
}
