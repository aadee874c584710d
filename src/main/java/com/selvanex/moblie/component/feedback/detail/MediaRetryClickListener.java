/*
 * Forwards a click on a chat row to the adapter's ActionListener with that row, and does nothing
 * when no listener is set.
 */
package com.selvanex.moblie.component.feedback.detail;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class
MediaRetryClickListener implements View.OnClickListener {

    final FeedbackDetailListAdapter adapter;

    final FeedbackDetailItem item;

    public MediaRetryClickListener(FeedbackDetailListAdapter feedbackDetailListAdapter, FeedbackDetailItem feedbackDetailItem) {
        this.adapter = feedbackDetailListAdapter;
        this.item = feedbackDetailItem;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter on each click, so one set after binding still
        // receives it.
        if (FeedbackDetailListAdapter.getListener(this.adapter) != null) {
            FeedbackDetailListAdapter.ActionListener listener = FeedbackDetailListAdapter.getListener(this.adapter);
            if (listener == null) {
                Intrinsics.throwNpe();
            }
            listener.onAction(this.item);
        }
    }
}
