/*
 * Vertical tab with an icon and a title whose text, icon and color come from XML attributes and
 * whose title color then follows the selected state. The constructor first reads the attributes
 * into fields, and initViews then pushes those fields into the inflated child views.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;
import unnamed.ColorResources;
import unnamed.ViewIds;
import unnamed.LayoutIds2;
import unnamed.AttrIds;

public class TabFillView extends LinearLayout {

    private ImageView iconView;
    private AppCompatTextView titleView;

    private Drawable icon;
    private String text;
    /**
     * Stays 0, a fully transparent color, when the view is built with null attributes; the default
     * passed to getColor applies only when attributes exist but lack the color.
     */
    private int textColor;

    private void initViews(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds2.editorx_effect_subtitle_tab_fill_view, this, true);
        titleView = view.findViewById(ViewIds.tvTitle3);
        iconView = view.findViewById(ViewIds.iconView);
        titleView.setText(text);
        titleView.setTextColor(textColor);
        iconView.setImageDrawable(icon);
        setOrientation(VERTICAL);
    }

    private void readAttributes(Context ctx, AttributeSet attr) {
        if (null == attr) return;
        TypedArray array = ctx.obtainStyledAttributes(attr, AttrIds.TabFillView);
        text = array.getString(AttrIds.TabFillView_tab_title_text);
        icon = array.getDrawable(AttrIds.TabFillView_tab_icon);
        textColor = array.getColor(AttrIds.TabFillView_tab_title_color, 0xffa8a9ad);
        array.recycle();
    }

    public TabFillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before initViews, which copies the fields read here into the child views.
        readAttributes(context, attrs);
        initViews(context);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Replaces the color read from XML with one of two fixed color resources, so the
        // tab_title_color attribute only holds until the first setSelected call.
        titleView.setTextColor(ContextCompat.getColor(getContext(), selected
                ? ColorResources.colorFf8652
                : ColorResources.colorA8a9ad));
        titleView.setSelected(selected);
        iconView.setSelected(selected);
    }
}
