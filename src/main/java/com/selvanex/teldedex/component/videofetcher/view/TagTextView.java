/*
 * Draws a pill-shaped outlined label whose size comes from measuring a reference text, capped at
 * 120dp wide and at least 24dp tall. onMeasure records how many characters of that text fit and
 * the corner radius. onDraw outlines the view and centres either the text given to setText or,
 * when none is set, the possibly shortened reference text.
 */
package com.selvanex.teldedex.component.videofetcher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import unnamed.ColorResources;
import androidx.core.content.ContextCompat;

public class TagTextView extends View {
    private String fullText;
    private String displayText;
    private Rect textBounds;
    /**
     * Prefix length that fits the width cap, set by onMeasure; 0 means no shortening has been
     * recorded.
     */
    private int truncatedLength;

    private Paint paint;
    private int maxWidth;
    private int minHeight;//Minimum allowed height
    private int cornerRadius;

    public TagTextView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(density);
        textBounds = new Rect();
        // The label is measured for its longest state text; setText then shows the current one.
        fullText = "Downloading";
        maxWidth = (int) (120 * density);
        minHeight = (int) (24 * density);
        int padding = (int) (8 * density);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(ContextCompat.getColor(this.getContext(),
            ColorResources.colorFf5e13));
        paint.setStyle(Paint.Style.STROKE);

        RectF rect = new RectF(paint.getStrokeWidth(), paint.getStrokeWidth(), getMeasuredWidth() - paint.getStrokeWidth(), getMeasuredHeight() - paint.getStrokeWidth());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the font's top-to-bottom box vertically: with a height of 72, top -30 and bottom
        // 8, the baseline is (72 - 38) / 2 + 30 = 47.
        int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

        paint.setStyle(Paint.Style.FILL);

        String out = this.displayText;
        if (TextUtils.isEmpty(out)) {
            if (truncatedLength != 0) {
                // fullText itself is shortened here, so later measures and setText comparisons see
                // the shortened string.
                fullText = fullText.substring(0, truncatedLength);
                paint.getTextBounds(fullText, 0, fullText.length(), textBounds);
            }

            // Uses textBounds from the last measure or truncation, and shifts the text left by the
            // stroke width.
            canvas.drawText(fullText, getMeasuredWidth() / 2 - textBounds.width() / 2 - paint.getStrokeWidth(), baseline, paint);
        } else {
            Rect bound = new Rect();
            paint.getTextBounds(out, 0, out.length(), bound);
            canvas.drawText(out, getMeasuredWidth() / 2 - bound.width()/ 2, baseline, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int resultWidth = widthMeasureSpec;
        int resultHeight = heightMeasureSpec;

        if (widthMode != MeasureSpec.EXACTLY) {
            paint.getTextBounds(fullText, 0, fullText.length(), textBounds);
            float needWidth = textBounds.width();
            // Padding is subtracted because the final width adds it back, leaving 120dp minus 16dp
            // of padding for the text.
            float availableWidth = maxWidth - getPaddingLeft() - getPaddingRight();
            if (needWidth > availableWidth) {
                // Finds the first prefix length whose width exceeds the space and keeps one
                // character less; a prefix of length 0 has zero width, so i is at least 1.
                for (int i = 0; i < fullText.length(); i++) {
                    if (paint.measureText(fullText, 0, i) > availableWidth) {
                        truncatedLength = i - 1;
                        break;
                    }
                }
                needWidth = availableWidth;
            }
            resultWidth = (int) (needWidth + getPaddingLeft() + getPaddingRight());
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            paint.getTextBounds(fullText, 0, fullText.length(), textBounds);
            resultHeight = textBounds.height() + getPaddingTop() + getPaddingBottom();
        }

        if (resultHeight < minHeight) {
            resultHeight = minHeight;
        }

        // Half the smaller side turns the rounded rectangle into a pill.
        cornerRadius = Math.min(resultWidth, resultHeight) / 2;
        setMeasuredDimension(resultWidth, resultHeight);
    }

    public void setText(String text) {
        // Text equal to the reference is stored as null so that onDraw takes the reference path; a
        // null argument throws here while fullText is set.
        if (fullText != null && text.equals(fullText)) {
            text = null;
        }

        this.displayText = text;
        // Only redraws; the size measured for the reference text is kept.
        invalidate();
    }
}
