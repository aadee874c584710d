/*
 * Draws one vertical playhead line across the span between two handle strips, and only after
 * setShow(true). Progress maps 0 to the inner edge of the left handle and 1 to the inner edge of
 * the right. Each setter invalidates so the change is redrawn.
 */
package com.selvanex.teldedex.editorx.board.advancepip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;

public class PipTrimProgressView extends View {
    protected float handleWidth = DensityUtil.dpToPixel(getContext(), 32F);
    protected float height      = DensityUtil.dpToPixel(getContext(), 92F);
    private   Paint linePaint   = new Paint();

    private float   progress;
    private boolean show;

    public PipTrimProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        linePaint.setStrokeWidth(DensityUtil.dpToPixel(getContext(), 1.5F));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFFE6E6E6);
        // Round caps make the line's ends rounded rather than squared off.
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setShadowLayer(DensityUtil.dpToPixel(getContext(), 4F), 0, 0, 0x4D000000);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // show starts false, so nothing is drawn until setShow(true) is called.
        if (show) {
            float progressX = handleWidth + (getWidth() - 2 * handleWidth) * progress;
            // The line is the height field tall, centred vertically; in a view shorter than that
            // it runs past the top and bottom edges.
            canvas.drawLine(progressX, (getHeight() - height) / 2F,
                            progressX, (getHeight() + height) / 2F,
                            linePaint);
        }
    }


    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setShow(boolean show) {
        this.show = show;
        invalidate();
    }
}
