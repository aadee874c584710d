/*
 * Draws a trim frame over a clip strip: dark masks over the left and right handle strips, a light
 * border around the span between them, and a vertical progress line inside that span. Callers move
 * the line with setProgress, which stores the fraction and requests a redraw. Every shape reuses
 * one RectF and sits in a band coverHeight tall, centred vertically.
 */
package com.selvanex.teldedex.editorx.board.advancepip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;

public class PipTrimCoverView extends View {
    protected float handleWidth   = DensityUtil.dpToPixel(getContext(), 32F);
    protected float coverHeight   = DensityUtil.dpToPixel(getContext(), 70F);
    protected float fullHeight    = DensityUtil.dpToPixel(getContext(), 92F);
    private   Paint borderPaint   = new Paint();
    private   Paint maskPaint     = new Paint();
    private   Paint progressPaint = new Paint();
    private   RectF rect          = new RectF();

    private float progress;

    public PipTrimCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStrokeWidth(DensityUtil.dpToPixel(getContext(), 2F));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFE6E6E6);


        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskPaint.setColor(Color.BLACK);
        // Alpha 204 of 255 leaves the black mask about 80% opaque, so the content under the
        // handles stays faintly visible.
        maskPaint.setAlpha(204);


        progressPaint.setStrokeWidth(DensityUtil.dpToPixel(getContext(), 1.5F));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(0xFFE6E6E6);
        progressPaint.setShadowLayer(DensityUtil.dpToPixel(getContext(), 4F), 0, 0, 0x4D000000);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centres the band: with a view height of 100px and coverHeight of 70px, top is 15 and
        // bottom is 85.
        rect.top = (getHeight() - coverHeight) / 2F;
        rect.bottom = (getHeight() + coverHeight) / 2F;

        rect.left = 0;
        rect.right = handleWidth;
        canvas.drawRect(rect, maskPaint);

        rect.left = getWidth() - handleWidth;
        rect.right = getWidth();
        canvas.drawRect(rect, maskPaint);
        // The middle span keeps the top and bottom already set for the masks.
        rect.left = handleWidth;
        rect.right = getWidth() - handleWidth;

        // A stroke is drawn centred on the rectangle edge, so insetting by half its width keeps
        // the whole border inside the span.
        rect.inset(borderPaint.getStrokeWidth() / 2F, borderPaint.getStrokeWidth() / 2F);
        canvas.drawRect(rect, borderPaint);

        // Progress 0 lands on the inner edge of the left handle and 1 on the inner edge of the
        // right; for example, width 400 and handleWidth 32 give a 336px span, so 0.5 lands at x
        // 200.
        float progressX = handleWidth + (getWidth() - 2 * handleWidth) * progress;
        canvas.drawLine(progressX, (getHeight() - coverHeight) / 2F,
                        progressX, (getHeight() + coverHeight) / 2F,
                        progressPaint);
    }


    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
