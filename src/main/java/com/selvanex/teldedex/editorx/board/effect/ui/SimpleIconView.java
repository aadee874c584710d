/*
 * Shows one icon from XML inside a RelativeLayout and marks it selected or not by swapping the
 * background drawable.
 */
package com.selvanex.teldedex.editorx.board.effect.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.AttrIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 单个图标view
 */
public class SimpleIconView extends RelativeLayout {

    public SimpleIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // The layout is attached to this view, so the icon is looked up among its own children.
        View rootView = LayoutInflater.from(context).inflate(LayoutIds2.editorxEffectSubtitleStyleEditTabView, this, true);
        ImageView iconView = rootView.findViewById(ViewIds.imageViewId);

        // Without attributes the icon keeps whatever image the inflated layout defines.
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.simpleDrawableAttrs);
            Drawable drawable = typedArray.getDrawable(AttrIds.simpleDrawableIcon);
            iconView.setImageDrawable(drawable);
            typedArray.recycle();
        }

        // Every new instance starts with the unselected background.
        setChoose(false);
    }

    public void setChoose(boolean choose) {
        // Selection changes only the background resource; the icon itself stays the same.
        setBackgroundResource(choose ? EditorDrawableIds.editorxShapeBgSivChoose : EditorDrawableIds.editorxShapeBgSivUnchoose);
    }
}
