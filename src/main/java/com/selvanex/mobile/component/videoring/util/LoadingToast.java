package com.selvanex.mobile.component.videoring.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with an optional message over the middle of a page, until dismissed.
 */
public class LoadingToast {
    private final ViewGroup root;
    private LinearLayout view;
    private TextView textView;

    public LoadingToast(ViewGroup root) {
        this.root = root;
    }

    public void show(String message) {
        if (view == null) {
            view = new LinearLayout(root.getContext());
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(0xCC000000);
            int pad = (int) (16 * root.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.addView(new ProgressBar(root.getContext()));
            textView = new TextView(root.getContext());
            textView.setTextColor(Color.WHITE);
            view.addView(textView);
            view.setClickable(true);
        }
        textView.setText(message);
        textView.setVisibility(TextUtils.isEmpty(message) ? android.view.View.GONE : android.view.View.VISIBLE);
        if (view.getParent() == null) {
            root.addView(view, AutoDismissToast.centered(root));
        }
    }

    public void dismiss() {
        if (view != null && view.getParent() != null) {
            root.removeView(view);
        }
    }
}
