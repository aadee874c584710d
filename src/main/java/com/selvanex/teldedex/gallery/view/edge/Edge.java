/*
 * The four edges of a rectangle, each holding a mutable offset. Enum constants are single shared
 * instances, so an offset set anywhere is seen by every user.
 */
package com.selvanex.teldedex.gallery.view.edge;

import android.graphics.Rect;

public enum Edge {
	LEFT,
	TOP,
	RIGHT,
	BOTTOM;

	private static final Edge[] EDGES = { LEFT, TOP, RIGHT, BOTTOM };

	private float mOffset;

	public void setOffset(float offset) {
		mOffset = offset;
	}

	public float getOffset() {
		return mOffset;
	}

	/**
	 * The check is true when the offset passes beyond the bound, for example LEFT at 5 with
	 * bounds.left 10 gives -5.
	 */
	public boolean isOutOfBounds(Rect bounds) {
		switch (this) {
		case LEFT:
			return (mOffset - bounds.left) < 0;
		case TOP:
			return (mOffset - bounds.top) < 0;
		case RIGHT:
			return (bounds.right - mOffset) < 0;
		case BOTTOM:
			return (bounds.bottom - mOffset) < 0;
		}

		return false;
	}

	/**
	 * RIGHT minus LEFT; it is negative if the offsets are crossed.
	 */
	public static float getHorizontalSpan() {
		return RIGHT.getOffset() - LEFT.getOffset();
	}

	public static float getVerticalSpan() {
		return BOTTOM.getOffset() - TOP.getOffset();
	}
}
