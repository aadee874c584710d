/*
 * Provides a bottom bar whose action area is a single white, vertically centred line of text that
 * shrinks its font to fit. The text view is created in onCreateActionView during the base
 * constructor, and the setText overloads write into it afterwards.
 */
package com.selvanex.teldedex.editorx.board.clip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import unnamed.ColorResources;
import androidx.core.widget.TextViewCompat;

public class TextActionBottomBar extends BaseActionBottomBar {

    /**
     * Computed once, when the class is first loaded, from the application's display metrics, so
     * the application instance must exist by then. At density 2.0, 15 dp gives 30 px and 14 dp
     * gives 28 px, and any fraction is truncated.
     */
    private final static int horizontalPadding = toPx(15);
    private final static int verticalPadding = toPx(14);

    private AppCompatTextView textView;


    public TextActionBottomBar(Context context) {
        super(context);
    }

    public TextActionBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextActionBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void configActionViewLayoutParam(View v) {
        if (v == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Existing layout params keep their width and only get a match-parent height; missing ones
        // are created wrap-content wide.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(layoutParams);
            return;
        }

        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void setText(@StringRes int resourceId) {
        textView.setText(resourceId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public View onCreateActionView() {
        textView = new AppCompatTextView(getContext());

        configActionViewLayoutParam(textView);

        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(getResources().getColor(ColorResources.white));
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // Auto-size picks from 8, 9, 10, 11 and 12 sp, using the largest size that lets the text
        // fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 8, 12, 1, TypedValue.COMPLEX_UNIT_SP);
        return textView;
    }

    private static int toPx(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, VideoMasterBaseApplication.getBaseApplication().getResources().getDisplayMetrics());
    }
}
