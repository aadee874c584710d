/*
 * Click listener that closes the given bottom dialog, used for the dialog's negative button.
 */
package com.selvanex.moblie.component.feedback;

import android.view.View;

import com.selvanex.moblie.component.feedback.widget.BottomDialogFragment;

final class DismissClickListener implements View.OnClickListener {
    final BottomDialogFragment dialog;

    public DismissClickListener(BottomDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Allowing state loss lets the dismiss go through even if the activity has already saved
        // its state.
        this.dialog.dismissAllowingStateLoss();
    }
}
