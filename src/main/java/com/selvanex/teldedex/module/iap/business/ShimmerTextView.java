/*
 * Draws a text view with a bitmap band swept across it. A value animator moves progress from 0 to
 * 1, and while shimmering is set, onDraw fills a rectangle with a bitmap shader at a horizontal
 * position taken from that progress. The constructor builds the animator, loads the bitmap and
 * prepares the paint. startShimmer and stopShimmer set the flag and start, resume or pause the
 * animator. Detaching from the window drops the animator, after which start and stop only change
 * the flag.
 */
package com.selvanex.teldedex.module.iap.business;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.EditorDrawableIds;

public class ShimmerTextView extends AppCompatTextView {
    private Paint paint;
    /**
     * The current sweep fraction, from 0 to 1. The update listener writes it and onDraw reads it.
     */
    private float progress = 0.0f;
    private ValueAnimator animator;
    private Drawable shimmerDrawable;
    /**
     * When false, onDraw draws only the text, even if the animator is paused partway through a
     * sweep.
     */
    private boolean shimmering;
    private BitmapShader shader;

    public ShimmerTextView(Context context) {
        this(context, null);
    }

    public ShimmerTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShimmerTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initAnimator();
        loadShimmerDrawable();
        initPaint();
    }

    private void initAnimator() {
        this.animator = new ValueAnimator();
        this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animator.setDuration(666);
        this.animator.setFloatValues(new float[]{0.0f, 1.0f});
        final ShimmerTextView shimmerTextView = this;
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame stores the new fraction and invalidates the view, so onDraw moves the
                // band.
                shimmerTextView.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                shimmerTextView.invalidate();
            }
        });
        // Restart the sweep after a pause each time it finishes
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (animator != null) {
                    // The delay is set only once a sweep ends, so the first start runs at once and
                    // later repeats wait 3000 ms.
                    animator.setStartDelay(3000);
                    animator.start();
                }
            }
        });
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
    }

    private void loadShimmerDrawable() {
        this.shimmerDrawable = getResources().getDrawable(EditorDrawableIds.iap_text_shimmer);
        this.shimmerDrawable.setBounds(0, 0, this.shimmerDrawable.getIntrinsicWidth(), this.shimmerDrawable.getIntrinsicHeight());
        // The cast needs the resource to be a BitmapDrawable. CLAMP repeats the edge pixels
        // wherever the rectangle reaches past the bitmap.
        this.shader = new BitmapShader(((BitmapDrawable) this.shimmerDrawable).getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    public void startShimmer() {
        this.shimmering = true;
        if (this.animator != null) {
            // isStarted also covers the start delay. An animator that was never started, or has
            // ended, is started; one paused by stopShimmer resumes where it stopped.
            if (!this.animator.isStarted()) {
                this.animator.start();
            } else if (this.animator.isPaused()) {
                this.animator.resume();
            }
        }
    }

    public void stopShimmer() {
        this.shimmering = false;
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.pause();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null) {
            // Listeners are removed before cancel, so the end callback that cancel fires cannot
            // restart the animator.
            this.animator.removeAllListeners();
            this.animator.cancel();
            this.animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.shimmering) {
            // x = (width + bitmapWidth) * progress - bitmapWidth, so the band lies just left of
            // the view at 0 and at the right edge at 1. Example: width 300, bitmap 100, progress
            // 0.5 gives 100.
            canvas.translate((((float) getMeasuredWidth()) + ((float) this.shimmerDrawable.getIntrinsicWidth())) * this.progress - ((float) this.shimmerDrawable.getIntrinsicWidth()),
                    0.0f);
            this.paint.setColor(-65536);
            this.paint.setShader(this.shader);
            if (this.shimmerDrawable.getIntrinsicHeight() < getMeasuredHeight()) {
                // In a view taller than the bitmap, the canvas is scaled evenly so the bitmap's
                // height fills the view. Example: height 60 over a 30px bitmap scales by 2.
                canvas.scale(((((float) getMeasuredHeight()) * 1.0f) / ((float) this.shimmerDrawable.getIntrinsicHeight())),
                        ((((float) getMeasuredHeight()) * 1.0f) / ((float) this.shimmerDrawable.getIntrinsicHeight())));
            }
            canvas.drawRect(0.0f, 0.0f,
                    (float) this.shimmerDrawable.getIntrinsicWidth(), (float) getMeasuredHeight(), this.paint);
            if (this.shimmerDrawable.getIntrinsicHeight() < getMeasuredHeight()) {
                // The scale and then the translation are undone in reverse order, leaving the
                // canvas as super.onDraw left it.
                canvas.scale(((float) this.shimmerDrawable.getIntrinsicHeight()) / ((float) getMeasuredHeight()),
                        ((float) this.shimmerDrawable.getIntrinsicHeight()) / ((float) getMeasuredHeight()));
            }
            canvas.translate(((-(((float) getMeasuredWidth()) + ((float) this.shimmerDrawable.getIntrinsicWidth()))) * this.progress)
                    + ((float) this.shimmerDrawable.getIntrinsicWidth()), 0.0f);
        }
    }
}
