/*
 * Draws a timeline button as a rounded fill with a text label and an icon. Its width comes from
 * totalProgress and the timeline scale, and it is redrawn whenever the scale or scroll position
 * changes. Paints and both bitmaps are prepared once in the constructor, and onDraw reads the
 * current disabled flag, icon and baseOffset each time, so setters only need to invalidate. Taps
 * reach the ClickListener through the view's own OnClickListener and are dropped while disabled or
 * before a listener is set.
 */
package com.selvanex.teldedex.supertimeline.plug.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.selvanex.teldedex.supertimeline.plug.BaseClipView;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import unnamed.ColorResources;
import androidx.core.content.ContextCompat;
import unnamed.EditorDrawableIds;

/**
 * Timeline button drawn as a rounded fill with a label and an icon. A tap is forwarded to the
 * listener's onClick.
 */
public class AddMusicView extends BaseClipView {

    private long totalProgress;
    private boolean disabled;
    /**
     * Field initializers run after the superclass constructor returns, so getContext() already
     * holds the context passed in.
     */
    private int padding = DensityUtil.dpToPx(getContext(), 4);
    private ClickListener listener;

    private Bitmap normalIcon;
    private Bitmap addIcon;

    private ViewState state = ViewState.Normal;
    private Bitmap icon;

    private float height = DensityUtil.dpToPx(getContext(), 32);

    private float iconX = DensityUtil.dpToPx(getContext(), 12);
    private float gap = DensityUtil.dpToPx(getContext(), 8);

    // paints
    private Paint backgroundPaint = new Paint();
    private Paint fillPaint = new Paint();
    private Paint shadowPaint = new Paint();
    private Paint iconPaint = new Paint();
    // text
    private String text = "添加音乐";
    private float textX = DensityUtil.dpToPx(getContext(), 34);
    private float textBaseline;
    private float textWidth;

    private RectF bounds = new RectF();

    private Paint hintPaint = new Paint();
    private Paint labelPaint = new Paint();

    @Override
    public float getPreferredWidth() {
        // Multiplying by 1.0f makes the division floating point: totalProgress 5000 at scale 10
        // gives 500 px, and a scale of 0 gives Infinity rather than an exception.
        return totalProgress * 1.0f / scale;
    }

    @Override
    public void onScaleChanged(float scale, long baseDuration) {
        super.onScaleChanged(scale, baseDuration);
        invalidate();
    }

    @Override
    public void onScrollChanged(float baseOffset, long time) {
        super.onScrollChanged(baseOffset, time);
        invalidate();
    }

    public AddMusicView(Context context, TimelineContext viewContext) {
        super(context, viewContext);
        initPaints();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run at tap time, so setListener and setDisable can be called in any
                // order after construction.
                if (listener != null && !disabled) {
                    listener.onClick();
                }
            }
        });
    }

    public static interface ClickListener {
        public void onClick();
    }

    private void initPaints() {
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), ColorResources.timelineMusicBackColor));
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFF363636);
        shadowPaint.setAntiAlias(true);

        shadowPaint.setAlpha(127);

        iconPaint.setAntiAlias(true);
        iconPaint.setAlpha(255);

        addIcon = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineAudioAdd);
        normalIcon = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineAudioAddNewstyle);

        hintPaint.setColor(0xFF808080);
        hintPaint.setAntiAlias(true);
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12,getContext().getResources().getDisplayMetrics()));
        hintPaint.setTextAlign(Paint.Align.LEFT);
        hintPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setColor(0xFFFFFFFF);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12,getContext().getResources().getDisplayMetrics()));
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Text sizes are set above, before these metrics and the width in setStr are read. Both
        // paints share size and typeface, so the hint metrics also fit labelPaint.
        Paint.FontMetrics fontMetrics = hintPaint.getFontMetrics();
        // This is the offset from the vertical centre to the baseline: with top -40 and bottom 10
        // it is 20 - 5 = 15, so onDraw puts the baseline 15 px below the middle.
        textBaseline = -fontMetrics.top / 2 - (fontMetrics.bottom) / 2;
        setStr(text);
    }

    @Override
    public float getPreferredHeight() {
        return height;
    }

    @Override
    public void onDraw(Canvas canvas) {
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getHopeWidth();
        bounds.bottom = getHopeHeight();
        canvas.drawRoundRect(bounds, padding, padding, fillPaint);
        float iconX = this.iconX;
        float ix = this.textX;
        // keep the text and icon in view while the timeline is scrolled past the start
        if (baseOffset < 0){
            // Subtracting a negative offset moves right: baseOffset -100 shifts the text from
            // textX to textX + 100 px, and the icon by the same amount.
            ix-=baseOffset;
            iconX-=baseOffset;
        }
        canvas.drawText(text, ix, getHopeHeight() / 2 + textBaseline, disabled ? hintPaint : labelPaint);
        // A bitmap from setIcon takes priority; with none set, normalIcon from the bitmap cache is
        // used.
        Bitmap drawIcon = icon != null ? icon : normalIcon;
        // Canvas throws when asked to draw a recycled bitmap, so such an icon is skipped and only
        // the fill and text appear.
        if (drawIcon != null && !drawIcon.isRecycled()){
            // This centres the icon vertically: a view height of 96 and an icon height of 48 put
            // its top at 24.
            canvas.drawBitmap(drawIcon, iconX, (getHopeHeight() - drawIcon.getHeight()) / 2, iconPaint);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size comes from hopeWidth and hopeHeight, whatever the parent's specs ask.
        setMeasuredDimension((int) hopeWidth, (int) hopeHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setDisable(final boolean disable) {
        // Only the label paint changes on redraw; the click guard in the constructor reads the
        // same flag.
        this.disabled = disable;
        invalidate();
    }

    public void setIcon(Bitmap bitmap) {
        this.icon = bitmap;
        invalidate();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setStr(String str) {
        text = str;
        // The width is measured with hintPaint, and the new text is not drawn until something else
        // invalidates the view.
        textWidth = hintPaint.measureText(str);
    }

    public void setTotalProgress(long totalProgress) {
        // Neither layout nor redraw is requested here; the new width only applies when
        // getPreferredWidth is next read.
        this.totalProgress = totalProgress;
    }

    public enum ViewState {
        Normal
    }
}
