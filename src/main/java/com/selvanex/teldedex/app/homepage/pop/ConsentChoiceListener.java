/*
 * Click handler for the positive button of the follow-up dialog shown after a disagree. It
 * forwards to HomeGdprConsentPopF.handleConsentChoice, which applies full consent.
 */
package com.selvanex.teldedex.app.homepage.pop;

import android.view.View;

class ConsentChoiceListener implements View.OnClickListener {

    private final HomeGdprConsentPopF popF;
    private final boolean hasAgreed;

    public ConsentChoiceListener(HomeGdprConsentPopF popF, boolean hasAgreed) {
        this.popF = popF;
        this.hasAgreed = hasAgreed;
    }

    @Override
    public void onClick(View v) {
        HomeGdprConsentPopF.handleConsentChoice(popF, hasAgreed, v);
    }
}
