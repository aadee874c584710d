/*
 * Click listener that forwards each tapped view, together with the fragment itself, to the
 * fragment's fourth click handler.
 */
package com.selvanex.teldedex.app.home8.cut;

import android.view.View;

class FourthClickListener implements View.OnClickListener {
    private final CutHomeFragment host;

    public FourthClickListener(CutHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.handleFourthClick(
                host,
                view);
    }
}
