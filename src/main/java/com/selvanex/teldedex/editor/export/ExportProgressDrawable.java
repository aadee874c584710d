/*
 * Draws an export-progress graphic: three rings of the same size stacked at the origin, then a
 * bitmap revealed from left to right on top of them. Each animated quantity has its own custom
 * Property: ring radius, ring alpha, ring stroke width, reveal percent, bitmap paint alpha and
 * vertical offset. Each setter writes the value into a ring, the paint or this drawable's fields
 * and then calls invalidateSelf, so draw picks up the new state on the next frame. The constructor
 * creates the rings and paint first and only then builds every animator in initAnimators, because
 * the animators bind to those objects.
 */
package com.selvanex.teldedex.editor.export;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.DecelerateInterpolator;

class ExportProgressDrawable extends Drawable {
    private ProgressRingDrawable firstRing;
    private ProgressRingDrawable secondRing;
    private ProgressRingDrawable thirdRing;
    /**
     * Side length in pixels of the square the rings occupy; halved for ring radii and for centring
     * the bitmap.
     */
    private int mSize;
    private Bitmap iconBitmap;
    private Paint bitmapPaint;
    /**
     * Starting stroke width of every ring, the base the stroke-shrink animation subtracts from,
     * and an offset added to the bitmap's centre.
     */
    private int strokeWidth;
    private RectF dstRect = new RectF();
    private Rect srcRect = new Rect();
    /**
     * Share of the bitmap width to draw, 0 to 100; it starts at 0, so no part of the bitmap shows
     * until the percent animation moves it.
     */
    private int revealPercent;
    private ObjectAnimator firstZoomInAnimator;
    private ObjectAnimator secondZoomInAnimator;
    private ObjectAnimator thirdZoomInAnimator;
    private ObjectAnimator firstAlphaAnimator;
    private ObjectAnimator secondAlphaAnimator;
    private ObjectAnimator thirdAlphaAnimator;
    private ObjectAnimator zoomOutAnimator;
    private ObjectAnimator strokeAnimator;
    private ObjectAnimator percentAnimator;
    private ObjectAnimator paintAlphaAnimator;
    private ObjectAnimator translateAnimator;
    private int maxTranslation;
    /**
     * Current upward shift of the bitmap in pixels, subtracted from its top edge; 0 means centred.
     */
    private int translation;
    /**
     * Sets a ring's radius straight from the animated value; the zoom-in animators pass both start
     * and end, so the constant getter is not consulted.
     */
    private Property<ProgressRingDrawable, Float> zoomInProperty = new Property<ProgressRingDrawable, Float>(Float.class, "zoomin") {
        @Override // android.util.Property
        public void set(ProgressRingDrawable progressRingDrawable, Float f) {
            progressRingDrawable.setRadius(f.floatValue());
            ExportProgressDrawable.this.invalidateSelf();
        }

        @Override // android.util.Property
        public Float get(ProgressRingDrawable progressRingDrawable) {
            return Float.valueOf(0.0f);
        }
    };
    /**
     * Sets a ring's alpha; the ring-alpha animators give only the end value 33, so ObjectAnimator
     * reads the start from this getter and they run from 0 to 33.
     */
    private Property<ProgressRingDrawable, Integer> ringAlphaProperty = new Property<ProgressRingDrawable, Integer>(Integer.class, "alpha") {
        @Override // android.util.Property
        public void set(ProgressRingDrawable progressRingDrawable, Integer num) {
            progressRingDrawable.setAlpha(num.intValue());
            ExportProgressDrawable.this.invalidateSelf();
        }

        @Override // android.util.Property
        public Integer get(ProgressRingDrawable progressRingDrawable) {
            return 0;
        }
    };
    /**
     * Measures the radius inward from the outer edge: radius = mSize / 2 - value, so with mSize
     * 200 and the animator's 0 to 50 range the radius falls from 100 to 50.
     */
    private Property<ProgressRingDrawable, Float> zoomOutProperty = new Property<ProgressRingDrawable, Float>(Float.class, "zoomout") {
        @Override // android.util.Property
        public void set(ProgressRingDrawable progressRingDrawable, Float f) {
            progressRingDrawable.setRadius((ExportProgressDrawable.this.mSize / 2.0f) - f.floatValue());
            ExportProgressDrawable.this.invalidateSelf();
        }

        @Override // android.util.Property
        public Float get(ProgressRingDrawable progressRingDrawable) {
            return Float.valueOf(0.0f);
        }
    };
    /**
     * Thins the ring: stroke = strokeWidth - value, so the animator's 0 to strokeWidth / 2 range
     * takes a width of 12 down to 6.
     */
    private Property<ProgressRingDrawable, Integer> strokeShrinkProperty = new Property<ProgressRingDrawable, Integer>(Integer.class, "zoomout2") {
        @Override // android.util.Property
        public void set(ProgressRingDrawable progressRingDrawable, Integer num) {
            progressRingDrawable.setStrokeWidth(ExportProgressDrawable.this.strokeWidth - num.intValue());
            ExportProgressDrawable.this.invalidateSelf();
        }

        @Override // android.util.Property
        public Integer get(ProgressRingDrawable progressRingDrawable) {
            return 0;
        }
    };
    /**
     * Writes the enclosing drawable's reveal percent; the target argument is not used, and the
     * percent animator targets this same drawable.
     */
    private Property<ExportProgressDrawable, Integer> percentProperty = new Property<ExportProgressDrawable, Integer>(Integer.class, "percent") {
        @Override // android.util.Property
        public void set(ExportProgressDrawable exportProgressDrawable, Integer num) {
            ExportProgressDrawable.this.revealPercent = num.intValue();
            ExportProgressDrawable.this.invalidateSelf();
        }

        @Override // android.util.Property
        public Integer get(ExportProgressDrawable exportProgressDrawable) {
            return 0;
        }
    };
    /**
     * Fades the bitmap: the paint-alpha animator gives only the end value 255, so the start comes
     * from this getter and alpha runs 0 to 255.
     */
    private Property<Paint, Integer> paintAlphaProperty = new Property<Paint, Integer>(Integer.class, "alpha") {
        @Override // android.util.Property
        public void set(Paint paint, Integer num) {
            paint.setAlpha(num.intValue());
            ExportProgressDrawable.this.invalidateSelf();
        }

        @Override // android.util.Property
        public Integer get(Paint paint) {
            return 0;
        }
    };
    /**
     * Inverts the value: translation = maxTranslation - value, so as the value climbs from 0 to 40
     * with maxTranslation 40, the bitmap drops from 40 pixels raised to its centred place.
     */
    private Property<ExportProgressDrawable, Integer> translateProperty = new Property<ExportProgressDrawable, Integer>(Integer.class, "trans") {
        @Override // android.util.Property
        public void set(ExportProgressDrawable exportProgressDrawable, Integer num) {
            ExportProgressDrawable.this.translation = ExportProgressDrawable.this.maxTranslation - num.intValue();
            ExportProgressDrawable.this.invalidateSelf();
        }

        @Override // android.util.Property
        public Integer get(ExportProgressDrawable exportProgressDrawable) {
            return 0;
        }
    };

    /**
     * The rings are painted in fixed order and the bitmap last, so the bitmap always sits above
     * the rings.
     */
    @Override
    public void draw(Canvas canvas) {
        this.firstRing.draw(canvas);
        this.secondRing.draw(canvas);
        this.thirdRing.draw(canvas);
        drawRevealedBitmap(canvas);
    }

    /**
     * Empty, so alpha set on this drawable from outside has no effect; fading happens only through
     * the animators.
     */
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    /**
     * The sizes are stored before the rings and initAnimators, because the animator ranges are
     * computed from mSize, strokeWidth and maxTranslation.
     */
    public ExportProgressDrawable(int size, int strokeWidth, Bitmap bitmap, int maxTranslation) {
        this.iconBitmap = bitmap;
        this.mSize = size;
        this.strokeWidth = strokeWidth;
        this.maxTranslation = maxTranslation;
        // Every ring gets the same square bounds (0, 0, size, size) and the same starting stroke
        // width.
        this.firstRing = new ProgressRingDrawable(size);
        this.firstRing.setBounds(0, 0, size, size);
        float stroke = strokeWidth;
        this.firstRing.setStrokeWidth(stroke);
        this.secondRing = new ProgressRingDrawable(size);
        this.secondRing.setBounds(0, 0, size, size);
        this.secondRing.setStrokeWidth(stroke);
        this.thirdRing = new ProgressRingDrawable(size);
        this.thirdRing.setBounds(0, 0, size, size);
        this.thirdRing.setStrokeWidth(stroke);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        initAnimators();
    }

    // Draws the left revealPercent of the bitmap, centered and shifted up by the current translation.
    private void drawRevealedBitmap(Canvas canvas) {
        // With no bitmap only the rings are drawn.
        if (this.iconBitmap == null) {
            return;
        }
        this.srcRect.left = 0;
        this.srcRect.top = 0;
        // Source and destination widths use the same integer formula, so the visible slice is
        // drawn at natural size, not stretched; a bitmap 80 wide at 33 percent gives (80 * 33) /
        // 100 = 26 pixels for both.
        this.srcRect.right = (this.iconBitmap.getWidth() * this.revealPercent) / 100;
        this.srcRect.bottom = this.iconBitmap.getHeight();
        // The bitmap centres on mSize / 2 + strokeWidth in both axes; with mSize 200, strokeWidth
        // 10 and width 80 the left edge is 100 + 10 - 40 = 70.
        this.dstRect.left = ((this.mSize / 2) + this.strokeWidth) - (this.iconBitmap.getWidth() / 2);
        this.dstRect.top = (((this.mSize / 2) + this.strokeWidth) - (this.iconBitmap.getHeight() / 2)) - this.translation;
        this.dstRect.right = this.dstRect.left + ((this.iconBitmap.getWidth() * this.revealPercent) / 100);
        this.dstRect.bottom = this.dstRect.top + this.iconBitmap.getHeight();
        canvas.drawBitmap(this.iconBitmap, this.srcRect, this.dstRect, this.bitmapPaint);
    }

    /**
     * Builds the animators without starting them; each zoom-in and ring-alpha pair lasts 462 ms,
     * with start delays of 0 ms for the second ring, 150 ms for the third and 300 ms for the
     * first.
     */
    private void initAnimators() {
        // Runs the radius from 0.4 * mSize to mSize / 2, e.g. 80 to 100 for mSize 200; the end
        // uses integer division, so size 201 also ends at 100.
        this.firstZoomInAnimator = ObjectAnimator.ofFloat(this.firstRing, this.zoomInProperty, (this.mSize * 0.8f) / 2.0f, this.mSize / 2);
        this.firstZoomInAnimator.setDuration(462L);
        this.firstZoomInAnimator.setStartDelay(300L);
        this.firstZoomInAnimator.setInterpolator(new DecelerateInterpolator());
        this.thirdZoomInAnimator = ObjectAnimator.ofFloat(this.thirdRing, this.zoomInProperty, (this.mSize * 0.8f) / 2.0f, this.mSize / 2);
        this.thirdZoomInAnimator.setDuration(462L);
        this.thirdZoomInAnimator.setStartDelay(150L);
        this.thirdZoomInAnimator.setInterpolator(new DecelerateInterpolator());
        this.secondZoomInAnimator = ObjectAnimator.ofFloat(this.secondRing, this.zoomInProperty, (this.mSize * 0.8f) / 2.0f, this.mSize / 2);
        this.secondZoomInAnimator.setDuration(462L);
        this.secondZoomInAnimator.setInterpolator(new DecelerateInterpolator());
        this.firstAlphaAnimator = ObjectAnimator.ofInt(this.firstRing, this.ringAlphaProperty, 33);
        this.firstAlphaAnimator.setDuration(462L);
        this.firstAlphaAnimator.setStartDelay(300L);
        this.firstAlphaAnimator.setInterpolator(new DecelerateInterpolator());
        this.thirdAlphaAnimator = ObjectAnimator.ofInt(this.thirdRing, this.ringAlphaProperty, 33);
        this.thirdAlphaAnimator.setDuration(462L);
        this.thirdAlphaAnimator.setStartDelay(150L);
        this.thirdAlphaAnimator.setInterpolator(new DecelerateInterpolator());
        this.secondAlphaAnimator = ObjectAnimator.ofInt(this.secondRing, this.ringAlphaProperty, 33);
        this.secondAlphaAnimator.setDuration(462L);
        this.secondAlphaAnimator.setInterpolator(new DecelerateInterpolator());
        // Only an end value is given, so the offset starts at the getter's 0 and grows to mSize /
        // 4, halving the first ring's radius over the same 330 ms as the stroke animator.
        this.zoomOutAnimator = ObjectAnimator.ofFloat(this.firstRing, this.zoomOutProperty, (this.mSize * 0.5f) / 2.0f);
        this.zoomOutAnimator.setDuration(330L);
        this.zoomOutAnimator.setInterpolator(new DecelerateInterpolator());
        this.strokeAnimator = ObjectAnimator.ofInt(this.firstRing, this.strokeShrinkProperty, this.strokeWidth / 2);
        this.strokeAnimator.setDuration(330L);
        this.strokeAnimator.setInterpolator(new DecelerateInterpolator());
        // The bitmap animations each last 330 ms; fade and slide start after 200 ms and the
        // left-to-right reveal after 264 ms.
        this.percentAnimator = ObjectAnimator.ofInt(this, this.percentProperty, 100);
        this.percentAnimator.setDuration(330L);
        this.percentAnimator.setStartDelay(264L);
        this.percentAnimator.setInterpolator(new DecelerateInterpolator());
        this.paintAlphaAnimator = ObjectAnimator.ofInt(this.bitmapPaint, this.paintAlphaProperty, 255);
        this.paintAlphaAnimator.setDuration(330L);
        this.paintAlphaAnimator.setStartDelay(200L);
        this.paintAlphaAnimator.setInterpolator(new DecelerateInterpolator());
        this.translateAnimator = ObjectAnimator.ofInt(this, this.translateProperty, this.maxTranslation);
        this.translateAnimator.setDuration(330L);
        this.translateAnimator.setStartDelay(200L);
        this.translateAnimator.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Progress goes to the first ring only; the other two rings are not updated.
     */
    public void setProgress(int i) {
        this.firstRing.setProgress(i);
        invalidateSelf();
    }
}
