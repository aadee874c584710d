/*
 * Shows a modal choice between online feedback and a call, and reports the pick to a listener the
 * caller supplies, as 0 or 1. Call setListener before the user taps an option. onCreateView
 * inflates the layout, stops touches outside the dialog from cancelling it, and wires the close
 * button and the two option containers.
 */
package com.selvanex.teldedex.app.setting.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import unnamed.ViewIds;
import unnamed.LayoutIds2;

public class FeedbackTypeDialog extends DialogFragment {

    private FeedbackTypeDialog.OnTypeSelectedListener listener;

    public interface OnTypeSelectedListener {
        // type is 0 for online feedback, 1 for a call
        public void onTypeSelected(int type);
    }

    public void setListener(FeedbackTypeDialog.OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Each option dismisses the dialog first and then notifies, so the listener runs after the
     * dialog has started closing. If no listener is set, tapping an option does nothing and the
     * dialog stays open.
     */
    private void bindClickListeners(View rootView) {
        rootView.findViewById(ViewIds.fb_close).setOnClickListener(v -> dismissAllowingStateLoss());
        rootView.findViewById(ViewIds.fb_online_container).setOnClickListener(v -> {
            if (listener != null) {
                dismissAllowingStateLoss();
                listener.onTypeSelected(0);
            }
        });
        rootView.findViewById(ViewIds.fb_call_container).setOnClickListener(v -> {
            if (listener != null) {
                dismissAllowingStateLoss();
                listener.onTypeSelected(1);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds2.app_dialog_feedback_type_choose, container, false);

        getDialog().setCanceledOnTouchOutside(false);
        bindClickListeners(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
