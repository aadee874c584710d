/*
 * Shared, stateless click listener that passes each clicked view to
 * BoardTabBar.themeTabClickLambda.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.view.View;

public final /* synthetic */ class TvFilterTabOnClick implements View.OnClickListener {
    public static final /* synthetic */ TvFilterTabOnClick INSTANCE = new TvFilterTabOnClick();

    private /* synthetic */ TvFilterTabOnClick() {
    }

    @Override
    public final void onClick(View view) {
        BoardTabBar.themeTabClickLambda(view);
    }
}
