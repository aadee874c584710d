/*
 * A pager that asks any child implementing ScrollableView whether it can scroll by the negated
 * drag delta before the pager takes the drag; other children fall back to the parent's check.
 */
package com.selvanex.teldedex.gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.selvanex.teldedex.common.ui.XYViewPager;

public class ExtendedViewPager extends XYViewPager {
	public ExtendedViewPager(Context context) {
		super(context);
	}

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof ScrollableView) {
			return ((ScrollableView) v).canScrollBy(-dx);
		} else {
			return super.canScroll(v, checkV, dx, x, y);
		}
	}
}
