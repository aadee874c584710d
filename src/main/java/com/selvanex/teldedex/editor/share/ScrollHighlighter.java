package com.selvanex.teldedex.editor.share;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Points at one item of the share list with a small bubble above it, until dismissed.
 */
final class ScrollHighlighter {
    private PopupWindow popup;

    /** Does nothing when the item is not laid out (null view or detached). */
    void highlight(View anchor, String text) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        dismiss();
        TextView tip = new TextView(anchor.getContext());
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tip.setGravity(Gravity.CENTER);
        int pad = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        tip.setPadding(pad, pad / 2, pad, pad / 2);
        tip.setBackgroundColor(0xE03D7BF7);
        popup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = (anchor.getWidth() - tip.getMeasuredWidth()) / 2;
        int yOff = -anchor.getHeight() - tip.getMeasuredHeight();
        popup.showAsDropDown(anchor, xOff, yOff);
    }

    void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }
}
