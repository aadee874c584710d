/*
 * A ViewPager whose swiping can be switched off by the editorViewPagerSwipeEnabled XML attribute.
 * The attribute is read once in the constructor and defaults to true. When swiping is off, both
 * touch hooks return false without running the pager's own handling.
 */
package com.selvanex.teldedex.editorx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.AttrIds;

public class EditorViewPager extends ViewPager {
    private boolean swipeEnabled = true;

    public EditorViewPager(Context context) {
        this(context, null);
    }

    public EditorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, AttrIds.editorViewPager);
            this.swipeEnabled = styledAttributes.getBoolean(AttrIds.editorViewPagerSwipeEnabled, true);
            styledAttributes.recycle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The short-circuit matters: with swiping off, super is never called, so the pager neither
        // steals touches from its children nor starts a drag.
        return this.swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.swipeEnabled && super.onTouchEvent(event);
    }
}
