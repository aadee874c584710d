package com.selvanex.teldedex.editorx.widget.seekbar;

import android.view.View;

/**
 * Shared stateless listener that passes every clicked view to BoardTabBar.clipTabClickLambda.
 */
public final class CCCCOnclick implements View.OnClickListener {
    public static final CCCCOnclick INSTANCE = new CCCCOnclick();

    private CCCCOnclick() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BoardTabBar.clipTabClickLambda(view);
    }
}
