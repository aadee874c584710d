/*
 * Draws a music clip's selected range as a framed band over the full track, with draggable left
 * and right handles, a playback cursor and time labels, and turns touches into range or cursor
 * drags. setBean, through setMusicRange, fixes the ms-per-pixel scale from totalLength and the
 * screen width. dispatchDraw then converts the bean's innerStartPos and length into handle x
 * positions, which the touch tests reuse. ACTION_DOWN picks a touch target, and later MOVE and UP
 * events go through handleDrag. handleDrag either reports clamped values to a MusicDragListener
 * or, with no listener, writes them into the bean itself. Subclasses supply only the waveform
 * drawing.
 */
package com.selvanex.teldedex.timeline.fixed.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.util.TimeFormatter;
import com.selvanex.teldedex.supertimeline.util.TimelineAssert;
import com.selvanex.teldedex.timeline.fixed.DragSide;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.TouchTarget;

import unnamed.EditorDrawableIds;

public abstract class MusicTrackView extends FrameLayout {

    protected final float labelGap;
    protected final float trackTop;

    protected final float labelPadding;

    protected final float trackHeight;
    /**
     * Bubble image drawn above a held handle; decoded once in initPaints.
     */
    private Bitmap handleBitmap;

    /**
     * Pixel size of handleBitmap, cached by initPaints and used to center the bubble over a handle
     * and lift it above the track.
     */
    private long bitmapHeight;
    /**
     * X of the right handle's inner edge, which is the clip end; recomputed on every dispatchDraw
     * and read by the touch tests, so hits use the positions from the last frame.
     */
    private float rightHandleX;

    protected final float lineMargin;

    // Milliseconds represented by one pixel of the track width.
    protected float msPerPixel;
    /**
     * Clip being edited; it must be set through setBean before the first draw or range update,
     * since dispatchDraw and setMusicRange read its fields directly.
     */
    protected MusicBean bean;

    /**
     * X of the left handle's inner edge, which is the clip start; recomputed in dispatchDraw.
     */
    private float leftHandleX;
    private long bitmapWidth;
    /**
     * Full text height (descent minus ascent) of the 12sp label paint.
     */
    private float textHeight;

    protected final float sidePadding;
    private Paint centerTextPaint;


    /**
     * When false, drawCursor draws nothing, though isLineTouched can still hit the cursor and it
     * can still be dragged.
     */
    protected boolean showCursor;
    protected RectF rect;
    protected final float labelTop;
    protected Paint paint;


    public static final String TAG = "a";

    protected final float fadeHandleWidth;
    private Paint rightTextPaint;
    protected final float screenWidth;
    protected final float handleWidth;
    protected final float handleTouchSlop;


    protected final float fadeHandleSize;

    protected final float lineTouchSlop;


    protected final float cursorShadowWidth;

    protected final float cursorLineWidth;


    protected final float fadeHandleInset;


    protected final float handleGripHeight;
    protected final float handleGripWidth;

    protected final float handleCornerRadius;

    protected final float handleLineWidth;


    /**
     * When null, handleDrag writes drag results straight into bean; when set, results are only
     * reported and this view does not change the bean.
     */
    protected MusicDragListener listener;
    protected final float cursorHeight;

    /**
     * True while the right handle is held; it turns on the bubble label and the marker above that
     * handle. Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL.
     */
    private boolean rightHandleActive;

    protected final float cursorLineHeight;
    /**
     * Left-handle counterpart of rightHandleActive, with the same set and clear points.
     */
    private boolean leftHandleActive;
    /**
     * Cursor position in ms on the same scale as bean.innerStartPos, so its x is sidePadding +
     * currentTime / msPerPixel.
     */
    protected long currentTime;

    /**
     * Element grabbed by the current gesture; chosen on ACTION_DOWN and reset to TouchingNull on
     * up or cancel, so moves outside a grab do nothing.
     */
    private TouchTarget touchTarget;

    /**
     * Finger x minus the grabbed element's x at ACTION_DOWN. handleDrag subtracts it so the
     * element keeps its offset under the finger instead of jumping to it. Example: touching 4 px
     * right of the left handle gives 4, and a later finger x of 104 maps to a handle x of 100.
     */
    private float touchOffset;

    private float textBaseline;

    /**
     * Converts every dp size to pixels once. currentTime starts at 1000 only until setBean
     * replaces it with the clip start, and msPerPixel stays zero until setMusicRange runs.
     */
    public MusicTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handleBitmap = null;
        this.bean = null;
        this.listener = null;
        this.paint = new Paint();
        this.rect = new RectF();
        this.centerTextPaint = new Paint();
        this.rightTextPaint = new Paint();
        this.trackTop = DensityUtil.dpToPx(getContext(), 38.0f);
        this.trackHeight = DensityUtil.dpToPx(getContext(), 60.0f);
        this.sidePadding = DensityUtil.dpToPx(getContext(), 35.0f);
        this.labelGap = DensityUtil.dpToPx(getContext(), 5.0f);
        this.fadeHandleInset = DensityUtil.dpToPx(getContext(), 4.0f);
        this.fadeHandleWidth = DensityUtil.dpToPx(getContext(), 2.0f);
        this.fadeHandleSize = DensityUtil.dpToPx(getContext(), 4.0f);
        this.handleLineWidth = DensityUtil.dpToPx(getContext(), 2.0f);
        this.handleWidth = DensityUtil.dpToPx(getContext(), 20.0f);
        this.handleTouchSlop = DensityUtil.dpToPx(getContext(), 5.0f);
        this.handleCornerRadius = DensityUtil.dpToPx(getContext(), 8.0f);
        this.handleGripWidth = DensityUtil.dpToPx(getContext(), 2.0f);
        this.handleGripHeight = DensityUtil.dpToPx(getContext(), 24.0f);
        this.showCursor = true;
        this.currentTime = 1000;
        this.cursorLineHeight = DensityUtil.dpToPx(getContext(), 64.0f);
        this.cursorLineWidth = DensityUtil.dpToPx(getContext(), 2.0f);
        this.cursorHeight = DensityUtil.dpToPx(getContext(), 64.0f);
        this.cursorShadowWidth = DensityUtil.dpToPx(getContext(), 3.0f);
        this.lineTouchSlop = DensityUtil.dpToPx(getContext(), 5.0f);
        this.screenWidth = DensityUtil.getScreenWidth(getContext());
        this.labelPadding = DensityUtil.dpToPx(getContext(), 5.0f);
        this.lineMargin = DensityUtil.dpToPx(getContext(), 3.0f);
        this.labelTop = DensityUtil.dpToPx(getContext(), 18.0f);
        this.leftHandleActive = false;
        this.rightHandleActive = false;
        this.touchOffset = 0.0f;
        this.touchTarget = TouchTarget.TouchingNull;
        initPaints();
    }

    /**
     * Decodes the bubble bitmap and sets up two 12sp label paints. textHeight and textBaseline are
     * measured once from the centered paint and also used for the right-aligned one, since both
     * share the same size.
     */
    private void initPaints() {
        this.paint.setAntiAlias(true);
        this.handleBitmap = BitmapFactory.decodeResource(getResources(), EditorDrawableIds.fixedTimelineBubble);
        this.bitmapWidth = this.handleBitmap.getWidth();
        this.bitmapHeight = this.handleBitmap.getHeight();
        this.centerTextPaint.setAntiAlias(true);
        // The text scales with the user's font size.
        this.centerTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, getContext().getResources().getDisplayMetrics()));
        this.centerTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fmInfo = this.centerTextPaint.getFontMetrics();
        this.textHeight = fmInfo.descent - fmInfo.ascent;
        // Example: ascent -30 and descent 8 give textHeight 38 and textBaseline 19 - 8 = 11, so a
        // label drawn at top + textHeight - textBaseline has its baseline 27 px below top.
        this.textBaseline = ((fmInfo.descent - fmInfo.ascent) / 2.0f) - fmInfo.descent;
        this.rightTextPaint.setAntiAlias(true);
        this.rightTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, getContext().getResources().getDisplayMetrics()));
        this.rightTextPaint.setTextAlign(Paint.Align.RIGHT);
        this.rightTextPaint.setColor(-11382190);
    }

    /**
     * Always draws the total length right-aligned at the track's right end. While a handle is
     * held, it also draws the bubble above that handle with its time: the clip start for the left
     * handle, the clip end for the right.
     */
    private void drawTimeLabels(Canvas canvas) {
        String durationStr = TimeFormatter.formatTime(this.bean.totalLength, 1000L);
        canvas.drawText(durationStr, getWidth() - this.sidePadding, (this.labelTop + this.textHeight) - this.textBaseline, this.rightTextPaint);
        if (this.leftHandleActive || this.rightHandleActive) {
            this.paint.setColor(-1644826);
            float handleTextX = 0.0f;
            float handleTextY = 0.0f;
            String handleTextStr = "";
            if (this.leftHandleActive) {
                // Centers the bubble over the left handle: the handle spans leftHandleX -
                // handleWidth to leftHandleX, and half the bitmap's extra width is shifted to the
                // left.
                handleTextX = (this.leftHandleX - this.handleWidth) - ((this.bitmapWidth - this.handleWidth) / 2.0f);
                // Stacks upward from the track top: the inset, the fade marker height, the gap,
                // then the bubble's own height.
                handleTextY = (((this.trackTop - this.fadeHandleInset) - this.fadeHandleSize) - this.labelGap) - this.bitmapHeight;
                handleTextStr = TimeFormatter.formatTime(this.bean.innerStartPos, 1000L);
            }
            // Checked after the left handle, so if both flags were set, the right handle's
            // position and time would be drawn.
            if (this.rightHandleActive) {
                handleTextX = this.rightHandleX - ((this.bitmapWidth - this.handleWidth) / 2.0f);
                handleTextY = (((this.trackTop - this.fadeHandleInset) - this.fadeHandleSize) - this.labelGap) - this.bitmapHeight;
                handleTextStr = TimeFormatter.formatTime(this.bean.innerStartPos + this.bean.length, 1000L);
            }
            canvas.drawBitmap(this.handleBitmap, handleTextX, handleTextY, this.paint);
            this.centerTextPaint.setColor(-13421773);
            // The text is centered on the bubble's middle, with its baseline placed lineMargin
            // plus one text line below the bubble top.
            canvas.drawText(handleTextStr, handleTextX + (this.handleBitmap.getWidth() / 2), ((handleTextY + this.lineMargin) + this.textHeight) - this.textBaseline, this.centerTextPaint);
        }
    }

    /**
     * Draws the selection frame: two handles as rounded bars just outside the clip range, thin top
     * and bottom bars joining them, and a dark grip in the middle of each handle. Every piece
     * reuses the shared rect, so each block sets the sides that differ from the previous shape.
     */
    private void drawHandles(Canvas canvas) {
        this.paint.setColor(-1644826);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.rect.left = this.leftHandleX - this.handleWidth;
        this.rect.top = this.trackTop;
        this.rect.right = this.leftHandleX;
        this.rect.bottom = this.trackTop + this.trackHeight;
        canvas.drawRoundRect(this.rect, this.handleCornerRadius, this.handleCornerRadius, this.paint);
        // Overdraws the handle's inner cornerRadius band as a plain rect, so only the outer
        // corners stay rounded and the handle meets the clip edge squarely.
        this.rect.left = this.leftHandleX - this.handleCornerRadius;
        this.rect.top = this.trackTop;
        this.rect.right = this.leftHandleX;
        this.rect.bottom = this.trackTop + this.trackHeight;
        canvas.drawRect(this.rect, this.paint);
        this.rect.left = this.rightHandleX;
        this.rect.top = this.trackTop;
        this.rect.right = this.rightHandleX + this.handleWidth;
        this.rect.bottom = this.trackTop + this.trackHeight;
        canvas.drawRoundRect(this.rect, this.handleCornerRadius, this.handleCornerRadius, this.paint);
        this.rect.left = this.rightHandleX;
        this.rect.top = this.trackTop;
        this.rect.right = this.rightHandleX + this.handleCornerRadius;
        this.rect.bottom = this.trackTop + this.trackHeight;
        canvas.drawRect(this.rect, this.paint);
        // Top and bottom bars, handleLineWidth thick, span the clip between the two inner edges.
        this.rect.left = this.leftHandleX;
        this.rect.top = this.trackTop;
        this.rect.right = this.rightHandleX;
        this.rect.bottom = this.trackTop + this.handleLineWidth;
        canvas.drawRect(this.rect, this.paint);
        this.rect.left = this.leftHandleX;
        this.rect.top = (this.trackTop + this.trackHeight) - this.handleLineWidth;
        this.rect.right = this.rightHandleX;
        this.rect.bottom = this.trackTop + this.trackHeight;
        canvas.drawRect(this.rect, this.paint);
        this.paint.setColor(-13421773);
        // The grip is centered horizontally in the left handle and vertically in the track.
        this.rect.left = (this.leftHandleX - this.handleWidth) + ((this.handleWidth - this.handleGripWidth) / 2.0f);
        this.rect.top = this.trackTop + ((this.trackHeight - this.handleGripHeight) / 2.0f);
        this.rect.right = this.rect.left + this.handleGripWidth;
        this.rect.bottom = this.rect.top + this.handleGripHeight;
        canvas.drawRoundRect(this.rect, this.handleCornerRadius, this.handleCornerRadius, this.paint);
        // Keeps top and bottom from the left grip; only the horizontal sides move to the right
        // handle.
        this.rect.left = this.rightHandleX + ((this.handleWidth - this.handleGripWidth) / 2.0f);
        this.rect.right = this.rect.left + this.handleGripWidth;
        canvas.drawRoundRect(this.rect, this.handleCornerRadius, this.handleCornerRadius, this.paint);
    }

    /**
     * The hit band runs from handleTouchSlop outside the handle's outer edge to innerTouch inside
     * the clip, over the track's height. innerTouch is capped at half the clip width, so the left
     * and right inner bands at most meet at the clip middle. With a slop of 10 px and a 12 px wide
     * clip, it drops to 6.
     */
    private boolean isLeftHandleTouched(MotionEvent event) {
        float innerTouch = this.handleTouchSlop;
        if (this.bean == null) {
            return false;
        }
        // The inner touch area never reaches past the middle of the clip.
        float halfClipWidth = (this.bean.length / this.msPerPixel) / 2.0f;
        if (innerTouch > halfClipWidth) {
            innerTouch = halfClipWidth;
        }
        float x = event.getX();
        float y = event.getY();
        if (x <= this.leftHandleX + innerTouch && x >= (this.leftHandleX - this.handleWidth) - this.handleTouchSlop && y >= this.trackTop && y <= this.trackTop + this.trackHeight) {
            Log.d(TAG, "checkLeftTouchEvent true inside=" + innerTouch + ",outSide=" + this.handleTouchSlop);
            return true;
        }
        return false;
    }

    /**
     * Mirror of isLeftHandleTouched for the right handle. onTouchEvent tests it after the left
     * one, so a touch exactly at the middle of a very short clip goes to the left handle.
     */
    private boolean isRightHandleTouched(MotionEvent event) {
        float innerTouch = this.handleTouchSlop;
        float halfClipWidth = (this.bean.length / this.msPerPixel) / 2.0f;
        if (innerTouch > halfClipWidth) {
            innerTouch = halfClipWidth;
        }
        float x = event.getX();
        float y = event.getY();
        if (x <= this.rightHandleX + this.handleWidth + this.handleTouchSlop && x >= this.rightHandleX - innerTouch && y >= this.trackTop && y <= this.trackTop + this.trackHeight) {
            Log.d(TAG, "checkRightTouchEvent true inside=" + innerTouch + ",outSide=" + this.handleTouchSlop);
            return true;
        }
        return false;
    }

    /**
     * Main thread only. It rejects a missing bean or negative values, then clamps the time into
     * the clip. Example: for a clip from 10000 ms to 30000 ms, 35000 becomes 30000 and 4000
     * becomes 10000.
     */
    public void updateCurrentTime(long newCurrentTime) {
        TimelineAssert.checkMainThread();
        if (this.bean == null) {
            throw new IllegalArgumentException("update Bean is Null");
        }
        if (newCurrentTime < 0 || this.bean.innerStartPos < 0 || this.bean.length < 0) {
            throw new IllegalArgumentException("update mMusicBean.innerStartPos < 0 || mMusicBean.length < 0");
        }
        if (newCurrentTime < this.bean.innerStartPos) {
            newCurrentTime = this.bean.innerStartPos;
        } else if (newCurrentTime > this.bean.innerStartPos + this.bean.length) {
            newCurrentTime = this.bean.innerStartPos + this.bean.length;
        }
        this.currentTime = newCurrentTime;
        invalidate();
    }

    /**
     * Main thread only, and bean must already be set because this reads bean.minLength. It
     * validates the range, writes it into the bean, and stores currentTime_ without clamping,
     * unlike updateCurrentTime.
     */
    public void setMusicRange(long innerStartPos, long length, long totalLength, long currentTime_) {
        TimelineAssert.checkMainThread();
        if (innerStartPos < 0 || totalLength < 0 || length < 0) {
            throw new IllegalArgumentException("Bean is Null or startPos < 0 or totalLength < 0 or length < 0");
        }
        if (innerStartPos + length > totalLength) {
            throw new IllegalArgumentException("innerStartPos + length > totalLength");
        }
        if (length < this.bean.minLength) {
            throw new IllegalArgumentException("length < mMusicBean.minLength");
        }
        this.bean.innerStartPos = innerStartPos;
        this.bean.length = length;
        this.bean.totalLength = totalLength;
        this.currentTime = currentTime_;
        // The whole totalLength spans the track width between the side paddings; for example,
        // 60000 ms over 1000 px gives 60 ms per pixel. The width comes from screenWidth, not from
        // the view's own width.
        this.msPerPixel = totalLength / (this.screenWidth - (this.sidePadding * 2.0f));
        invalidate();
    }

    /**
     * Turns the finger x into ms for whichever element ACTION_DOWN grabbed. x - sidePadding -
     * touchOffset is the element's new pixel offset from the track start, and multiplying by
     * msPerPixel gives ms. TouchingNull, which covers gestures that hit nothing, does nothing.
     */
    private void handleDrag(MotionEvent event, TouchEvent evt) {
        long newInnerStart;
        long newLen;
        long newRightStart;
        switch (this.touchTarget) {
            case TouchingLeft:
                long newClipStart = (long) (((event.getX() - this.sidePadding) - this.touchOffset) * this.msPerPixel);
                // The left edge stays within [0, clip end - minLength], and the length is
                // recomputed so the clip end stays put. Example: start 10000, length 20000 and
                // minLength 3000 give an end of 30000, so a drag to 28000 is clamped to 27000 with
                // length 3000.
                if (newClipStart <= 0) {
                    newInnerStart = 0;
                } else if (newClipStart >= (this.bean.innerStartPos + this.bean.length) - this.bean.minLength) {
                    newInnerStart = (this.bean.innerStartPos + this.bean.length) - this.bean.minLength;
                } else {
                    newInnerStart = newClipStart;
                }
                long newLeftLen = (this.bean.innerStartPos + this.bean.length) - newInnerStart;
                // With a listener, the bean is not changed here; without one, the new range is
                // applied and redrawn directly.
                if (this.listener != null) {
                    this.listener.onRangeDragged(this.bean, newInnerStart, newLeftLen, evt, DragSide.DragLeft);
                } else {
                    this.bean.innerStartPos = newInnerStart;
                    this.bean.length = newLeftLen;
                    invalidate();
                }
                Log.d(TAG, evt + ",old(" + this.bean.innerStartPos + "," + this.bean.totalLength + ")new(" + newInnerStart + "," + newLeftLen + ")" + ",touchOffset=" + this.touchOffset);
                return;
            case TouchingRight:
                long newEndPos = (long) (((event.getX() - this.sidePadding) - this.touchOffset) * this.msPerPixel);
                // The start stays fixed and only the length changes, kept within [minLength,
                // totalLength - innerStartPos]. Example: with start 10000, total 60000 and
                // minLength 3000, a drag to 75000 gives length 50000 and a drag to 11000 gives
                // 3000.
                long draggedLen = newEndPos - this.bean.innerStartPos;
                if (draggedLen <= this.bean.minLength) {
                    newRightStart = this.bean.innerStartPos;
                    newLen = this.bean.minLength;
                } else if (draggedLen >= this.bean.totalLength - this.bean.innerStartPos) {
                    newRightStart = this.bean.innerStartPos;
                    newLen = this.bean.totalLength - this.bean.innerStartPos;
                } else {
                    newRightStart = this.bean.innerStartPos;
                    newLen = draggedLen;
                }
                if (this.listener != null) {
                    this.listener.onRangeDragged(this.bean, newRightStart, newLen, evt, DragSide.DragRight);
                } else {
                    this.bean.length = newLen;
                    invalidate();
                }
                Log.d(TAG, evt + ",old(" + this.bean.innerStartPos + "," + this.bean.totalLength + ")new(" + this.bean.innerStartPos + "," + newLen + ")" + ",touchOffset=" + this.touchOffset);
                return;
            case TouchingLine:
                // The listener is told first, and then the cursor time is stored and redrawn
                // locally whether or not a listener is set.
                long newCurrentTime = (long) (((event.getX() - this.sidePadding) - this.touchOffset) * this.msPerPixel);
                if (this.listener != null) {
                    this.listener.onCurrentTimeDragged(newCurrentTime, evt);
                }
                this.currentTime = newCurrentTime;
                invalidate();
                Log.d(TAG, evt + ",newCurrentTime=" + newCurrentTime + ",touchOffset=" + this.touchOffset);
                return;
            case TouchingNull:
            default:
                return;
        }
    }

    /**
     * Main thread only; the bean must be non-null with non-negative positions. It is assigned
     * before setMusicRange because that method reads bean.minLength. setMusicRange then checks the
     * length against minLength and the range against totalLength, sets the scale, and puts the
     * cursor at the clip start.
     */
    public void setBean(MusicBean bean_) {
        TimelineAssert.checkMainThread();
        TimelineAssert.checkNotNull(bean_);
        if (bean_.innerStartPos < 0 || bean_.totalLength < 0 || bean_.length < 0) {
            throw new IllegalArgumentException("startPos < 0 or totalLength < 0 or length < 0");
        }
        this.bean = bean_;
        this.currentTime = bean_.innerStartPos;
        setMusicRange(bean_.innerStartPos, bean_.length, bean_.totalLength, bean_.innerStartPos);
    }

    /**
     * Hit test for the cursor: within lineTouchSlop of its x on either side, and from trackTop
     * down by cursorHeight.
     */
    private boolean isLineTouched(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float curX = this.sidePadding + (((float) this.currentTime) / this.msPerPixel);
        if (x <= this.lineTouchSlop + curX && x >= curX - this.lineTouchSlop && y >= this.trackTop - ((this.cursorHeight - this.cursorHeight) / 2.0f) && y <= this.trackTop - ((this.cursorHeight - this.cursorHeight) / 2.0f) + this.cursorHeight) {
            Log.d(TAG, "checkLineTouchEvent true");
            return true;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * While a handle is held, draws a small marker fadeHandleInset above the track, over that
     * handle's grip; the bubble from drawTimeLabels sits above this marker.
     */
    private void drawFadeHandles(Canvas canvas) {
        if (this.leftHandleActive) {
            this.paint.setColor(-1644826);
            this.rect.left = (this.leftHandleX - this.handleWidth) + ((this.handleWidth - this.handleGripWidth) / 2.0f);
            this.rect.top = (this.trackTop - this.fadeHandleInset) - this.fadeHandleSize;
            this.rect.right = this.rect.left + this.fadeHandleWidth;
            this.rect.bottom = this.rect.top + this.fadeHandleSize;
            canvas.drawRoundRect(this.rect, this.fadeHandleWidth / 2.0f, this.fadeHandleWidth / 2.0f, this.paint);
        }
        if (this.rightHandleActive) {
            this.paint.setColor(-1644826);
            this.rect.left = this.rightHandleX + ((this.handleWidth - this.handleGripWidth) / 2.0f);
            this.rect.top = (this.trackTop - this.fadeHandleInset) - this.fadeHandleSize;
            this.rect.right = this.rect.left + this.fadeHandleWidth;
            this.rect.bottom = this.rect.top + this.fadeHandleSize;
            canvas.drawRoundRect(this.rect, this.fadeHandleWidth / 2.0f, this.fadeHandleWidth / 2.0f, this.paint);
        }
    }

    /**
     * Draws a wider shadow first and the line on top of it, both at currentTime's x. Each is
     * centered vertically on the track: at 64dp against a 60dp track, they reach 2dp above and
     * below it.
     */
    private void drawCursor(Canvas canvas) {
        if (!this.showCursor) {
            return;
        }
        float curX = this.sidePadding + (this.currentTime / this.msPerPixel);
        this.paint.setColor(1291845632);
        this.rect.left = curX - (this.cursorShadowWidth / 2.0f);
        this.rect.top = this.trackTop - ((this.cursorHeight - this.trackHeight) / 2.0f);
        this.rect.right = this.rect.left + this.cursorShadowWidth;
        this.rect.bottom = this.rect.top + this.cursorHeight;
        canvas.drawRoundRect(this.rect, this.cursorShadowWidth / 2.0f, this.cursorShadowWidth / 2.0f, this.paint);
        this.paint.setColor(-1644826);
        this.rect.left = curX - (this.cursorLineWidth / 2.0f);
        this.rect.top = this.trackTop - ((this.cursorLineHeight - this.trackHeight) / 2.0f);
        this.rect.right = this.rect.left + this.cursorLineWidth;
        this.rect.bottom = this.rect.top + this.cursorLineHeight;
        canvas.drawRoundRect(this.rect, this.cursorLineWidth / 2.0f, this.cursorLineWidth / 2.0f, this.paint);
    }

    /**
     * Fills the track band between the side paddings, with the right edge taken from the screen
     * width.
     */
    private void drawBackground(Canvas canvas) {
        this.paint.setColor(1713447201);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.rect.left = this.sidePadding;
        this.rect.top = this.trackTop;
        this.rect.right = DensityUtil.getScreenWidth(getContext()) - this.sidePadding;
        this.rect.bottom = this.trackTop + this.trackHeight;
        canvas.drawRect(this.rect, this.paint);
    }

    /**
     * Subclasses draw the waveform here, on top of the background and beneath the handles and
     * cursor; it is called on every dispatchDraw.
     */
    public abstract void drawWaveform(Canvas canvas);

    /**
     * Handle x positions are recomputed before any drawing because drawHandles, drawFadeHandles,
     * drawTimeLabels and later the touch tests read them. Layers go background, waveform, frame,
     * markers, cursor and labels, with child views drawn last on top. Example: innerStartPos 6000,
     * length 12000 and 60 ms per pixel put the handles 100 px and 300 px right of sidePadding.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        this.leftHandleX = this.sidePadding + (this.bean.innerStartPos / this.msPerPixel);
        this.rightHandleX = this.leftHandleX + (this.bean.length / this.msPerPixel);
        drawBackground(canvas);
        drawWaveform(canvas);
        drawHandles(canvas);
        drawFadeHandles(canvas);
        drawCursor(canvas);
        drawTimeLabels(canvas);
        super.dispatchDraw(canvas);
    }

    public MusicBean getBean() {
        return this.bean;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    /**
     * ACTION_DOWN chooses one target, testing the left handle, then the right handle, then the
     * cursor line, and records touchOffset. Returning false when nothing is hit means Android
     * sends no further events of that gesture here. Move events drag the target; up or cancel
     * applies a final drag with TouchUp, then clears the target and handle highlights.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onTouchEvent ACTION_DOWN");
                if (isLeftHandleTouched(event)) {
                    this.touchOffset = event.getX() - this.leftHandleX;
                    this.touchTarget = TouchTarget.TouchingLeft;
                    if (!this.leftHandleActive) {
                        this.leftHandleActive = true;
                        invalidate();
                    }
                    // The down event reports the current, unchanged range so the listener sees
                    // where the drag starts.
                    if (this.listener != null) {
                        this.listener.onRangeDragged(this.bean, this.bean.innerStartPos, this.bean.length, TouchEvent.TouchDown, DragSide.DragLeft);
                    }
                    return true;
                } else if (isRightHandleTouched(event)) {
                    this.touchOffset = event.getX() - this.rightHandleX;
                    this.touchTarget = TouchTarget.TouchingRight;
                    if (!this.rightHandleActive) {
                        this.rightHandleActive = true;
                        invalidate();
                    }
                    if (this.listener != null) {
                        this.listener.onRangeDragged(this.bean, this.bean.innerStartPos, this.bean.length, TouchEvent.TouchDown, DragSide.DragRight);
                    }
                    return true;
                } else if (isLineTouched(event)) {
                    this.touchTarget = TouchTarget.TouchingLine;
                    // The offset is measured from the cursor x derived from currentTime, the same
                    // x that isLineTouched tested.
                    this.touchOffset = event.getX() - (this.sidePadding + (((float) this.currentTime) / this.msPerPixel));
                    if (this.listener != null) {
                        this.listener.onCurrentTimeDragged(this.currentTime, TouchEvent.TouchDown);
                    }
                    return true;
                } else {
                    return false;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleDrag(event, TouchEvent.TouchUp);
                this.touchTarget = TouchTarget.TouchingNull;
                this.rightHandleActive = false;
                this.leftHandleActive = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                handleDrag(event, TouchEvent.TouchMoving);
                return true;
            default:
                return true;
        }
    }

    /**
     * Sets the cursor without the main-thread check, bean check or clamping that updateCurrentTime
     * applies.
     */
    public void setCurrentTime(long value) {
        this.currentTime = value;
        invalidate();
    }

    public void setListener(MusicDragListener listener_) {
        this.listener = listener_;
    }
}
