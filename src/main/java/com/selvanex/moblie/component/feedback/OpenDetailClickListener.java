/*
 * Click listener for the launcher dialog's positive button: it opens the feedback detail screen,
 * then closes the dialog.
 */
package com.selvanex.moblie.component.feedback;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.moblie.component.feedback.widget.BottomDialogFragment;

final class OpenDetailClickListener implements View.OnClickListener {
    final BottomDialogFragment dialog;
    final FragmentActivity activity;

    public OpenDetailClickListener(FragmentActivity activity, BottomDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Opens the screen before dismissing, so the activity and its log event come first.
        FeedbackLauncher.INSTANCE.openFeedbackDetail(this.activity);
        this.dialog.dismissAllowingStateLoss();
    }
}
