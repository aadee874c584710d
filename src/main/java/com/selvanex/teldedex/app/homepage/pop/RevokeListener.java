/*
 * Click handler for the disagree-and-exit button of the follow-up dialog. It routes to
 * handleRevoke, which turns consent off.
 */
package com.selvanex.teldedex.app.homepage.pop;

import android.view.View;

class RevokeListener implements View.OnClickListener {

    private final HomeGdprConsentPopF popF;

    public RevokeListener(HomeGdprConsentPopF popF) {
        this.popF = popF;
    }

    @Override
    public void onClick(View v) {
        HomeGdprConsentPopF.handleRevoke(popF, v);
    }
}
