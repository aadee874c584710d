/*
 * Draws a rounded box with a fill, a 1 dp border and a centred single-line label reading Theme.
 * The label is a child view that is measured and laid out at the width and height fields. The box
 * itself is painted over the hope size from the base class. setTotalProgress stores the timeline
 * length and goes through updateProgress, which resets the bounds and asks for both layout and
 * redraw.
 */
package com.selvanex.teldedex.supertimeline.plug.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

public class ThemeView extends BaseClipView2 {
    private Listener listener;
    private TextView label;
    private long totalProgress;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, so
     * construction needs a thread with a Looper.
     */
    private Handler handler = new Handler();

    private int width = DensityUtil.dpToPx(getContext(), 102);
    private int height = DensityUtil.dpToPx(getContext(), 32);
    private float radius = DensityUtil.dpToPx(getContext(), 4);
    private float strokeWidth = DensityUtil.dpToPx(getContext(), 1);
    private float gap = DensityUtil.dpToPx(getContext(), 34);
    private float textSize = DensityUtil.dpToPx(getContext(), 16);
    private float thumbSize = DensityUtil.dpToPx(getContext(), 32);

    private RectF bounds = new RectF();
    private RectF insetBounds = new RectF();
    private Paint fillPaint = new Paint();
    private Paint strokePaint = new Paint();

    @Override
    public float getPreferredWidth() {
        return width;
    }

    @Override
    public void onScrollChanged(float baseOffset, long time) {
        super.onScrollChanged(baseOffset, time);
    }

    public ThemeView(Context context, TimelineContext viewContext) {
        super(context, viewContext);
        // A ViewGroup skips onDraw by default; without this the box and border would never be
        // painted.
        setWillNotDraw(false);
        initViews();
    }

    private void initViews() {
        label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(0xFF3374FF);
        label.setGravity(Gravity.CENTER);
        // A single line keeps the label from wrapping within its 32 dp height.
        label.setSingleLine();
        label.setText("Theme");
        addView(label);

        fillPaint.setColor(0xFF091D47);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(0xFF3374FF);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onScaleChanged(float scale, long baseDuration) {
        super.onScaleChanged(scale, baseDuration);
    }

    @Override
    public float getPreferredHeight() {
        return height;
    }

    public int getXOffset() {
        return 0;
    }

    public int getYOffset() {
        return 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // bounds is reset on every draw because the inset below shrinks it in place.
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getHopeWidth();
        bounds.bottom = getHopeHeight();

        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        // inset by half the stroke so the border stays inside the view
        bounds.inset(strokeWidth / 2, strokeWidth / 2);
        // At 3 px per dp the stroke is 3 px wide and the rect shrinks by 1.5 px on each side, so
        // the outer edge of the border meets the view edge.
        canvas.drawRoundRect(bounds, radius, radius, strokePaint);
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // The label uses the width and height fields directly rather than the hope size, so it
        // stays 102 × 32 dp whatever size the base class reports.
        label.layout(0, 0, width, height);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view's own size comes from the hope size, and the label is then measured to exactly
        // the same box that onLayout gives it.
        setMeasuredDimension((int) hopeWidth, (int) hopeHeight);
        label.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    public void setTotalProgress(final long totalProgress) {
        // Every call triggers a relayout and redraw through updateProgress, even when the value is
        // unchanged.
        this.totalProgress = totalProgress;
        updateProgress();
    }

    /** The length of the whole timeline changed: the view is measured and drawn again. */
    private void updateProgress() {
        resetBounds();
        requestLayout();
        invalidate();
    }

    public interface Listener {

    }
}
