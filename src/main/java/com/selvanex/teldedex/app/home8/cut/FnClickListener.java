/*
 * Click listener that hands each tapped view, with the fragment itself, to the fragment's general
 * click handler.
 */
package com.selvanex.teldedex.app.home8.cut;

import android.view.View;

class FnClickListener implements View.OnClickListener {
    private final CutHomeFragment host;

    public FnClickListener(CutHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.handleClick(host, view);
    }
}
