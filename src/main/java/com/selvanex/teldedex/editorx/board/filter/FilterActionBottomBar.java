/*
 * Filter-board bottom bar whose constructors pass straight to the base class; its only own
 * behaviour is inflating the filter action layout as its action view.
 */
package com.selvanex.teldedex.editorx.board.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;

import unnamed.LayoutIds;

public class FilterActionBottomBar extends BaseActionBottomBar {

    public FilterActionBottomBar(Context context) {
        super(context);
    }

    public FilterActionBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterActionBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateActionView() {
        // No parent is passed, so the returned view is not attached and gets no layout params from
        // a parent.
        return LayoutInflater.from(getContext()).inflate(LayoutIds.editorxFilterViewAcitonBottomBar, null);
    }

}
