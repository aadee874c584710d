package com.selvanex.teldedex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog made of a title, the subclass's custom view (builder.customView) and the buttons whose
 * texts the builder holds. Each button carries its {@link DialogUtils.ButtonType} as tag and
 * reports to {@link #onClick(View)}.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {
    /** The subclass's body view, usually also set as builder.customView. */
    protected View contentView;
    protected final ConfigurableDialog.Builder builder;

    public BaseDialog(Context context) {
        super(context);
        builder = new ConfigurableDialog.Builder(context);
    }

    /** Takes a string resource id or a String; other types leave the title as it is. */
    public void setTitleText(Object title) {
        if (title instanceof Integer) {
            builder.title = builder.context.getText((Integer) title);
        } else if (title instanceof String) {
            builder.title = (CharSequence) title;
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        if (!TextUtils.isEmpty(builder.title)) {
            TextView titleView = new TextView(context);
            titleView.setText(builder.title);
            titleView.setTextSize(18);
            if (builder.mediumFont != null) {
                titleView.setTypeface(builder.mediumFont);
            }
            root.addView(titleView);
        }
        View body = builder.customView != null ? builder.customView : contentView;
        if (body != null) {
            ViewParent parent = body.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(body);
            }
            root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, builder.negativeText, builder.negativeColor, DialogUtils.ButtonType.NEGATIVE);
        addButton(buttons, builder.neutralText, builder.neutralColor, DialogUtils.ButtonType.NEUTRAL);
        addButton(buttons, builder.positiveText, builder.positiveColor, DialogUtils.ButtonType.POSITIVE);
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }
        setContentView(root);
    }

    private void addButton(LinearLayout buttons, CharSequence text, int color, DialogUtils.ButtonType type) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTag(type);
        button.setOnClickListener(this);
        buttons.addView(button);
    }
}
