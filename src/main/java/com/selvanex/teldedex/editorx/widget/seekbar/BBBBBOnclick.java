package com.selvanex.teldedex.editorx.widget.seekbar;

import android.view.View;

/**
 * Shared stateless listener that passes every clicked view to BoardTabBar.audioTabClickLambda.
 */
public final class BBBBBOnclick implements View.OnClickListener {
    public static final BBBBBOnclick INSTANCE = new BBBBBOnclick();

    private BBBBBOnclick() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BoardTabBar.audioTabClickLambda(view);
    }
}
