/*
 * Stateless touch listener that passes each touch to MagicRecyclerView.handleTouch and returns its
 * result; INSTANCE is a shared instance.
 */
package com.selvanex.teldedex.editorx.widget.magic;

import android.view.MotionEvent;
import android.view.View;

class MagicTouchListener implements View.OnTouchListener {

    public static final MagicTouchListener INSTANCE = new MagicTouchListener();

    public MagicTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return MagicRecyclerView.handleTouch(view, motionEvent);
    }
}
