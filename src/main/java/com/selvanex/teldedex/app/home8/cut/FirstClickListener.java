/*
 * Click listener that forwards each tapped view, together with the fragment itself, to the
 * fragment's first click handler.
 */
package com.selvanex.teldedex.app.home8.cut;

import android.view.View;

class FirstClickListener implements View.OnClickListener {
    private final CutHomeFragment host;

    public FirstClickListener(CutHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.handleFirstClick(
                host,
                view);
    }
}
