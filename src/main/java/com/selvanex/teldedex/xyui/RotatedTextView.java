package com.selvanex.teldedex.xyui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws its content rotated about its centre. With 90 or 270 degrees the caller
 * sizes the view with width and height swapped, so the rotated text fills it.
 */
public class RotatedTextView extends AppCompatTextView {

    private int degree;

    public RotatedTextView(Context context) {
        super(context);
    }

    public RotatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotatedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDegree(int degree) {
        this.degree = degree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (degree == 0) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.rotate(degree, cx, cy);
        if (degree % 180 != 0) {
            // Lay the text out along the view's long side: after rotating by a quarter turn the
            // text box of height x width is centred in the width x height view.
            canvas.translate(cx - cy, cy - cx);
            canvas.clipRect(0, 0, getHeight(), getWidth());
        }
        super.onDraw(canvas);
        canvas.restore();
    }
}
