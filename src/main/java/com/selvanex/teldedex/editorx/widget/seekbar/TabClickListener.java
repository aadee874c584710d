package com.selvanex.teldedex.editorx.widget.seekbar;

import android.view.View;

/**
 * Stateless singleton of the filter tab; each click goes to BoardTabBar with the clicked view.
 */
public final class TabClickListener
        implements View.OnClickListener {
    public static final TabClickListener INSTANCE =
            new TabClickListener();

    private TabClickListener() {
    }

    @Override
    public final void onClick(View v) {
        BoardTabBar.filterTabClickLambda(v);
    }
}
