package com.selvanex.teldedex.editorx.board.clip.speed;

import android.view.View;

// Consumes clicks on the panel background.
class DefaultClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every panel.
     */
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override
    public void onClick(View v) {

    }
}
