/*
 * Draws a fixed-width trim strip for one clip and turns touches on it into range and playhead
 * callbacks. setData must come first: it stores the timeline and the EditRangeBean, derives
 * milliseconds per pixel from the screen width minus both margins, and measures the label fonts.
 * Every draw and hit test maps a time to x as marginLeft + time / timePerPixel. dispatchDraw
 * layers the background, total time, thumbnails fetched from ThumbnailApi, dimming outside the
 * range, labels, border and playhead. onTouchEvent decides on ACTION_DOWN whether the range or the
 * playhead is being dragged and keeps that in touchState; handleTouchMove then reports proposed
 * positions to the TrimTimelineListener.
 */
package com.selvanex.teldedex.timeline.fixed.trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.util.TimeFormatter;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;
import com.selvanex.teldedex.timeline.fixed.DragSide;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;

import unnamed.EditorDrawableIds;

/**
 * Implements ThumbnailTarget so ThumbnailApi can read the clip data and total time from this view
 * when drawThumbnails asks it for tiles.
 */
public class TrimTimelineForKit extends FrameLayout implements ThumbnailApi.ThumbnailTarget {
    public static final String TAG = "TrimTimelineForKit";
    //当前播放的时间戳，0 是起点
    protected long currentTime;
    /**
     * Holds totalLength in ms, plus filePath and uniqueId for the thumbnail request; it stays null
     * until setData.
     */
    protected TimelineData timelineData;
    //时间线与ms的倍数
    protected float timePerPixel;
    //截取的Bean
    protected EditRangeBean editRange;
    //paint
    protected Paint fillPaint = new Paint();//填充
    /**
     * Outlines the selected range in drawSelectedRange; its 2dp width and light colour are set in
     * initPaints.
     */
    protected Paint strokePaint = new Paint();//划线
    // draw rect
    protected RectF rect = new RectF();
    // typeface
    protected Typeface typeface = Typeface.DEFAULT;

    // spaceTop
    protected final float rulerTop = DensityUtil.dpToPx(getContext(), 59);
    // height
    protected final float trackHeight = DensityUtil.dpToPx(getContext(), 68);

    // 左右两边的边距
    protected final float marginLeft = DensityUtil.dpToPx(getContext(), 35);
    protected final float handleInset = DensityUtil.dpToPx(getContext(), 5);
    protected final float lineInset = DensityUtil.dpToPx(getContext(), 4);

    protected final float rangeInset = DensityUtil.dpToPx(getContext(), 2);
    protected final float rangeStrokeWidth = DensityUtil.dpToPx(getContext(), 4);
    protected final float rangeCornerGap = DensityUtil.dpToPx(getContext(), 2);
    protected final float timeTextSize = DensityUtil.dpToPx(getContext(), 20);

    protected final float touchSlop = DensityUtil.dpToPx(getContext(), 5);
    protected final float rangeLabelGap = DensityUtil.dpToPx(getContext(), 8);
    protected final float rangeTopGap = DensityUtil.dpToPx(getContext(), 2);
    protected final float rangeLabelWidth = DensityUtil.dpToPx(getContext(), 28);
    // 绘制时间线高度
    protected final float cursorHeight = DensityUtil.dpToPx(getContext(), 92);
    // 时间线的宽度
    protected final float cursorWidth = DensityUtil.dpToPx(getContext(), 2);
    // 高亮的时间线高度
    protected final float lineHeight = DensityUtil.dpToPx(getContext(), 93);
    // 时间线高亮的宽度
    protected final float handleWidth = DensityUtil.dpToPx(getContext(), 3);
    // 时间线左右的margin
    protected final float touchMargin = DensityUtil.dpToPx(getContext(), 5);
    // 描边的宽度
    protected final float strokeWidth = DensityUtil.dpToPx(getContext(), 2);
    // 总时长文字的顶部位置
    protected final float timeTextBottom = DensityUtil.dpToPx(getContext(), 38);
    // 时间label的圆角
    private final float cornerRadius = DensityUtil.dpToPx(getContext(), 2);
    // label距离边界的偏移距离
    private final float labelPadding = DensityUtil.dpToPx(getContext(), 2);
    // label宽度
    private float labelTextWidth = DensityUtil.dpToPx(getContext(), 28);
    // label高度, 14dp
    private final float labelHeight = DensityUtil.dpToPx(getContext(), 14);

    //边框的画笔
    private Paint borderPaint = new Paint();
    // 缩略图的Matrix
    private Matrix thumbMatrix = new Matrix();
    // 底部文字的绘制
    private Paint cursorTimePaint = new Paint();

    // 手机屏幕的宽度
    protected final float screenWidth = DensityUtil.getScreenWidth(getContext());
    protected final float handleGap = DensityUtil.dpToPx(getContext(), 4);
    protected final float thumbGap = DensityUtil.dpToPx(getContext(), 3);
    // 触摸点的时间
    private long touchTime;
    /**
     * Created in initPaints, set to null on detach and re-created on attach; drawThumbnails asks
     * it for one bitmap per tile.
     */
    private ThumbnailApi thumbnailLoader;
    /**
     * Cached thumbnail request, built lazily by getTimeLineBeanData and reset to null by setData
     * so that a new file gets a new object.
     */
    private TimeLineBeanData timeLineBeanData;

    //时间线文本的发方式高度 和 baseline
    float lineTextHeight;
    /**
     * Holds half the text height minus the descent for cursorTimePaint, computed in setData;
     * together with lineTextHeight it places the total-time baseline below timeTextBottom.
     */
    float lineTextBaseline;
    //总时长的文字宽度
    Float timeTextWidth;

    //icon文字的画笔
    private Paint labelPaint = new Paint();
    private float iconTextHeight;
    private float iconBaseline;
    /**
     * Decoded once per view from EditorDrawableIds.fixedTimelineBubble; its size is kept in
     * iconWidth and iconHeight.
     */
    private Bitmap iconBitmap;
    private long iconWidth;
    private long iconHeight;
    //range的中间时间文字的
    private Paint rangeLabelPaint = new Paint();
    /**
     * Holds the height of rangeLabelPaint text, with timeTextBaseline as its centre-to-baseline
     * offset; both are set in setData and place the text inside the duration and title boxes.
     */
    private float rangeTextHeight;
    private float timeTextBaseline;
    //上一次触摸的X
    private float lastTouchX;
    //播放状态
    private PlayState playState = PlayState.Pause;
    //是否显示指针
    private boolean drawLine = false;


    //记录拖动时间线的偏移，防止手指一下子，跳到手指的位置而是在原有位置上面偏移
    private float touchOffset = 0;

    /**
     * Chosen on ACTION_DOWN and reset to TouchingNull on ACTION_UP or ACTION_CANCEL;
     * handleTouchMove acts only in TouchingTime or TouchingLine.
     */
    private TouchState touchState = TouchState.TouchingNull;
    //外部监听
    protected TrimTimelineListener listener;

    /**
     * The inflation constructor sets up the paints, the thumbnail loader and the icon bitmap; no
     * timeline or range exists until setData.
     */
    public TrimTimelineForKit(Context context, AttributeSet attrs) {
        super(context,attrs);
        initPaints();
    }

    //init fields
    private void initPaints() {
        thumbnailLoader = new ThumbnailApi();
        fillPaint.setAntiAlias(true);//设置抗锯齿
        iconBitmap = BitmapFactory.decodeResource(getResources(), EditorDrawableIds.fixedTimelineBubble);
        iconWidth = iconBitmap.getWidth();
        iconHeight = iconBitmap.getHeight();

        labelPaint.setAntiAlias(true);
        // Converts 12sp to pixels with the current display metrics, so the text size follows the
        // user's font scale.
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics()));
        Paint.FontMetrics iconTextMetrics = labelPaint.getFontMetrics();
        iconTextHeight = iconTextMetrics.descent - iconTextMetrics.ascent;
        // Half the text height minus the descent is the distance from the text's vertical centre
        // down to its baseline.
        iconBaseline = (iconTextMetrics.descent - iconTextMetrics.ascent) / 2 - iconTextMetrics.descent;

        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);

        cursorTimePaint.setAntiAlias(true);
        cursorTimePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics()));

        rangeLabelPaint.setAntiAlias(true);
        rangeLabelPaint.setColor(Color.WHITE);
        rangeLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getContext().getResources().getDisplayMetrics()));
        //strokePaint
        strokePaint.setStyle(Paint.Style.STROKE);//设置为划线模式
        strokePaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 2));//设置画笔的大小
        strokePaint.setColor(0xffe6e6e6);
    }

    /**
     * Schedules a redraw, which can be called off the UI thread; thumbnail teardown happens in
     * onDetachedFromWindow and setData instead.
     */
    @Override
    public void release() {
        postInvalidate();
    }

    /**
     * 画高亮
     */
    private void drawLineHighlight(Canvas canvas) {
        if (editRange == null) {
            return;
        }
        long temp = editRange.length;
        if (touchState != TouchState.TouchingLine) {
            return;
        }
        fillPaint.setColor(0xffe6e6e6);
    }

    /**
     * draw range before and after
     * 绘制截取的两边
     *
     * @param canvas canvas
     */
    private void drawDimmedRegions(Canvas canvas) {
        // Returns early before setData; setData sets timelineData and editRange together, so
        // editRange is not checked separately here.
        if (timelineData == null) {
            return;
        }
        // From this track box only top and bottom are kept, because left and right are reassigned
        // for each dimmed side below.
        rect.left = marginLeft;
        rect.top = rulerTop;
        rect.right = DensityUtil.getScreenWidth(getContext()) - marginLeft;
        rect.bottom = rulerTop + trackHeight;
        //draw range before
        fillPaint.setColor(0x99000000);
        rect.left = marginLeft;
        // Stops 1px short of the range start so the dimming does not cover the range border; for
        // example, innerStartPos 2000 ms at 11.49 ms/px ends at marginLeft + 173px.
        rect.right = marginLeft + editRange.innerStartPos / timePerPixel - 1;
        canvas.drawRect(rect, fillPaint);
        //draw range after

        rect.left = marginLeft + (editRange.innerStartPos + editRange.length) / timePerPixel + 1;
        // The after-part starts 1px past the range end and runs to the right edge of the track.
        rect.right = DensityUtil.getScreenWidth(getContext()) - marginLeft;
        canvas.drawRect(rect, fillPaint);
    }

    /**
     * Accepts any non-negative pair, since the end bound is enforced only by setData, and it needs
     * editRange from setData. It writes straight into the bean passed to setData, so its holder
     * sees the change too.
     */
    public void setInnerStartAndLength(long newInnerStart, long newLength) {
        if (newInnerStart < 0 || newLength < 0 ) {
            throw new IllegalArgumentException("innerStartPos < 0 or length < 0 ");
        }
        editRange.innerStartPos = newInnerStart;
        editRange.length = newLength;
        invalidate();
    }

    /**
     * 绘制区间的label
     *
     * @param canvas canvas
     * @param range  range
     */
    private void drawRangeTitle(Canvas canvas, EditRangeBean range) {
        if (range == null) {
            return;
        }
        // A range without label text gets no title box at all.
        if (TextUtils.isEmpty(range.label)){
            return;
        }
        fillPaint.setColor(0x99000000);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        float textWidth = rangeLabelPaint.measureText(range.label);
        float offset = labelPadding;
        // Places the title to the right of the duration label: two paddings of inset, then
        // labelTextWidth for the duration box, then two more paddings of gap, all shifted by the
        // range start in pixels.
        rect.left = marginLeft + 2 * offset + labelTextWidth + offset + offset + range.innerStartPos / timePerPixel;
        // Bottom-aligns the box inside the track, one padding above the bottom border stroke.
        rect.top = rulerTop + trackHeight - strokeWidth - offset - labelHeight;
        rect.right = rect.left + (textWidth + 2 * offset);
        rect.bottom = rect.top + labelHeight;
        // Skips the title unless it fits wholly inside the range, which means the range's right
        // edge must lie past the box's right edge.
        if (marginLeft + range.innerStartPos / timePerPixel + range.length / timePerPixel <= rect.right) {
            return;
        }
        rangeLabelPaint.setTypeface(typeface);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        // Puts the baseline one padding below the box top plus the full text height, minus the
        // centre-to-baseline offset.
        canvas.drawText(range.label, rect.left + offset, rect.top + offset + rangeTextHeight - timeTextBaseline, rangeLabelPaint);
    }

    /**
     * 绘制缩略图
     * @param canvas
     */
    public void drawThumbnails(Canvas canvas) {
        // save and restore bracket clipRect so the clip does not carry into the later draw steps.
        canvas.save();
        rect.left = marginLeft;
        rect.top = rulerTop;
        rect.right = DensityUtil.getScreenWidth(getContext()) - marginLeft;
        rect.bottom = rulerTop + trackHeight;
        //截取掉多余的部分
        canvas.clipRect(rect);
        float timelineWidth = rect.right - rect.left;
        // Tiles are placed every trackHeight pixels, and each bitmap is scaled to the track
        // height. A bitmap wider than it is tall reaches into the next slot and is covered by the
        // next tile.
        float perWidth = trackHeight;
        // Gives each tile the total time divided by the number of tiles that fit; for example,
        // 870px of width with 204px tiles gives 4.26 tiles, so a 10000 ms clip gets about 2345 ms
        // per tile.
        float perTimeStamp = (getTotalTime() / (timelineWidth / perWidth));
        // Rounds up so the whole strip is covered, giving 5 tiles for 4.26; the clip cuts off the
        // last partial tile.
        int postCount = (int) Math.ceil(timelineWidth / perWidth);
        for (int i = 0; i < postCount; i++) {
            // Tile i asks for the frame at perTimeStamp * i truncated to whole ms, for example 0,
            // 2345 and 4690 ms.
            int timeStamp = (int) (perTimeStamp * i);
            Bitmap temp=thumbnailLoader.getThumbnail(this, timeStamp);
            // A null result leaves that slot showing the background colour.
            if (temp != null) {
                // Scaling by track height over bitmap height fills the track vertically and keeps
                // the bitmap's aspect ratio.
                float scale = perWidth / temp.getHeight();//保持宽高比
                float offset = marginLeft;
                thumbMatrix.reset();
                thumbMatrix.preScale(scale, scale);
                thumbMatrix.postTranslate(offset + i * perWidth, rulerTop);
                Log.d(TAG,"Draw thumbnailPos=" + timeStamp +",scale="+scale);
                canvas.drawBitmap(temp, thumbMatrix, fillPaint);//bitmap
            }
        }
        canvas.restore();
    }

    /**
     * 绘制选择区间的时长
     *
     * @param canvas canvas
     * @param range  range
     */
    private void drawRangeDuration(Canvas canvas, EditRangeBean range) {
        if (range == null) {
            return;
        }
        fillPaint.setColor(0x99000000);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        float offset = labelPadding;
        // Starts the box two paddings right of the range's left edge, with labelTextWidth as its
        // width; setData sizes that width for a text shaped like 00:00.0 plus padding.
        rect.left = offset * 2 + marginLeft + range.innerStartPos / timePerPixel;
        rect.top = rulerTop + trackHeight - strokeWidth - offset - labelHeight;
        rect.right = rect.left + labelTextWidth;
        rect.bottom = rect.top + labelHeight;
        // Skips the duration label when the range is too narrow to hold the box, that is, when the
        // range's right edge does not pass rect.right.
        if (marginLeft + range.innerStartPos / timePerPixel + range.length / timePerPixel <= rect.right) {
            return;
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        String timeText = TimeFormatter.formatTime(range.length,500);
        rangeLabelPaint.setTypeface(typeface);
        canvas.drawText(timeText, rect.left + labelPadding, rect.top + offset + rangeTextHeight - timeTextBaseline, rangeLabelPaint);
    }

    /**
     * 是否按在截取区间内
     *
     * @param event event
     * @return boolean
     */
    private boolean isTouchingStartHandle(MotionEvent event) {
        if (editRange == null) {
            return false;
        }
        // Makes the whole selected strip the hit area horizontally and the track height the hit
        // area vertically, so a press anywhere inside the range starts a range drag.
        float stripLeft = marginLeft + editRange.innerStartPos / timePerPixel;

        float tempLeft = stripLeft;
        float tempWidth = editRange.length / timePerPixel;

        float x = event.getX();
        float y = event.getY();
        float outSide = touchSlop;

        float tempRight = tempLeft + tempWidth;
        if (x >= tempLeft && x <= tempRight) {
            if (y < rulerTop || y > rulerTop + trackHeight) {
                return false;
            }else{
                Log.d(TAG, "checkLeftTouchEvent true inside=,outSide=" + outSide);
                return true;
            }
        }
        return false;
    }

    /**
     * touch中间区域，时间线移动
     *
     * @param event event
     */
    private void handleTouchMove(MotionEvent event, TouchEvent touchEvent) {
        switch (touchState) {
            case TouchingTime: {
                float newX = event.getX();
                float lastX = lastTouchX;
                // lastTouchX moves with each event, so every MOVE applies only its own delta
                // rather than the total since ACTION_DOWN.
                lastTouchX = event.getX();//更新X
                float offsetfX = newX - lastX;
                // Converts the pixel delta to ms; for example, innerStartPos 2000 moved +50px at
                // 11.49 ms/px gives 2574.
                long newStartPos = (long) (editRange.innerStartPos + offsetfX * timePerPixel);
                // A start before 0 is reported as 0 with the length unchanged, and the method then
                // returns without invalidating.
                if (newStartPos < 0) {
                    listener.onRangeChanged(editRange, 0, editRange.length, touchEvent, DragSide.DragLeft);
                    return;
                }
                long newEndPos = newStartPos + editRange.length;
                //超出总长度时靠右对齐
                if (newEndPos > timelineData.totalLength) {
                    // The right clamp keeps the length and ends the range at totalLength; for
                    // example, with a total of 10000 and a length of 3000, a proposed start of
                    // 7500 becomes 7000.
                    newStartPos = timelineData.totalLength - editRange.length;
                }
                // Only reports the proposed start; editRange itself is not written here.
                listener.onRangeChanged(editRange, newStartPos, editRange.length, touchEvent, DragSide.DragLeft);
                invalidate();
            }
            break;
            case TouchingLine: {
                // Subtracting touchOffset keeps the playhead at the same distance from the finger
                // as at press time; for example, a line at 500px pressed at 503 gives an offset of
                // 3, and a move to 603 maps to (603 - marginLeft - 3) * timePerPixel.
                long touchPos = (long) ((event.getX() - marginLeft - touchOffset) * timePerPixel);
                // Clamps the time to 0..totalLength; the labelled break skips the upper check once
                // the value is set to 0.
                part1:{
                    if (touchPos < 0) {
                        touchPos = 0;
                        break part1;
                    }
                    if (touchPos >= timelineData.totalLength) {
                        touchPos = timelineData.totalLength;
                    }
                }
                if (listener != null) {
                    listener.onTouchTime(touchPos, touchEvent);
                }
                // Moves the view's own playhead here, so the line follows the finger even if the
                // listener does nothing.
                currentTime = touchPos;
                invalidate();
                Log.d(TAG,touchEvent + ",newCurrentTime="+ touchPos +",touchOffset="+ touchOffset);
            }
            break;
            default:
                break;
        }
    }

    public EditRangeBean getCurrentEditRangeBean() {
        return editRange;
    }

    public long getCurrentTime() {
        return currentTime;
    }


    @Override
    public TimeLineBeanData getTimeLineBeanData() {
        // Returns null until setData supplies a timeline with a non-empty filePath.
        if (timelineData == null || TextUtils.isEmpty(timelineData.filePath)) {
            return null;
        }
        // Built on the first call that has a file path and reused afterwards. setData clears it.
        if (timeLineBeanData == null) {
            timeLineBeanData = new TimeLineBeanData(timelineData.filePath, timelineData.uniqueId , TimelineItem2.SelectType.Clip,0);
        }
        return timeLineBeanData;
    }

    @Override
    public long getTotalTime() {
        if (timelineData != null) {
            // drawThumbnails uses this value to space tile timestamps; before setData it is 0.
            return timelineData.totalLength;
        }
        return 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow sets the loader to null, so a view attached again builds a new one
        // here.
        if (thumbnailLoader == null) {
            thumbnailLoader = new ThumbnailApi();
            thumbnailLoader.cancelTarget(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {//从父容器中删除
        super.onDetachedFromWindow();
        if (thumbnailLoader != null) {
            // Releases this view as a thumbnail target when it leaves the window;
            // onAttachedToWindow creates a new loader.
            thumbnailLoader.releaseTarget(this,true);
            thumbnailLoader = null;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionMasked strips the pointer index, so secondary-pointer actions fall through to
        // the default case.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:{
                Log.d(TAG,"onTouchEvent ACTION_DOWN");
                // Tests the range strip before the playhead, so where the two overlap a press
                // drags the range.
                if (isTouchingStartHandle(event)) {
                    lastTouchX = event.getX();
                    // The remembered x is the base for the incremental deltas in handleTouchMove.
                    touchState = TouchState.TouchingTime;
                    if (listener != null) {
                        listener.onRangeChanged(editRange, editRange.innerStartPos, editRange.length, TouchEvent.TouchDown, DragSide.DragLeft);
                    }
                    return true;
                } else if (isTouchingLine(event)) {
                    //当touch的位置在时间线手势范围内时，开始移动时间线，并触发监听器
                    touchState = TouchState.TouchingLine;
                    // Records the gap between the finger and the playhead at press time;
                    // handleTouchMove subtracts it so the line does not jump under the finger.
                    touchOffset = event.getX() - (marginLeft + currentTime / timePerPixel);
                    if (listener != null) {
                        listener.onTouchTime(currentTime, TouchEvent.TouchDown);
                    }
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                //移动指针的时候
                handleTouchMove(event,TouchEvent.TouchMoving);
                return true;
            case MotionEvent.ACTION_UP:
                Log.d(TAG,"onTouchEvent ACTION_UP");
                // A range drag ends with onTimeChanged at the range start rather than a TouchUp
                // onRangeChanged, while a playhead drag ends with a final TouchUp position from
                // handleTouchMove.
                if (touchState == TouchState.TouchingTime) {
                    onTouchIconClick();
                }else{
                    handleTouchMove(event,TouchEvent.TouchUp);
                }
                touchState = TouchState.TouchingNull;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Unlike ACTION_UP, cancel runs handleTouchMove in every state, so a range drag
                // also gets a final onRangeChanged marked TouchUp.
                handleTouchMove(event,TouchEvent.TouchUp);
                touchState = TouchState.TouchingNull;
                Log.d(TAG,"onTouchEvent ACTION_CANCEL");
                return true;
            default:
                return true;
        }
        // A press outside both hit areas returns false, so under Android's touch rules the view
        // receives no further events of that gesture.
        return false;
    }

    private void onTouchIconClick() {
        // Reports the current range start as the chosen time, and touchTime keeps a copy of it.
        touchTime = editRange.innerStartPos;
        if (listener != null) {
            listener.onTimeChanged(touchTime);
        }
        Log.d(TAG,"onTouchIconClick");
    }

    /**
     * 设置数据
     *
     * @param timeline timelineData
     * @param range    range
     */
    public void setData(TimelineData timeline, EditRangeBean range, Typeface typeface) {
        // The check dereferences timeline, so a null timeline throws NullPointerException rather
        // than IllegalArgumentException.
        if (range == null || range.innerStartPos < 0 || timeline.totalLength < 0 || range.length < 0) {
            throw new IllegalArgumentException("Bean is Null or startPos < 0 or totalLength < 0 or length < 0");
        }
        // The range must end within the clip; for example, a start of 7000 with a length of 3500
        // on a 10000 ms clip is rejected.
        if ((range.innerStartPos + range.length) > timeline.totalLength) {
            throw new IllegalArgumentException("innerStartPos + length > totalLength");
        }
        // The old clip is released so that the thumbnails follow the new file.
        if (thumbnailLoader != null) {
            thumbnailLoader.releaseTarget(this, false);
        }
        this.timelineData = timeline;
        this.editRange = range;
        // Milliseconds per pixel across the usable width; for example, 10000 ms over 1080 - 2 *
        // 105 = 870px gives about 11.49. A long divided by a float yields a float.
        timePerPixel = timeline.totalLength / (screenWidth - marginLeft * 2);
        this.typeface = typeface;
        cursorTimePaint.setTypeface(typeface);
        labelPaint.setTypeface(typeface);
        // Cleared so that getTimeLineBeanData and drawTotalTime rebuild the request and re-measure
        // the text for the new clip and typeface.
        timeLineBeanData = null;
        timeTextWidth = null;

        if (thumbnailLoader != null) {
            thumbnailLoader.cancelTarget(this);
        }

        // Reads the metrics after the typeface is set on cursorTimePaint, because they depend on
        // the typeface.
        Paint.FontMetrics lineTextMetrics = cursorTimePaint.getFontMetrics();
        lineTextHeight = lineTextMetrics.descent - lineTextMetrics.ascent;
        lineTextBaseline = (lineTextMetrics.descent - lineTextMetrics.ascent) / 2 - lineTextMetrics.descent;
        Paint.FontMetrics metrics = rangeLabelPaint.getFontMetrics();

        // Width of the duration box: a sample string shaped like the formatted time, plus padding
        // on both sides.
        labelTextWidth = rangeLabelPaint.measureText("00:00.0") + labelPadding * 2;
        rangeTextHeight = metrics.descent - metrics.ascent;
        timeTextBaseline = (metrics.descent - metrics.ascent) / 2 - metrics.descent;
        invalidate();
    }

    /**
     * 设置一些时间相关的
     *
     * @param currentTime ms
     */
    public void setCurrentTime(long currentTime) {
        // Stores the value as given, and the line is drawn at marginLeft + currentTime /
        // timePerPixel without clamping; only drags clamp to 0..totalLength.
        this.currentTime = currentTime;
        invalidate();
    }

    /**
     * 设置是否绘制时间线
     *
     * @param draw draw
     */
    public void setDrawLine(boolean draw) {
        // Controls drawing only; isTouchingLine still finds the playhead when it is hidden, so it
        // can be dragged while not drawn.
        this.drawLine = draw;
        invalidate();
    }

    /**
     * 设置拖动事件的监听器
     *
     * @param l TrimTimelineListener
     */
    public void setListener(TrimTimelineListener l) {
        this.listener = l;
    }

    /**
     * 检测点击时间线的位置
     *
     * @param event event
     * @return boolean
     */
    private boolean isTouchingLine(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float offset = marginLeft ;
        // Uses the same x mapping as drawCurrentTimeLine, with a hit band of touchMargin on each
        // side.
        float lineCenter = offset + (currentTime / timePerPixel);
        float t = touchMargin;
        if (x <= lineCenter + t && x >= lineCenter - t) {
            // The vertical band is lineHeight tall and centred on the track, matching the drawn
            // back bar.
            float lineTop = rulerTop - (lineHeight - trackHeight)/2;
            if (y >= lineTop && y <= lineTop + lineHeight) {
                Log.d(TAG, "checkLineTouchEvent true");
                return true;
            }
        }
        return false;
    }

    /**
     * 设置播放状态
     *
     * @param state state
     */
    public void setPlayingState(PlayState state) {
        this.playState = state;
        invalidate();
    }

    /**
     * if user call setDrawLine(true)
     *
     * @param canvas canvas
     */
    private void drawCurrentTimeLine(Canvas canvas) {
        if (!drawLine) {
            return;
        }
        float lineCenter = marginLeft + (currentTime / timePerPixel);

        // Draws the wide translucent back bar first and the narrow bright line over it, both
        // centred on lineCenter and vertically centred on the track.
        fillPaint.setColor(0x4d000000);
        rect.left = lineCenter - (handleWidth / 2);
        rect.top = rulerTop - (lineHeight - trackHeight)/2;
        rect.right = rect.left + handleWidth;
        rect.bottom = rect.top + lineHeight;
        canvas.drawRoundRect(rect,handleWidth / 2,handleWidth / 2,fillPaint);
        fillPaint.setColor(0xffe6e6e6);

        rect.left = lineCenter - (cursorWidth / 2);
        rect.top = rulerTop - (cursorHeight - trackHeight)/2;
        rect.right = rect.left + cursorWidth;
        rect.bottom = rect.top + cursorHeight;
        canvas.drawRoundRect(rect,cursorWidth / 2 , cursorWidth / 2, fillPaint);
    }

    /**
     * 绘制选中区间的边框
     *
     * @param canvas canvas
     */
    private void drawSelectedRange(Canvas canvas) {
        if (editRange == null) {
            return;
        }
        // The outline uses the same pixel mapping as the dimming, which leaves 1px gaps on each
        // side for the border.
        float start = marginLeft + editRange.innerStartPos / timePerPixel;
        float stop = editRange.length / timePerPixel;

        rect.left = start;
        rect.top = rulerTop;
        rect.right = start + stop;
        rect.bottom = rulerTop + trackHeight;
        canvas.drawRect(rect, strokePaint);
    }

    /**
     * 绘制总时长
     *
     * @param canvas canvas
     */
    private void drawTotalTime(Canvas canvas) {
        if (timelineData == null) {
            return;
        }
        cursorTimePaint.setColor(0xff525252);

        cursorTimePaint.setTypeface(typeface);
        String time = TimeFormatter.formatTime(timelineData.totalLength,500);
        // The text width is measured on the first draw after setData and reused for right-aligning
        // later draws.
        if(timeTextWidth == null){
            timeTextWidth = cursorTimePaint.measureText(time);
        }
        // Right-aligns the text so it ends marginLeft from the screen's right edge; setData's
        // reset makes the cached width follow a new clip's string.
        canvas.drawText(time, DensityUtil.getScreenWidth(getContext()) - marginLeft - timeTextWidth, timeTextBottom + lineTextHeight - lineTextBaseline, cursorTimePaint);
    }

    /**
     * 绘制背景
     *
     * @param canvas canvas
     */
    private void drawBackground(Canvas canvas) {
        fillPaint.setColor(0xff212121);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rect.left = marginLeft;
        rect.top = rulerTop;
        rect.right = DensityUtil.getScreenWidth(getContext()) - marginLeft;
        rect.bottom = rulerTop + trackHeight;
        canvas.drawRect(rect, fillPaint);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing follows painter's order, each step covering the ones before it: thumbnails over
        // the background, dimming over thumbnails, labels over dimming and the playhead on top,
        // with child views drawn last.
        drawBackground(canvas);
        drawTotalTime(canvas);
        drawThumbnails(canvas);
        drawDimmedRegions(canvas);
        drawRangeDuration(canvas, editRange);
        drawRangeTitle(canvas, editRange);
        drawSelectedRange(canvas);
        drawCurrentTimeLine(canvas);
        drawLineHighlight(canvas);
        super.dispatchDraw(canvas);
    }
    // play state
    public enum PlayState {
        //播放中； 暂停
        Playing, Pause
    }
    //touch state

    /**
     * 1. touch line
     * 2. touch time
     * 3. touch null
     */
    public enum TouchState {
        //手指滑动时间线，时间线跟随手指移动
        TouchingLine,
        //手指滑动时间截取时间带，时间带跟随手指移动
        TouchingTime,
        //手指放开
        TouchingNull
    }
}
