/*
 * A ViewPager whose paging can be switched off by a layout attribute; when disabled it never
 * intercepts and reports every touch as unhandled, so swipes do not change pages.
 */
package com.selvanex.teldedex.editor.preview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.AttrIds;

public class EditorViewPager extends ViewPager {
    private boolean touchEnabled = true;

    public EditorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs is null only through the one-argument constructor, which leaves touch enabled; a
        // missing attribute also defaults to true.
        if (attrs != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, AttrIds.scrollableAttrs);
            touchEnabled = obtainStyledAttributes.getBoolean(AttrIds.scrollableAttrsEnabled, true);
            // The TypedArray must be recycled once its values are read.
            obtainStyledAttributes.recycle();
        }
    }

    public EditorViewPager(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return touchEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return touchEnabled && super.onTouchEvent(motionEvent);
    }
}
