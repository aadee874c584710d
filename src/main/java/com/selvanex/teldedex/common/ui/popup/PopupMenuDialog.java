package com.selvanex.teldedex.common.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A small popup list shown under an anchor view; the selected entry (when marked) is highlighted
 * and a tap reports the entry to the listener.
 */
public class PopupMenuDialog {

    public interface OnItemSelectedListener {
        void onItemSelected(PopupMenuItem info);
    }

    /** Whether the popup closes itself after an entry is chosen. */
    public boolean autoDismiss = false;

    private final Context context;
    private final boolean markSelected;
    private final int selectedIndex;
    private final List<PopupMenuItem> items = new ArrayList<>();
    private int colorRes;
    private int widthDp = LinearLayout.LayoutParams.WRAP_CONTENT;
    private OnItemSelectedListener listener;
    private PopupWindow popupWindow;

    public PopupMenuDialog(Context context, boolean markSelected, int selectedIndex) {
        this.context = context;
        this.markSelected = markSelected;
        this.selectedIndex = selectedIndex;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    /** The popup's width in dp. */
    public void setWidth(int widthDp) {
        this.widthDp = widthDp;
    }

    public void addItem(int index, String text) {
        items.add(new PopupMenuItem(index, text));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(colorRes != 0 ? ContextCompat.getColor(context, colorRes) : Color.DKGRAY);
        int pad = dp(10);
        for (final PopupMenuItem item : items) {
            TextView textView = new TextView(context);
            textView.setText(item.getText());
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(pad, pad, pad, pad);
            boolean selected = markSelected && item.getIndex() == selectedIndex;
            textView.setTextColor(selected ? Color.YELLOW : Color.WHITE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(item);
                    }
                    if (autoDismiss) {
                        dismiss();
                    }
                }
            });
            list.addView(textView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        int width = widthDp > 0 ? dp(widthDp) : LinearLayout.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(list, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
