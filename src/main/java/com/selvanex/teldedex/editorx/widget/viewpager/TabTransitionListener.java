package com.selvanex.teldedex.editorx.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Colours the text of the tabs of a RecyclerIndicatorView: the selected tab in one colour, the
 * others in another, blended while the pages scroll.
 */
public class TabTransitionListener {

    private int selectedColor = 0xFFFFFFFF;
    private int unselectedColor = 0x99FFFFFF;

    public TabTransitionListener setColors(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        return this;
    }

    /** selectPercent runs from 0 (not selected) to 1 (selected). */
    public void onTransition(View tabView, int position, float selectPercent) {
        TextView textView = findText(tabView);
        if (textView != null) {
            textView.setTextColor(blend(unselectedColor, selectedColor, selectPercent));
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int blend(int from, int to, float ratio) {
        ratio = Math.max(0f, Math.min(1f, ratio));
        int a = (int) (((from >>> 24) & 0xFF) + (((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * ratio);
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * ratio);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * ratio);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * ratio);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
