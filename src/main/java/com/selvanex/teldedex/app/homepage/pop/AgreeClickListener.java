/*
 * Click handler for the agree button of the first consent dialog. It passes the pop, the activity
 * and the consent state captured when the dialog opened to HomeGdprConsentPopF.handleAgree.
 */
package com.selvanex.teldedex.app.homepage.pop;

import android.app.Activity;
import android.view.View;

class AgreeClickListener implements View.OnClickListener {

    private final HomeGdprConsentPopF popF;
    private final Activity activity;
    private final boolean hasAgreed;

    public AgreeClickListener(HomeGdprConsentPopF popF, Activity activity, boolean hasAgreed) {
        this.popF = popF;
        this.activity = activity;
        this.hasAgreed = hasAgreed;
    }

    @Override
    public void onClick(View v) {
        HomeGdprConsentPopF.handleAgree(popF, activity, hasAgreed, v);
    }
}
