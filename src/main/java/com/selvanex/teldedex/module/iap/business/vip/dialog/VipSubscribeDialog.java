package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The subscription description shown from the manage page: a title, the text and two buttons.
 * Either button closes the dialog after telling the listener.
 */
public class VipSubscribeDialog extends Dialog {

    public interface OnButtonClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    private final TextView titleView;
    private final TextView contentView;
    private OnButtonClickListener listener;

    public VipSubscribeDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        contentView = new TextView(context);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(button(context, android.R.string.cancel, false));
        root.addView(button(context, android.R.string.ok, true));
        setContentView(root);
    }

    private Button button(Context context, int text, final boolean positive) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener == null) {
                    return;
                }
                if (positive) {
                    listener.onPositiveClick();
                } else {
                    listener.onNegativeClick();
                }
            }
        });
        return button;
    }

    public VipSubscribeDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public VipSubscribeDialog setContentText(String content) {
        contentView.setText(content);
        return this;
    }

    public VipSubscribeDialog setButtonListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }
}
