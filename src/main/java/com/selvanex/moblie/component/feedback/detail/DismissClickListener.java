/*
 * Click handler that closes the bottom dialog it holds; FbkCallMgr attaches it to the negative
 * button of the call dialog, using the dismiss that tolerates saved state.
 */
package com.selvanex.moblie.component.feedback.detail;

import android.view.View;

import com.selvanex.moblie.component.feedback.widget.BottomDialogFragment;

final class DismissClickListener implements View.OnClickListener {

    final BottomDialogFragment dialog;

    public DismissClickListener(BottomDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        BottomDialogFragment dialog2 = dialog;
        dialog2.dismissAllowingStateLoss();
    }


}
