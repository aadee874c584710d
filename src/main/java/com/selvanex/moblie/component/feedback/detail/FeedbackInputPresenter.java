/*
 * Wires the chat detail input bar. It colours the send button's text by its enabled state, sends
 * non-empty text through ChatHistoryManager when the registered listener agrees, and reports taps
 * on the edit box to that listener. The constructor attaches everything at once, so setListener
 * may be called later; until it is, send clicks do nothing and taps are ignored. refreshSendState
 * enables or disables the send button from the history manager's current item, and that state
 * change also switches the text colour.
 */
package com.selvanex.moblie.component.feedback.detail;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;

import com.selvanex.moblie.component.feedback.FeedbackCore;
import com.selvanex.moblie.component.feedback.binding.FeedbackChatDetailBinding;
import com.selvanex.moblie.component.feedback.binding.InputBarBinding;
import com.selvanex.moblie.component.feedback.config.FeedbackConfig2;

import unnamed.ColorResources;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackInputPresenter {

    public interface InputListener {
        boolean canSend();

        void onEditTouched();
    }

    private FeedbackChatDetailBinding binding;
    private final InputBarBinding layoutInput;
    private ChatHistoryManager dataCenter;

    private InputListener listener;

    public FeedbackInputPresenter(FeedbackChatDetailBinding binding, ChatHistoryManager dataCenter) {
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        Intrinsics.checkParameterIsNotNull(dataCenter, "dataCenter");
        this.binding = binding;
        this.dataCenter = dataCenter;
        layoutInput = binding.inputLayout;
        bindSendButton();
    }

    /**
     * The enabled state picks normalColor and the negated attribute picks disabledColor, so
     * calling setEnabled on the button switches its colour without any further code.
     */
    private ColorStateList createTextColors(int normalColor, int disabledColor) {
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_enabled}},
                new int[]{
                        normalColor,
                        disabledColor}
        );
    }

    private void bindSendButton() {
        // A failure while setting colours is only logged, so the click and touch listeners below
        // are still attached.
        try {
            FeedbackConfig2 config = FeedbackCore.Companion.getInstance().getSettings();
            final int colorGrey = layoutInput.tvSend.getResources().getColor(
                    ColorResources.fbkColorCccccc);
            // A value of -1 in the settings means there is no custom colour, and the built-in
            // colour resource is used instead.
            if (config.getSendTextColor() != -1) {
                layoutInput.tvSend.setTextColor(createTextColors(config.getSendTextColor(), colorGrey));
            } else {
                final int colorOrange = layoutInput.tvSend.getResources().getColor(
                        ColorResources.fbkColorFf6105);
                layoutInput.tvSend.setTextColor(createTextColors(colorOrange, colorGrey));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        layoutInput.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkExpressionValueIsNotNull(layoutInput.edtContent, "layoutInput.edtContent");
                String text = layoutInput.edtContent.getText().toString();
                // Empty text returns before the listener is asked; text made only of spaces is not
                // rejected here.
                if (text.length() != 0 ? false : true) {
                    return;
                }
                // Nothing is sent unless a listener allows it
                boolean canSend = false;
                if (listener != null) {
                    InputListener inputListener = listener;
                    if (inputListener == null) {
                        Intrinsics.throwNpe();
                    }
                    canSend = inputListener.canSend();
                }
                if (!canSend) {
                    return;
                }
                dataCenter.sendQuestion(text);
                // The box is cleared only after sendQuestion has been called.
                layoutInput.edtContent.setText("");
            }
        });

        layoutInput.edtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up action notifies, so one tap gives one onEditTouched call.
                if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
                    final InputListener target = listener;
                    if (target != null) {
                        target.onEditTouched();
                    }
                }
                // Returning false leaves the event to the EditText, so focus and cursor placement
                // still work.
                return false;
            }
        });

    }

    public void refreshSendState() {
        FeedbackDetailItem item = dataCenter.getCurrentItem();
        // Sending is enabled when there is no current item, or when the item is unresolved or
        // unselected; only an item that is both resolved and selected disables it. For example,
        // resolved=true with selected=false gives enabled.
        layoutInput.tvSend.setEnabled(item == null || !item.getResolved() || !item.getSelected());
    }

    public void setListener(InputListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // Replaces any earlier listener, and null is rejected.
        this.listener = listener;
    }
}
