/*
 * Click listener that forwards each tapped view, together with the fragment itself, to the
 * fragment's second click handler.
 */
package com.selvanex.teldedex.app.home8.cut;

import android.view.View;

class SecondClickListener implements View.OnClickListener {
    private final CutHomeFragment host;

    public SecondClickListener(CutHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.handleSecondClick(
                host,
                view);
    }
}
