/*
 * Draws a fixed speed-style scale: a rounded bar with tickCount dots spread evenly along it and a
 * text label centered under each dot. A TickSeekBarBuilder supplies every drawing value, copied
 * into fields at construction and replacing the field initializers. onMeasure keeps the
 * parent-given width, sets the height to bar plus margin plus one text line, and records the
 * layout direction. onDraw recomputes all positions from the measured width each time.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import com.movisvideo.videomaker.videoeffect.pro.R;

public class TickSeekBar extends View {

    private Paint paint = new Paint();
    private int barHeight;
    private int viewWidth;
    /**
     * These initial values are replaced by applyBuilder, because the only constructor copies every
     * one of them from the builder.
     */
    private int tickCount = 7;
    private int evenTickRadius = 1;
    private int oddTickRadius = 2;

    /**
     * getContext works in a field initializer because initializers run after
     * super(builder.context) in the constructor.
     */
    private int textSize = DensityUtil.spToPx(getContext(), 10f);
    private int textMargin = DensityUtil.spToPx(getContext(), 12f);
    private int tickColor = Color.parseColor("#363636");
    private int textColor = Color.parseColor("#e6e6e6");
    private int bgColor = Color.parseColor("#999999");

    /**
     * Must hold at least tickCount entries, because onDraw indexes it from 0 to tickCount - 1 in
     * both directions.
     */
    private CharSequence[] labels;
    /**
     * Scratch values rewritten for each tick during onDraw.
     */
    private int currentTickRadius;
    private int centerY;
    private int currentX;
    private boolean isRtl = false;
    private int textBaseline;

    private RectF trackRect = new RectF();

    public static TickSeekBarBuilder with(Context context) {
        return new TickSeekBarBuilder(context);
    }

    private void applyBuilder(TickSeekBarBuilder builder) {
        barHeight = builder.barHeight;
        tickCount = builder.tickCount;
        evenTickRadius = builder.evenTickRadius;
        oddTickRadius = builder.oddTickRadius;
        tickColor = builder.tickColor;
        textColor = builder.textColor;
        bgColor = builder.bgColor;
        textSize = builder.textSize;
        textMargin = builder.textMargin;
        labels = builder.labels;
    }

    public TickSeekBar(TickSeekBarBuilder builder) {
        super(builder.context);
        applyBuilder(builder);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getMeasuredWidth();
        trackRect.left = 0;
        trackRect.right = viewWidth;
        trackRect.top = 0;
        trackRect.bottom = barHeight;
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(trackRect, barHeight / 2, barHeight / 2, paint);
        // Ticks are centered vertically in the bar.
        centerY = barHeight / 2;
        paint.setTextSize(textSize);
        // Places the label baseline below the bar by textMargin plus half the text line height.
        // For example, barHeight 84, margin 36 and a 35px line give 84 + 36 + 17 = 137.
        textBaseline = barHeight + textMargin + (paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top) / 2;
        for (int i = 0; i < tickCount; i++) {
            paint.setColor(tickColor);
            // Even indexes get evenTickRadius and odd ones get oddTickRadius, so with 7 ticks,
            // indexes 0, 2, 4 and 6 use one size and 1, 3 and 5 the other.
            currentTickRadius = i % 2 == 0 ? evenTickRadius : oddTickRadius;
            // The i == 0 branch equals the general formula at 0, and it also keeps tickCount 1
            // from reaching the division by tickCount - 1.
            if (i == 0) {
                currentX = barHeight / 2;
            } else {
                // Ticks run from barHeight/2 to viewWidth - barHeight/2, and multiplying before
                // dividing limits integer rounding. For example, width 1000, bar 84 and 7 ticks
                // put tick 3 at 42 + 916*3/6 = 500 and tick 6 at 958.
                currentX = barHeight / 2 + (viewWidth - barHeight) * i / (tickCount - 1);
            }
            canvas.drawCircle(currentX, centerY, currentTickRadius, paint);
            paint.setColor(textColor);
            // In RTL only the label order is mirrored, so the leftmost tick shows the last label.
            // Tick sizes stay tied to screen position.
            if (isRtl) {
                canvas.drawText(labels[tickCount - 1 - i].toString(), currentX - paint.measureText(labels[tickCount - 1 - i].toString()) / 2, textBaseline, paint);
            } else {
                // The paint keeps its default left alignment, so half the measured width is
                // subtracted to center the label on the tick.
                canvas.drawText(labels[i].toString(), currentX - paint.measureText(labels[i].toString()) / 2, textBaseline, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        paint.setTextSize(textSize);
        int textHeight = paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top;
        // Keeps the width from super and replaces the height. For example, bar 84, margin 36 and a
        // 35px text line measure 155px tall.
        setMeasuredDimension(getMeasuredWidth(), barHeight + textMargin + textHeight);

        // getLayoutDirection returns 1 for right-to-left.
        isRtl = 1 == getLayoutDirection();
    }

    public static class TickSeekBarBuilder {
        public Context context;
        public int barHeight;
        public int tickCount;
        public int evenTickRadius;
        public int oddTickRadius;

        public TickSeekBarBuilder(Context context) {
            this.context = context;
            // Defaults: a 28dp bar, 7 ticks, dot radii of 1dp and 2dp, a 10sp label, a 12dp margin
            // and fixed colors. Chained setters can override these before build.
            barHeight = DensityUtil.dpToPx(context, 28f);
            tickCount = 7;
            evenTickRadius = DensityUtil.dpToPx(context, 1f);
            oddTickRadius = DensityUtil.dpToPx(context, 2f);

            tickColor = Color.parseColor("#363636");
            textColor = Color.parseColor("#e6e6e6");
            bgColor = Color.parseColor("#999999");
            textSize = DensityUtil.spToPx(context, 10f);
            textMargin = DensityUtil.dpToPx(context, 12f);
            // The default labels come from the speed_labels array resource. They must be at least
            // as many as tickCount, or a custom array must be set with setLabels.
            labels = context.getResources().getTextArray(R.array.speed_labels);
        }

        public int tickColor;
        public int textColor;
        public int bgColor;
        public int textSize;
        public int textMargin;
        public CharSequence[] labels;

        public TickSeekBarBuilder setTextMargin(int textMargin) {
            this.textMargin = textMargin;
            return this;
        }

        public TickSeekBarBuilder setLabels(CharSequence[] labels) {
            this.labels = labels;
            return this;
        }

        public TickSeekBar build() {
            return new TickSeekBar(this);
        }

        /**
         * Sets nothing, so context and labels stay null and every numeric field stays 0 unless
         * assigned before build.
         */
        public TickSeekBarBuilder() {
        }

        public TickSeekBarBuilder setBarHeight(int barHeight) {
            this.barHeight = barHeight;
            return this;
        }

        public TickSeekBarBuilder setTickCount(int tickCount) {
            this.tickCount = tickCount;
            return this;
        }

        public TickSeekBarBuilder setEvenTickRadius(int evenTickRadius) {
            this.evenTickRadius = evenTickRadius;
            return this;
        }

        public TickSeekBarBuilder setOddTickRadius(int oddTickRadius) {
            this.oddTickRadius = oddTickRadius;
            return this;
        }

        public TickSeekBarBuilder setTickColor(int tickColor) {
            this.tickColor = tickColor;
            return this;
        }

        public TickSeekBarBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TickSeekBarBuilder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public TickSeekBarBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }
    }
}
