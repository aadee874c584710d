package com.selvanex.teldedex.editorx.widget.seekbar;

import android.view.View;

/**
 * Shared stateless listener that passes every clicked view to BoardTabBar.filterTabClickLambda.
 */
public final class DDDDOnclick implements View.OnClickListener {
    public static final DDDDOnclick INSTANCE = new DDDDOnclick();

    private DDDDOnclick() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BoardTabBar.filterTabClickLambda(view);
    }
}
