/*
 * Click handler for the deny button of the first consent dialog. It passes the pop, activity and
 * captured consent state to HomeGdprConsentPopF.handleDisagree, which logs the click and opens a
 * second dialog.
 */
package com.selvanex.teldedex.app.homepage.pop;

import android.app.Activity;
import android.view.View;

class DisagreeClickListener implements View.OnClickListener {

    private final HomeGdprConsentPopF popF;
    private final Activity activity;
    private final boolean hasAgreed;

    public DisagreeClickListener(HomeGdprConsentPopF popF, Activity activity, boolean hasAgreed) {
        this.popF = popF;
        this.activity = activity;
        this.hasAgreed = hasAgreed;
    }

    @Override
    public void onClick(View v) {
        HomeGdprConsentPopF.handleDisagree(popF, activity, hasAgreed, v);
    }
}
