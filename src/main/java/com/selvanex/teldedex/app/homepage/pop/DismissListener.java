/*
 * Dismiss callback shared by both consent dialogs. It finishes the owning pop task through
 * HomeGdprConsentPopF.onDismissed.
 */
package com.selvanex.teldedex.app.homepage.pop;

import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

class DismissListener implements XYBottomDialog.DismissListener {

    private final HomeGdprConsentPopF popF;

    public DismissListener(HomeGdprConsentPopF popF) {
        this.popF = popF;
    }

    @Override
    public void onDismiss() {
        HomeGdprConsentPopF.onDismissed(popF);
    }
}
