package com.selvanex.teldedex.editorx.widget.seekbar;

import android.view.View;

/**
 * Shared stateless listener that passes every clicked view to BoardTabBar.effectTabClickLambda.
 */
public final class AAAAOnclick implements View.OnClickListener {
    public static final AAAAOnclick INSTANCE = new AAAAOnclick();

    private AAAAOnclick() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BoardTabBar.effectTabClickLambda(view);
    }
}
