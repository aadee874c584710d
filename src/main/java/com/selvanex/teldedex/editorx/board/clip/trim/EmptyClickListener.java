/*
 * Click listener whose handler does nothing; the panel uses its shared instance to swallow taps on
 * its root view.
 */
package com.selvanex.teldedex.editorx.board.clip.trim;

import android.view.View;

class EmptyClickListener implements View.OnClickListener
{
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    public EmptyClickListener() {
    }

    @Override
    public void onClick(View v) {
        ImageDurationPanel.onNoopClick(v);
    }
}
