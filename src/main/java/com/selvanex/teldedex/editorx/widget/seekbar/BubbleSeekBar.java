/*
 * Draws a fixed, non-moving seek bar: a pill-shaped track across the full measured width, a thumb
 * circle at the start end, and the maxProgress number near the far end. A BubbleSeekBarBuilder
 * supplies the sizes and colors, which are copied into fields once at construction. onMeasure
 * records the layout direction, and onDraw reads it to mirror the thumb and label. The setters
 * change a field and call invalidate so the next draw uses the new value.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import unnamed.FontIds;
import androidx.core.content.res.ResourcesCompat;

public class BubbleSeekBar extends View {

    private int trackColor;
    /**
     * Sets the track's height in pixels, and also its corner radius and the thumb's center offset
     * (both half of this value).
     */
    private int trackHeight;
    private int thumbColor;
    private int thumbSize;
    private int maxProgress;
    private int textColor;
    private Paint paint = new Paint();
    /**
     * Refreshed from getMeasuredWidth on every draw, so it holds a real value only after
     * measurement.
     */
    private int viewWidth;

    private RectF trackRect = new RectF();
    /**
     * Written in onMeasure. onDraw assumes a measure pass has already set it.
     */
    private boolean isRtl = false;

    public static BubbleSeekBarBuilder with(Context context) {
        return new BubbleSeekBarBuilder(context);
    }

    /**
     * Copies values only. The builder's context goes to the View super constructor instead of
     * being stored here.
     */
    private void applyBuilder(BubbleSeekBarBuilder builder) {
        trackColor = builder.trackColor;
        trackHeight = builder.trackHeight;
        thumbColor = builder.thumbColor;
        thumbSize = builder.thumbSize;
        maxProgress = builder.maxProgress;
        textColor = builder.textColor;
    }

    public BubbleSeekBar(BubbleSeekBarBuilder builder) {
        super(builder.context);
        applyBuilder(builder);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getMeasuredWidth();
        paint.setColor(trackColor);
        paint.setAntiAlias(true);
        trackRect.left = 0;
        trackRect.right = viewWidth;
        trackRect.top = 0;
        trackRect.bottom = trackHeight;
        // A corner radius of half the height makes both ends fully round. With integer division, a
        // 28dp track of 84px gives a radius of 42.
        canvas.drawRoundRect(trackRect, trackHeight / 2, trackHeight / 2, paint);

        paint.setColor(thumbColor);
        // The thumb center sits trackHeight/2 from the start edge and is vertically centered. A
        // 24dp thumb in a 28dp track leaves 2dp around it inside the rounded cap.
        if (isRtl) {
            canvas.drawCircle(viewWidth - trackHeight / 2, trackHeight / 2, thumbSize / 2, paint);
        } else {
            canvas.drawCircle(trackHeight / 2, trackHeight / 2, thumbSize / 2, paint);
        }

        paint.setColor(textColor);
        // Text size and font are set again on every draw, because the same paint was just used for
        // the track and thumb.
        paint.setTextSize(DensityUtil.spToPx(getContext(), 14f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(ResourcesCompat.getFont(getContext(), FontIds.bubbleSeekBarFont));

        if (isRtl) {
            // In RTL the centered text's left edge sits 12dp from the left. The baseline is
            // trackHeight/2 + (bottom - top)/2 - bottom, which centers the glyph box vertically.
            // For example, trackHeight 84 with top -40 and bottom 10 gives 42 + 25 - 10 = 57.
            canvas.drawText(String.valueOf(maxProgress), DensityUtil.dpToPx(getContext(), 12f) + paint.measureText(String.valueOf(maxProgress)) / 2, trackHeight / 2 + (paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top) / 2 - paint.getFontMetricsInt().bottom, paint);
        } else {
            // In LTR the text's right edge sits 12dp from the right edge, on the same baseline as
            // the RTL case.
            canvas.drawText(String.valueOf(maxProgress), viewWidth - DensityUtil.dpToPx(getContext(), 12f) - paint.measureText(String.valueOf(maxProgress)) / 2, trackHeight / 2 + (paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top) / 2 - paint.getFontMetricsInt().bottom, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getLayoutDirection returns 1 for right-to-left.
        isRtl = 1 == getLayoutDirection();
    }

    /**
     * Despite its name, this sets the track color.
     */
    public void setBgColor(int bgColor) {
        this.trackColor = bgColor;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setSeekBarColor(int seekColor) {
        this.thumbColor = seekColor;
        invalidate();
    }

    public static class BubbleSeekBarBuilder {
        public Context context;
        public int trackHeight;
        public int trackColor;
        public int thumbColor;
        public int thumbSize;
        public int maxProgress;
        public int textColor;

        public BubbleSeekBarBuilder(Context context) {
            this.context = context;
            // Defaults: a 28dp track, a 24dp thumb, a max label of 100, and fixed colors. Any of
            // these can be overridden by the chained setters before build.
            trackHeight = DensityUtil.dpToPx(context, 28f);

            trackColor = Color.parseColor("#ffffff");
            thumbColor = Color.parseColor("#3374ff");
            thumbSize = DensityUtil.dpToPx(context, 24f);
            maxProgress = 100;
            textColor = Color.LTGRAY;
        }

        public BubbleSeekBarBuilder setTrackColor(int trackColor) {
            this.trackColor = trackColor;
            return this;
        }

        public BubbleSeekBar build() {
            return new BubbleSeekBar(this);
        }

        /**
         * Sets nothing, so context stays null and every numeric field stays 0 unless assigned
         * before build.
         */
        public BubbleSeekBarBuilder() {
        }

        public BubbleSeekBarBuilder setTrackHeight(int trackHeight) {
            this.trackHeight = trackHeight;
            return this;
        }

        public BubbleSeekBarBuilder setThumbColor(int thumbColor) {
            this.thumbColor = thumbColor;
            return this;
        }

        public BubbleSeekBarBuilder setThumbSize(int thumbSize) {
            this.thumbSize = thumbSize;
            return this;
        }

        public BubbleSeekBarBuilder setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
            return this;
        }

        public BubbleSeekBarBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }
    }
}
