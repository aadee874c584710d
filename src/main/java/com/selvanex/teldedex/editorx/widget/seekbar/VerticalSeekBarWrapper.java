/*
 * Hosts a FontSizeSeekBar as the first child of a FrameLayout, and lays it out either upright or
 * turned 90 or 270 degrees so a horizontal control fills a tall box. Whether the child counts as
 * rotated comes from its isRenderable(), checked in both onMeasure and onSizeChanged. onMeasure
 * reports a size with the child's width and height swapped when it is rotated. onSizeChanged then
 * re-measures the child against the new inner box and either rotates and translates it, or centers
 * it horizontally. If the first child is not a FontSizeSeekBar, the wrapper behaves as a plain
 * FrameLayout.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class VerticalSeekBarWrapper extends FrameLayout {

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects the child to be measured already, because the translations use its measured size.
     * layoutRotated measures it just before the call, while relayout reuses the last measurement.
     */
    private void applyRotation(int w, int h) {
        FontSizeSeekBar c = getChildSeekBar();
        if (c == null) {
            return;
        }

        // Layout direction 0 is left-to-right
        final boolean ltr = ViewCompat.getLayoutDirection(this) == 0;
        final int angle = c.getRotationAngle();
        final int childWidth = c.getMeasuredWidth();
        final int childHeight = c.getMeasuredHeight();
        final int pl = getPaddingLeft();
        final int pr = getPaddingRight();
        final int pt = getPaddingTop();
        final int pb = getPaddingBottom();
        // Half the leftover inner width after the rotated child's thickness, used to center it.
        // For example, inner width 100 and child height 40 give 30.
        final float hPadding = (Math.max(0, w - (pl + pr)) - childHeight) * 0.5f;

        android.view.ViewGroup.LayoutParams lp = c.getLayoutParams();
        // The child's length is set to the wrapper's inner height, so after rotation it spans the
        // box vertically.
        lp.width = Math.max(0, h - (pt + pb));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        c.setLayoutParams(lp);

        // In LTR the pivot is the child's top-left corner. In RTL it is the top-right corner, at x
        // equal to the width set just above.
        c.setPivotX(ltr ? 0f : Math.max(0, h - (pt + pb)));
        c.setPivotY(0f);

        // Only angles 90 and 270 apply a rotation. Any other angle leaves the rotation and
        // translation as they were, though the layout params and pivot above are still updated.
        switch (angle) {
            case 90:
                c.setRotation(90);
                if (!ltr) {
                    c.setTranslationX(-hPadding);
                    c.setTranslationY(childWidth);
                } else {
                    // Turning 90 degrees about the top-left corner moves the child into x from
                    // -childHeight to 0. Shifting right by childHeight + hPadding centers it: with
                    // 40 and 30 it ends at x 30 to 70.
                    final float xp = childHeight + hPadding;
                    c.setTranslationX(xp);
                    c.setTranslationY(0);
                }
                break;
            case 270:
                c.setRotation(270);
                if (ltr) {
                    // Turning 270 degrees about the top-left corner puts the child at y from
                    // -childWidth to 0. Moving down by childWidth brings it back to 0 to
                    // childWidth, and hPadding centers it horizontally.
                    c.setTranslationX(hPadding);
                    c.setTranslationY(childWidth);
                } else {
                    final float x = -(childHeight + hPadding);
                    c.setTranslationX(x);
                    c.setTranslationY(0);
                }
                break;
        }
    }

    /**
     * Measures the child with its axes swapped: its width is exactly the inner height, and its
     * height is at most the inner width. Then applyRotation positions it.
     */
    private void layoutRotated(int w, int h, int oldw, int oldh) {
        FontSizeSeekBar c = getChildSeekBar();
        if (c != null) {
            final int pl = getPaddingLeft();
            final int pr = getPaddingRight();
            final int pt = getPaddingTop();
            final int pb = getPaddingBottom();

            int measureSpecW = MeasureSpec.makeMeasureSpec(Math.max(0, h - (pt + pb)), MeasureSpec.EXACTLY);
            int measureSpecH = MeasureSpec.makeMeasureSpec(Math.max(0, w - (pl + pr)), MeasureSpec.AT_MOST);
            c.measure(measureSpecW, measureSpecH);
        }
        applyRotation(w, h);
        // The FrameLayout size callback runs only after the child has been measured and
        // positioned.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Gives the child the full inner height and centers it horizontally through a left margin.
     */
    private void layoutUpright(int width, int height, int oldWidth, int oldHeight) {
        FontSizeSeekBar c = getChildSeekBar();
        if (c != null) {
            final int pl = getPaddingLeft();
            final int pr = getPaddingRight();
            final int pt = getPaddingTop();
            final int pb = getPaddingBottom();

            // This cast requires the child's layout params to be FrameLayout.LayoutParams.
            FrameLayout.LayoutParams lp = (LayoutParams) c.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = Math.max(0, height - (pt + pb));
            c.setLayoutParams(lp);
            // Specs of 0 mean UNSPECIFIED, so this measure records the child's natural width
            // before it is constrained.
            c.measure(0, 0);

            final int measuredChildWidth = c.getMeasuredWidth();
            int measureSpecW = MeasureSpec.makeMeasureSpec(Math.max(0, width - (pl + pr)), MeasureSpec.AT_MOST);
            int measureSpecH = MeasureSpec.makeMeasureSpec(Math.max(0, height - (pt + pb)), MeasureSpec.EXACTLY);
            c.measure(measureSpecW, measureSpecH);

            lp.gravity = Gravity.LEFT | Gravity.TOP;
            // Centers the child using its natural width. For example, inner width 100 and a 40px
            // child give leftMargin 30.
            lp.leftMargin = (Math.max(0, width - (pl + pr)) - measuredChildWidth) / 2;
            c.setLayoutParams(lp);
        }

        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    /**
     * @return the first child if it is a FontSizeSeekBar, otherwise null
     */
    private FontSizeSeekBar getChildSeekBar() {
        FontSizeSeekBar c = null;
        if (getChildCount() > 0) {
            View v = getChildAt(0);
            if (v instanceof FontSizeSeekBar) {
                c = (FontSizeSeekBar) v;
            }
        }
        return c;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Custom sizing applies only when a FontSizeSeekBar child exists and the width is not
        // EXACTLY. Otherwise FrameLayout measures normally.
        FontSizeSeekBar child = getChildSeekBar();
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (child != null && widthMode != MeasureSpec.EXACTLY) {
            final int pl = getPaddingLeft();
            final int pr = getPaddingRight();
            final int pt = getPaddingTop();
            final int pb = getPaddingBottom();
            final int ph = pt + pb;
            final int pw = pl + pr;
            int availableWidth = Math.max(0, widthSize - pw);
            int availableHeight = Math.max(0, heightSize - ph);
            int measureSpecW = MeasureSpec.makeMeasureSpec(availableWidth, widthMode);
            int measureSpecH = MeasureSpec.makeMeasureSpec(availableHeight, heightMode);

            final int childWidth;
            final int childHeight;
            // A rotated child gets the height constraint as its width spec, and its measured sides
            // are swapped back. For example, a child measuring 400 by 40 makes the wrapper want 40
            // wide and 400 tall, plus padding.
            if (isChildRotated()) {
                child.measure(measureSpecH, measureSpecW);
                childWidth = child.getMeasuredHeight();
                childHeight = child.getMeasuredWidth();
            } else {
                child.measure(measureSpecW, measureSpecH);
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();
            }

            int measuredWidth = childWidth + pw;
            int measuredHeight = childHeight + ph;
            // resolveSizeAndState clamps the wanted size to the parent's spec, for example capping
            // it under AT_MOST.
            measuredWidth = View.resolveSizeAndState(measuredWidth, widthMeasureSpec, 0);
            measuredHeight = View.resolveSizeAndState(measuredHeight, heightMeasureSpec, 0);
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Chooses the layout path each time the size changes, so a change in the child's
        // isRenderable() takes effect on the next size change.
        if (isChildRotated()) {
            layoutRotated(w, h, oldw, oldh);
        } else {
            layoutUpright(w, h, oldw, oldh);
        }
    }

    /**
     * Returns false when there is no FontSizeSeekBar child, which sends onSizeChanged to the
     * upright path.
     */
    private boolean isChildRotated() {
        FontSizeSeekBar c = getChildSeekBar();
        if (c != null) {
            return c.isRenderable();
        }
        return false;
    }

    /**
     * Re-applies rotation, translation and layout params using the current size and the child's
     * last measurement, without measuring again.
     */
    public void relayout() {
        applyRotation(getWidth(), getHeight());
    }
}
