package com.selvanex.mobile.component.videoring.util;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A message shown over the middle of a page that removes itself after two seconds.
 */
public class AutoDismissToast {
    private static final long SHOW_MS = 2000L;
    private final ViewGroup root;
    private TextView view;
    private final Runnable hide = this::dismiss;

    public AutoDismissToast(ViewGroup root) {
        this.root = root;
    }

    public void show(String message) {
        if (view == null) {
            view = new TextView(root.getContext());
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xCC000000);
            view.setGravity(Gravity.CENTER);
            int pad = (int) (12 * root.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
        }
        view.setText(message);
        view.removeCallbacks(hide);
        if (view.getParent() == null) {
            root.addView(view, centered(root));
        }
        view.postDelayed(hide, SHOW_MS);
    }

    private void dismiss() {
        if (view != null && view.getParent() != null) {
            root.removeView(view);
        }
    }

    static ViewGroup.LayoutParams centered(ViewGroup root) {
        if (root instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            return lp;
        }
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
