package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text (with a title once one is set) and two buttons: the first one's text is set by the
 * caller, the second confirms. Either button closes the dialog after telling the listener.
 */
public class VipConfirmDialog extends Dialog {

    public interface OnButtonClickListener {
        void onFirstButtonClick();

        void onSecondButtonClick();
    }

    private final TextView titleView;
    private final TextView contentView;
    private final Button firstButton;
    private OnButtonClickListener listener;

    public VipConfirmDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        contentView = new TextView(context);
        root.addView(contentView);
        firstButton = button(context, true);
        root.addView(firstButton);
        Button second = button(context, false);
        second.setText(android.R.string.ok);
        root.addView(second);
        setContentView(root);
    }

    private Button button(Context context, final boolean first) {
        Button button = new Button(context);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener == null) {
                    return;
                }
                if (first) {
                    listener.onFirstButtonClick();
                } else {
                    listener.onSecondButtonClick();
                }
            }
        });
        return button;
    }

    public VipConfirmDialog setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public VipConfirmDialog setContentText(String content) {
        contentView.setText(content);
        return this;
    }

    public VipConfirmDialog setButtonText(String text) {
        firstButton.setText(text);
        return this;
    }

    public VipConfirmDialog setButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }
}
