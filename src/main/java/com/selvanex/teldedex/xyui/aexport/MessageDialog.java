package com.selvanex.teldedex.xyui.aexport;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Message with up to two buttons. Each button shows only when it has a text; a tap runs its
 * listener, if any, and closes the dialog. Setters work after buildDialog, on the built views.
 */
public class MessageDialog extends BaseDialog {

    private TextView titleView;
    private TextView messageView;
    private TextView confirmButton;
    private TextView cancelButton;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    public interface ConfirmListener {
        void onClick(View view);
    }

    public interface CancelListener {
        void onClick(View view);
    }

    public MessageDialog(Context context) {
        super(context);
        setWidthRatio(0.8f);
    }

    @Override
    public int getLayoutResource() {
        return LayoutIds2.xyuiDialogMsg;
    }

    @Override
    public void initView() {
        titleView = getRootView().findViewById(ViewIds.tvTitle3);
        messageView = getRootView().findViewById(ViewIds.tvDesc);
        confirmButton = getRootView().findViewById(ViewIds.btnCancelId);
        cancelButton = getRootView().findViewById(ViewIds.btnMain);
        titleView.setVisibility(View.GONE);
        getRootView().findViewById(ViewIds.tvExtra).setVisibility(View.GONE);
        getRootView().findViewById(ViewIds.btnSubId).setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void bindClickListeners() {
        bindClickListener(confirmButton);
        bindClickListener(cancelButton);
    }

    public MessageDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public MessageDialog setConfirmButton(String text, ConfirmListener listener) {
        confirmListener = listener;
        showButton(confirmButton, text);
        return this;
    }

    public MessageDialog setCancelButton(String text, CancelListener listener) {
        cancelListener = listener;
        showButton(cancelButton, text);
        return this;
    }

    private static void showButton(TextView button, String text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onButtonClick(View view) {
        if (view == confirmButton && confirmListener != null) {
            confirmListener.onClick(view);
        } else if (view == cancelButton && cancelListener != null) {
            cancelListener.onClick(view);
        }
        dismissDialog();
    }
}
