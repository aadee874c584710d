package com.selvanex.teldedex.common.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A small drop-down list of choices shown under an anchor view. The selected entry (when
 * marking is on) is shown in bold; a pick is handed to the listener and, with autoDismiss,
 * closes the list.
 */
public class PopupMenuDialog {
    /** Told which entry was picked. */
    public interface OnItemSelectedListener {
        void onItemSelected(PopupMenuItem item);
    }

    /** Close the list after a pick. */
    public boolean autoDismiss;

    private final Context context;
    private final boolean markSelected;
    private final int selectedIndex;
    private final List<PopupMenuItem> items = new ArrayList<>();
    private int backgroundColor = 0xFF333333;
    private int widthDp = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnItemSelectedListener listener;
    private PopupWindow window;

    public PopupMenuDialog(Context context, boolean markSelected, int selectedIndex) {
        this.context = context;
        this.markSelected = markSelected;
        this.selectedIndex = selectedIndex;
    }

    /** The list's background colour, as a colour resource. */
    public void setColorRes(int colorRes) {
        backgroundColor = ContextCompat.getColor(context, colorRes);
    }

    /** The list's width in dp. */
    public void setWidth(int widthDp) {
        this.widthDp = widthDp;
    }

    public void addItem(int index, String text) {
        items.add(new PopupMenuItem(index, text));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    public void show(View anchor) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(backgroundColor);
        for (final PopupMenuItem item : items) {
            TextView row = new TextView(context);
            row.setText(item.getText());
            row.setTextColor(Color.WHITE);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));
            if (markSelected && item.getIndex() == selectedIndex) {
                row.setTypeface(row.getTypeface(), android.graphics.Typeface.BOLD);
            }
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(item);
                }
                if (autoDismiss) {
                    dismiss();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int width = widthDp > 0 ? dp(widthDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window = new PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        window = null;
    }
}
