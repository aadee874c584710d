/*
 * Shows a single bitmap in a timeline cell. setSreenShotBmp stores a reference to the bitmap and
 * invalidates, and onDraw draws it at the top-left at its own pixel size whenever it is present
 * and not recycled. The preferred width and height are both 64dp, and the measured size comes from
 * hopeWidth and hopeHeight.
 */
package com.selvanex.teldedex.supertimeline.plug.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

public class ScreenshotView extends BaseClipView {
    public static final String TAG = "f";

    private float defaultWidth = DensityUtil.dpToPx(getContext(), 64.0f);
    private float defaultHeight = DensityUtil.dpToPx(getContext(), 64.0f);

    private Bitmap screenshot;
    private Paint paint;
    private boolean firstDraw;


    @Override
    public void resetBounds() {
        super.resetBounds();
    }

    @Override
    public float getPreferredWidth() {
        return defaultWidth;
    }

    @Override
    public float getPreferredHeight() {
        return defaultHeight;
    }

    public ScreenshotView(Context context, TimelineContext timeline) {
        super(context, timeline);
        init();
    }

    private void init() {
        this.paint = new Paint();
        this.firstDraw = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.firstDraw) {
            this.firstDraw = false;
        }
        // With no bitmap set, or a recycled one, only the superclass drawing appears.
        if (this.screenshot != null && !this.screenshot.isRecycled()) {
            canvas.drawBitmap(this.screenshot, 0.0F, 0.0F, this.paint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the superclass size with hopeWidth and hopeHeight, truncated to int.
        setMeasuredDimension((int) hopeWidth, (int) hopeHeight);


    }

    /**
     * Keeps the caller's bitmap by reference; if the caller recycles it later, onDraw simply stops
     * drawing it.
     */
    public void setSreenShotBmp(Bitmap sreenshot) {
        this.screenshot = sreenshot;
        invalidate();
    }
}
