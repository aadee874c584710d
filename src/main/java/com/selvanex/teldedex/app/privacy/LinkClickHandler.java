/*
 * Forwards span clicks from a SpannableTextView, with the clicked entry's text, to
 * UserAgreementDialog's static link-click entry, which chooses what to open.
 */
package com.selvanex.teldedex.app.privacy;

import android.view.View;

import com.selvanex.teldedex.common.ui.SpannableTextView;

class LinkClickHandler implements SpannableTextView.SpanClickCallback {
    private final UserAgreementDialog dialog;

    public LinkClickHandler(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSpanClick(View view, String text) {
        UserAgreementDialog.invokeLinkClick(dialog, view, text);
    }
}
