/*
 * Draws a horizontal trim timeline: a row of thumbnails across the screen width minus both side
 * margins, a selected time range with a draggable handle at each end, a playhead line, and time
 * labels. setData has to run first, because it validates the range, sets timePerPixel and measures
 * fonts, and the drawing and touch code reads editRange and trimBean from it. dispatchDraw paints
 * the layers from the bottom up, using the shared state editRange, currentTime, isLeftMode,
 * touchState, playingState and editState. onTouchEvent picks a target on ACTION_DOWN, and
 * handleTouchMove then turns each finger position into a time, clamps it and reports it to the
 * TrimTimelineListener. With no listener set, handleTouchMove writes the new range into editRange
 * itself. Thumbnails come from a ThumbnailApi that is released when the view is detached and
 * created again when it is attached.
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
import com.selvanex.teldedex.timeline.fixed.TouchTarget;

import unnamed.EditorDrawableIds;

/**
 * The view passes itself as the target in its getThumbnail, releaseTarget and cancelTarget calls,
 * and its release, getTimeLineBeanData and getTotalTime methods are the overrides that satisfy
 * ThumbnailApi.ThumbnailTarget.
 */
public class MultiTrimTimeline extends FrameLayout implements ThumbnailApi.ThumbnailTarget {
    public static final String TAG = MultiTrimTimeline.class.getSimpleName();


    /**
     * Shared fill paint for shapes and thumbnail bitmaps; each draw method sets its own color
     * before drawing, because the color left by the previous method is still on it.
     */
    protected Paint paint = new Paint();

    /**
     * Scratch rectangle reused by every draw method; when a method sets only some edges, it relies
     * on the edges it set earlier in the same method.
     */
    protected RectF rect = new RectF();

    /**
     * Track time under the finger, recorded by checkTimeTouch on ACTION_DOWN and reported only on
     * ACTION_UP, so a tap reports where it started even if the finger moved.
     */
    private long tempClickTime;

    /**
     * 时间文字字体样式
     */
    protected Typeface typeface = Typeface.DEFAULT;
    /**
     * 时间轴数据源
     */
    protected TimelineData trimBean;

    /**
     * 当前编辑的区域
     */
    protected EditRangeBean editRange;

    /**
     * 总时长文字宽度
     */
    Float timeTextWidth;
    /**
     * 时间文字高度
     */
    float timeTextHeight;

    /**
     * 时间文字基线
     */
    float timeTextBaseline;
    /**
     * 轨道上边距
     */
    protected final float trackTop = DensityUtil.dpToPx(getContext(), 59);

    /**
     * 轨道高度
     */
    protected final float trackHeight = DensityUtil.dpToPx(getContext(), 68);


    /**
     * 左右两侧的间隙
     */

    protected final float sideMargin = DensityUtil.dpToPx(getContext(), 35);

    /**
     * 时间气泡与指示条的间距
     */
    protected final float handleTopGap = DensityUtil.dpToPx(getContext(), 5);

    /**
     * 指示条与轨道的间距
     */
    protected final float handleGap = DensityUtil.dpToPx(getContext(), 4);

    /**
     * 轨道上方指示条宽度
     */
    protected final float rangeStrokeWidth = DensityUtil.dpToPx(getContext(), 2);

    /**
     * 轨道上方指示条高度
     */
    protected final float handleBarGap = DensityUtil.dpToPx(getContext(), 4);

    /**
     * 选中区域上下边框宽度
     */
    protected final float lineStrokeWidth = DensityUtil.dpToPx(getContext(), 2);


    /**
     * 左右两侧滑块宽度
     */
    protected final float handleWidth = DensityUtil.dpToPx(getContext(), 20);

    protected final float textPadding = DensityUtil.dpToPx(getContext(), 5);


    /**
     * 圆角
     */
    protected final float handleCornerRadius = DensityUtil.dpToPx(getContext(), 8);

    /**
     * 滑块中间竖条宽度
     */
    protected final float handleBarWidth = DensityUtil.dpToPx(getContext(), 2);

    /**
     * 滑块中间竖条高度
     */
    protected final float handleBarHeight = DensityUtil.dpToPx(getContext(), 28);


    /**
     * 中间线高度
     */
    protected final float thumbnailHeightDp = DensityUtil.dpToPx(getContext(), 92);

    /**
     * 中间线宽度
     */
    protected final float lineWidth = DensityUtil.dpToPx(getContext(), 2);

    /**
     * 中间线阴影高度
     */
    protected final float lineTouchHeight = DensityUtil.dpToPx(getContext(), 93);


    /**
     * 中间线阴影宽度
     */
    protected final float lineShadowWidth = DensityUtil.dpToPx(getContext(), 3);

    /**
     * 触摸判定的扩展范围
     */
    protected final float touchSlop = DensityUtil.dpToPx(getContext(), 7);

    /**
     * 描边宽度
     */
    protected final float strokeWidth = DensityUtil.dpToPx(getContext(), 2);

    /**
     * 时间文字顶部padding
     */
    protected final float timeTextTop = DensityUtil.dpToPx(getContext(), 38);
    /**
     * 名字气泡半径
     */
    private final float bubbleRadius = DensityUtil.dpToPx(getContext(), 2);

    /**
     * 名字气泡的padding
     */
    private final float bubblePadding = DensityUtil.dpToPx(getContext(), 2);

    /**
     * 时长气泡宽度
     */
    private float nameTextWidth = DensityUtil.dpToPx(getContext(), 28);

    /**
     * 气泡高度
     */
    private final float bubbleHeight = DensityUtil.dpToPx(getContext(), 14);

    /**
     * Time per pixel of track, set in setData as totalLength divided by the track width; time
     * becomes x by dividing by it, and x becomes time by multiplying by it.
     */
    protected float timePerPixel;
    /**
     * 实线画笔
     */
    private Paint linePaint = new Paint();

    /**
     * Bubble image drawn above the handle being dragged; imageWidth and imageHeight, read from it
     * once in initPaints, are used to center it over the handle and stack it above the track.
     */
    private Bitmap handleBitmap;
    /**
     * Reused for each thumbnail: it is reset, scaled to the track height, then moved into its
     * slot.
     */
    private Matrix thumbMatrix = new Matrix();
    /**
     * 顶部画笔
     */
    private Paint timePaint = new Paint();
    /**
     * 屏幕宽度
     */
    protected final float thumbnailWidthDp = DensityUtil.getScreenWidth(getContext());
    protected final float textGap = DensityUtil.dpToPx(getContext(), 4);


    protected final float textTopGap = DensityUtil.dpToPx(getContext(), 3);
    /**
     * Playhead time; drawLineHandle and checkLineTouch both place the line at sideMargin +
     * currentTime / timePerPixel.
     */
    protected long currentTime;
    /**
     * Cached result of getTimeLineBeanData; setData clears it so it is rebuilt for the new clip.
     */
    private TimeLineBeanData timeLineBeanData;
    private long imageHeight;
    /**
     * 缩略图加载器
     */
    private ThumbnailApi thumbnailLoader;
    private long imageWidth;
    /**
     * 裁剪时间画笔
     */
    private Paint handleTimePaint = new Paint();


    /**
     * 名字画笔
     */
    private Paint labelPaint = new Paint();
    /**
     * Height and baseline correction of the label font, taken from labelPaint's metrics in setData
     * and used to place text inside the bottom bubbles.
     */
    private float labelTextHeight;
    private float bottomTextBaseline;
    /**
     * Line height and centering offset of handleTimePaint's 12sp font, computed once in initPaints
     * and used for the text in the drag bubble.
     */
    private float textLineHeight;
    private float textCenterOffset;

    /**
     * Starts as Pause, so the handles are drawn until setPlayingState switches to Playing.
     */
    private PlayState playingState = PlayState.Pause;
    private EditState editState = EditState.Trim;

    /**
     * Which handle is active; a touch on the left handle sets it true and one on the right handle
     * sets it false. It decides where drawHandles and drawTimeBubble draw and what
     * getCurrentEditTime, getLeftWall and getRightWall return.
     */
    private boolean isLeftMode = true;
    /**
     * Distance from the grabbed edge or playhead to the finger at ACTION_DOWN; subtracting it
     * during moves keeps the edge from jumping under the finger. Example: the finger goes down 6
     * px right of the left edge and later sits at x = 400, so the edge is placed at x = 394.
     */
    private float touchOffset = 0;

    /**
     * Target picked on ACTION_DOWN; handleTouchMove switches on it, ACTION_UP and ACTION_CANCEL
     * reset it to TouchingNull, and drawTimeBubble draws only while it is TouchingLeft or
     * TouchingRight.
     */
    private TouchTarget touchState = TouchTarget.TouchingNull;

    /**
     * When set, handle drags are reported through onRangeChanged and editRange is left untouched;
     * when null, handleTouchMove writes the new range into editRange and redraws.
     */
    protected TrimTimelineListener listener;

    /**
     * While Playing, drawRange draws only a white outline, with no handles, borders or grip bars.
     */
    public enum PlayState {
        Playing, Pause;
    }

    /**
     * Trim darkens the track outside the range; CutOut darkens the range itself and, while
     * playing, outlines the parts outside it.
     */
    public enum EditState {
        Trim, CutOut;
    }

    /**
     * Both constructors set up the paints, the bubble bitmap and the thumbnail loader; nothing
     * range-related is drawn until setData supplies the data.
     */
    public MultiTrimTimeline(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Reports the tapped time in tempClickTime through onTimeChanged; ACTION_UP calls this only
     * when the gesture began on the bare track.
     */
    private void notifyTouchIconClick() {
        if (listener != null) {
            listener.onTimeChanged(tempClickTime);
        }
        Log.d(TAG, "onTouchIconClick");
    }

    /**
     * The times use fixed 12sp text and the labels 10sp. The drag-bubble font metrics are measured
     * here with the default typeface, before setData applies any other typeface.
     */
    private void initPaints() {
        thumbnailLoader = new ThumbnailApi();
        // 抗锯齿
        paint.setAntiAlias(true);

        handleBitmap = BitmapFactory.decodeResource(getResources(), EditorDrawableIds.fixedTimelineBubble);
        // 获取位图宽高
        imageWidth = handleBitmap.getWidth();
        imageHeight = handleBitmap.getHeight();


        handleTimePaint.setAntiAlias(true);
        handleTimePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12, this.getContext().getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = handleTimePaint.getFontMetrics();
        textLineHeight = fm.descent - fm.ascent;
        // Example: ascent -30 and descent 8 give textLineHeight 38 and textCenterOffset 38 / 2 - 8
        // = 11, so drawTimeBubble puts the baseline 27 px below the text top.
        textCenterOffset = (fm.descent - fm.ascent) / 2.0f - fm.descent;


        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);


        timePaint.setAntiAlias(true);

        timePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12, this.getContext().getResources().getDisplayMetrics()));

        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                10, this.getContext().getResources().getDisplayMetrics()));
    }

    /**
     * Needs setData to have run first, since editRange is written directly; a negative start or
     * length throws, and anything else is stored and redrawn.
     */
    public void setInnerRange(long innerStartPos, long length) {
        if (innerStartPos < 0 || length < 0) {
            throw new IllegalArgumentException("innerStartPos < 0 or length < 0 ");
        }
        editRange.innerStartPos = innerStartPos;
        editRange.length = length;
        invalidate();
    }

    /**
     * postInvalidate queues a redraw and may be called off the UI thread; the next dispatchDraw
     * asks the loader for the thumbnails again.
     */
    @Override
    public void release() {
        postInvalidate();
    }

    public MultiTrimTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }


    /**
     * Shows the start time when the left handle is active and the end time when the right handle
     * is. The left handle spans from leftX - handleWidth to leftX and the right one from rightX to
     * rightX + handleWidth. Subtracting (imageWidth - handleWidth) / 2 centers the bitmap over the
     * handle; a 150 px image over a 60 px handle starts 45 px before the handle.
     */
    private void drawTimeBubble(Canvas canvas) {
        if (editRange == null) {
            return;
        }
        int nameShow = 500;
        float leftX = sideMargin + editRange.innerStartPos / timePerPixel;
        float rightX = leftX + editRange.length / timePerPixel;
        // The edge positions are worked out before this check, but nothing is drawn unless a
        // handle is being dragged, so the bubble shows only from ACTION_DOWN on a handle until
        // ACTION_UP or ACTION_CANCEL.
        if (touchState != TouchTarget.TouchingLeft
                && touchState != TouchTarget.TouchingRight) {
            return;
        }
        paint.setColor(0xFFE6E6E6);
        float bubbleX;
        float bubbleY;
        long timeOffset;
        if (isLeftMode) {
            bubbleX = leftX - handleWidth - (imageWidth - handleWidth) / 2.0f;
            // Stacked upward from the track top: handleGap, then the indicator bar height
            // handleBarGap, then handleTopGap, then the bitmap height.
            bubbleY = trackTop - handleGap - handleBarGap - handleTopGap - imageHeight;
            timeOffset = editRange.innerStartPos;
        } else {
            bubbleX = rightX - (imageWidth - handleWidth) / 2.0f;
            bubbleY = trackTop - handleGap - handleBarGap - handleTopGap - imageHeight;
            timeOffset = editRange.innerStartPos + editRange.length;
        }
        String time = TimeFormatter.view(timeOffset, nameShow);
        canvas.drawBitmap(handleBitmap, bubbleX, bubbleY, paint);
        handleTimePaint.setColor(0xFF333333);
        handleTimePaint.setTypeface(typeface);
        canvas.drawText(time, bubbleX + textGap,
                bubbleY + textTopGap + textLineHeight - textCenterOffset,
                handleTimePaint);
    }


    /**
     * 显示总视频长度
     *
     * @param canvas 画布
     */
    private void drawTotalTime(Canvas canvas) {
        if (trimBean == null) {
            return;
        }
        // 绘制时间
        timePaint.setColor(0xFF525252);
        timePaint.setTypeface(typeface);
        int nameShow = 500;
        String timeString = TimeFormatter.view(trimBean.totalLength, nameShow);
        // The text width is measured once and reused. setData resets it.
        if (timeTextWidth == null) {
            timeTextWidth = timePaint.measureText(timeString);
        }
        // Right-aligned so the text ends at the track's right edge, screen width minus sideMargin;
        // the vertical position uses the metrics measured in setData.
        canvas.drawText(timeString, DensityUtil.getScreenWidth(getContext()) - sideMargin - timeTextWidth,
                timeTextTop + timeTextHeight - timeTextBaseline, timePaint);
    }


    /**
     * 绘制未被选中区域的遮罩。
     *
     * @param canvas 画布
     */
    private void drawSelectionMask(Canvas canvas) {
        if (trimBean == null) {
            return;
        }

        // The full track rectangle is set first; its top and bottom serve both modes, and only
        // left and right are overwritten below.
        rect.left = sideMargin;
        rect.top = trackTop;
        rect.right = DensityUtil.getScreenWidth(getContext()) - sideMargin;
        rect.bottom = trackTop + trackHeight;

        // 半透明黑色
        if (editState == EditState.Trim) {
            paint.setColor(0x99000000);
            // 左侧阴影区域
            rect.left = sideMargin;
            // The left mask stops one pixel short of the range start. Example: start 1000 with
            // timePerPixel 10 ends it at sideMargin + 99.
            rect.right = sideMargin + (editRange.innerStartPos / timePerPixel) - 1;
            canvas.drawRect(rect, paint);
            // 右侧阴影区域
            rect.left = sideMargin + (editRange.innerStartPos + editRange.length) / timePerPixel + 1;
            rect.right = DensityUtil.getScreenWidth(getContext()) - sideMargin;
        } else {
            paint.setColor(0xCC000000);
            rect.left = sideMargin + editRange.innerStartPos / timePerPixel;
            rect.right = rect.left + editRange.length / timePerPixel;
        }
        // In Trim this shared call draws the right-hand mask, after the left one was drawn above;
        // in CutOut it draws the darker mask over the range itself.
        canvas.drawRect(rect, paint);
    }

    /**
     * 在轨道区域绘制一排缩略图
     *
     * @param canvas 画布
     */
    public void drawThumbnails(Canvas canvas) {
        // The save, clipRect and restore keep the last, partly visible thumbnail from spilling
        // past the track's right edge onto the margin.
        canvas.save();

        rect.left = sideMargin;
        rect.top = trackTop;
        rect.right = DensityUtil.getScreenWidth(getContext()) - sideMargin;
        rect.bottom = trackTop + trackHeight;

        // 裁剪出我们要绘制的区域
        canvas.clipRect(rect);
        // 时间间隔
        // 每个缩略图的宽度和高度一样，都是trackHeight
        float interval = getTotalTime() / ((rect.right - rect.left) / trackHeight);
        // 缩略图的数量
        int num = (int) Math.ceil((rect.right - rect.left) / trackHeight);
        // 逐个绘制缩略图，缩略图宽度为轨道高度
        for (int i = 0; i < num; i++) {
            // 拉取缩略图的位置
            int thumbnailPos = (int) (i * interval);
            // 拉取缩略图
            Bitmap thumbnail = thumbnailLoader.getThumbnail(this, thumbnailPos);
            // 显示缩略图
            if (thumbnail == null) {
                // A slot with no thumbnail is skipped and shows the background color until a later
                // redraw gets one.
                continue;
            }
            // 高度缩放的倍数
            float scale = trackHeight / thumbnail.getHeight();
            // x坐标偏移量
            float xOffset = sideMargin + i * trackHeight;
            // y坐标偏移量
            float yOffset = trackTop;
            thumbMatrix.reset();
            // Scaling comes before the translation, so the slot offset itself is not scaled.
            thumbMatrix.preScale(scale, scale);
            thumbMatrix.postTranslate(xOffset, yOffset);
            Log.d(TAG, "Draw thumbnailPos=" + thumbnailPos + ",scale=" + scale);
            canvas.drawBitmap(thumbnail, thumbMatrix, paint);
        }
        canvas.restore();
    }


    /**
     * 在当前可拖动的滑块上方绘制指示条。
     *
     * @param canvas 画布
     * @param leftX  左侧手柄位置
     * @param rightX 右侧手柄位置
     */
    private void drawHandles(Canvas canvas, float leftX, float rightX) {
        //绘制当前可拖动位置左侧和右侧的竖条
        paint.setColor(0xFFE6E6E6);
        // handleBarWidth and rangeStrokeWidth are both 2dp, so subtracting half of handleBarWidth
        // from the handle's middle centers the rangeStrokeWidth-wide bar over the active handle.
        if (isLeftMode) {
            rect.left = leftX - handleWidth + (handleWidth - handleBarWidth) / 2.0f;
            rect.top = trackTop - handleGap - handleBarGap;
            rect.right = rect.left + rangeStrokeWidth;
        } else {
            rect.left = rightX + (handleWidth - handleBarWidth) / 2.0f;
            rect.top = trackTop - handleGap - handleBarGap;
            rect.right = rect.left + rangeStrokeWidth;
        }
        // The bar is handleBarGap tall and ends handleGap above the track top.
        rect.bottom = rect.top + handleBarGap;
        canvas.drawRoundRect(rect, rangeStrokeWidth / 2.0f, rangeStrokeWidth / 2.0f, paint);
    }

    /**
     * 在选中区域底部显示名字
     *
     * @param canvas    画布
     * @param editRange 要绘制的当前编辑区域
     */
    private void drawNameLabel(Canvas canvas, EditRangeBean editRange) {
        if (editRange == null) {
            return;
        }
        // A range with a null or empty label gets no name bubble.
        if (TextUtils.isEmpty(editRange.label)) {
            return;
        }
        paint.setColor(0x99000000);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        float textWidth = labelPaint.measureText(editRange.label);

        // Placed to the right of the length bubble: the length bubble starts 2 × bubblePadding
        // into the range and is nameTextWidth wide, and two more paddings leave a gap before this
        // one.
        rect.left = sideMargin + (bubblePadding * 2f) + nameTextWidth + bubblePadding + bubblePadding + editRange.innerStartPos / timePerPixel;
        rect.top = trackTop + trackHeight - strokeWidth - bubblePadding - bubbleHeight;
        rect.right = rect.left + (textWidth + (bubblePadding * 2f));
        rect.bottom = rect.top + bubbleHeight;

        float x = sideMargin + editRange.innerStartPos / timePerPixel;
        float width = editRange.length / timePerPixel;

        // Drawn only when the range's right edge lies past the bubble's right edge, so a range too
        // narrow for the whole bubble shows no name.
        if (x + width <= rect.right) {
            return;
        }

        labelPaint.setTypeface(typeface);
        //绘制气泡底背景
        canvas.drawRoundRect(rect, bubbleRadius, bubbleRadius, paint);
        //绘制名字内容
        canvas.drawText(editRange.label, rect.left + bubblePadding, rect.top + bubblePadding + labelTextHeight - bottomTextBaseline,
                labelPaint);

    }

    /**
     * 检测右侧handle是否被按下
     *
     * @return boolean 是否按下右侧handle
     */
    private boolean checkRightTouch(MotionEvent event) {
        if (editRange == null) {
            return false;
        }
        float rightX = sideMargin + editRange.innerStartPos / timePerPixel + editRange.length / timePerPixel;
        float eventX = event.getX();
        float eventY = event.getY();
        // The hit area is exactly the right handle's rectangle, x from rightX to rightX +
        // handleWidth and y within the track, with no extra slop.
        if (eventX > rightX + handleWidth || eventX < rightX
                || eventY < trackTop || eventY > trackTop + trackHeight) {
            return false;
        }
        Log.d(TAG, "checkRightTouchEvent true inside=,outSide=" + textPadding);
        return true;
    }

    private boolean checkTimeTouch(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        // Accepts any point on the track and turns x into time. Example: sideMargin 105 and
        // timePerPixel 10 make a tap at x = 355 time 2500.
        if (eventX > thumbnailWidthDp - sideMargin || eventX < sideMargin
                || eventY < trackTop || eventY > trackTop + trackHeight) {
            return false;
        }
        tempClickTime = (long) ((eventX - sideMargin) * timePerPixel);
        Log.d(TAG, "checkTimeTouchEvent true tempClickTime=" + tempClickTime);
        return true;
    }

    /**
     * 绘制长度标签。
     *
     * @param canvas    画布
     * @param editRange 要绘制的当前编辑区域
     */
    private void drawLengthLabel(Canvas canvas, EditRangeBean editRange) {
        if (editRange == null) {
            return;
        }
        paint.setColor(0x99000000);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        //绘制气泡底背景

        rect.left = sideMargin + (bubblePadding * 2f) + editRange.innerStartPos / timePerPixel;
        rect.top = trackTop + trackHeight - strokeWidth - bubblePadding - bubbleHeight;
        // nameTextWidth was sized in setData to fit the sample text "00:00.0" plus padding, so
        // longer formatted durations can run past the bubble.
        rect.right = rect.left + nameTextWidth;
        rect.bottom = rect.top + bubbleHeight;

        float x = sideMargin + editRange.innerStartPos / timePerPixel;
        float width = editRange.length / timePerPixel;

        // Skipped when the range is too narrow. Example: a range 20 px wide ends before a bubble
        // that starts 2 × bubblePadding in and is nameTextWidth wide, so nothing is drawn.
        if (x + width <= rect.right) {
            return;
        }

        canvas.drawRoundRect(rect, bubbleRadius, bubbleRadius, paint);
        int nameShow = 500;
        String label = TimeFormatter.view(editRange.length, nameShow);
        //绘制时长内容
        labelPaint.setTypeface(typeface);
        canvas.drawText(label, rect.left + bubblePadding, rect.top + bubblePadding + labelTextHeight - bottomTextBaseline,
                labelPaint);
    }

    /**
     * 检测左侧handle是否被按下
     *
     * @return boolean 是否按下左侧handle
     */
    private boolean checkLeftTouch(MotionEvent event) {
        if (editRange == null) {
            return false;
        }
        float leftX = sideMargin + editRange.innerStartPos / timePerPixel;
        float eventX = event.getX();
        float eventY = event.getY();
        // The hit area is the left handle's rectangle, x from leftX - handleWidth to leftX and y
        // within the track. Because ACTION_DOWN tests this before the right handle, the left
        // handle wins at their shared x when the length is zero.
        if (eventX > leftX || eventX < leftX - handleWidth || eventY < trackTop || eventY > trackTop + trackHeight) {
            return false;
        }
        Log.d(TAG, "checkLeftTouchEvent true inside=,outSide=" + textPadding);
        return true;
    }

    /**
     * Converts the finger x, minus touchOffset, into a time. Left drags keep the right edge fixed,
     * right drags keep the start fixed, and playhead drags move currentTime. Range changes go to
     * the listener when there is one; otherwise they are written into editRange.
     */
    private void handleTouchMove(MotionEvent event, TouchEvent touchEvent) {
        long newTime = 0;
        long newInnerStart;
        long newLength;
        switch (touchState) {
            case TouchingLeft:
                long timePoint = (long) ((event.getX() - sideMargin - touchOffset) * timePerPixel);
                // 左侧值不能小于0
                newInnerStart = 0;
                if (timePoint > 0) {
                    // 左侧值不能大于右侧
                    if (timePoint < editRange.innerStartPos + editRange.length - editRange.sourceStart) {
                        newInnerStart = timePoint;
                    } else {
                        newInnerStart = editRange.innerStartPos + editRange.length - editRange.sourceStart;
                    }
                }
                // The length is recomputed from the old end so the right edge stays put; in the
                // example, 4000 - 3500 = 500.
                newLength = editRange.innerStartPos + editRange.length - newInnerStart;
                if (listener != null) {
                    listener.onRangeChanged(editRange, newInnerStart, newLength, touchEvent, DragSide.DragLeft);
                } else {
                    editRange.innerStartPos = newInnerStart;
                    editRange.length = newLength;
                    invalidate();
                }
                Log.d(TAG, touchEvent + ",old(" + editRange.innerStartPos + "," + trimBean.totalLength + ")"
                        + "new(" + newInnerStart + "," + newLength + "),touchOffset=" + touchOffset);
                break;
            case TouchingRight:
                long timePoint1 = (long) ((event.getX() - sideMargin - touchOffset) * timePerPixel);
                // 长度不能小于最小长度
                newInnerStart = editRange.innerStartPos;
                newLength = timePoint1 - newInnerStart;
                // Example: totalLength 8700 and start 1000 give maxLength 7700, so a finger at
                // time 9000 (length 8000) clamps to 7700. A finger at time 1200 gives length 200,
                // which is raised to sourceStart.
                if (newLength > editRange.sourceStart) {
                    // 右侧值不能大于总长度
                    long maxLength = trimBean.totalLength - newInnerStart;
                    if (newLength >= maxLength) {
                        newLength = maxLength;
                    }
                } else {
                    newLength = editRange.sourceStart;
                }
                if (listener != null) {
                    listener.onRangeChanged(editRange, newInnerStart, newLength, touchEvent, DragSide.DragRight);
                } else {
                    editRange.length = newLength;
                    invalidate();
                }
                Log.d(TAG, touchEvent + ",old(" + editRange.innerStartPos + "," + trimBean.totalLength + ")"
                        + "new(" + editRange.innerStartPos + "," + newLength + "),touchOffset=" + touchOffset);
                break;
            case TouchingLine:
                newTime = (long) ((event.getX() - sideMargin - touchOffset) * timePerPixel);
                // 新时间戳
                if (newTime > 0) {
                    // The playhead is clamped to the range 0 to totalLength. Unlike a handle drag,
                    // currentTime is updated even when a listener is set.
                    if (newTime >= trimBean.totalLength) {
                        newTime = trimBean.totalLength;
                    }
                } else {
                    newTime = 0;
                }
                if (listener != null) {
                    listener.onTouchTime(newTime, touchEvent);
                }
                currentTime = newTime;
                invalidate();
                Log.d(TAG, touchEvent + ",newCurrentTime=" + newTime + ",touchOffset=" + touchOffset);
                break;
            default:
                break;
        }

    }

    public void setEditState(EditState editState) {
        this.editState = editState;
        invalidate();
    }

    /**
     * 设置显示的数据源信息，并刷新View
     */
    public void setData(TimelineData bean, EditRangeBean editRangeBean, Typeface typeface) {
        // editRangeBean must be non-null with a non-negative start, length and totalLength, and
        // start + length must not exceed totalLength; otherwise an IllegalArgumentException is
        // thrown before any state changes.
        if (editRangeBean != null && editRangeBean.innerStartPos >= 0 && bean.totalLength >= 0 && editRangeBean.length >= 0) {
            if (editRangeBean.innerStartPos + editRangeBean.length > bean.totalLength) {
                throw new IllegalArgumentException("innerStartPos + length > totalLength");
            }
        } else {
            throw new IllegalArgumentException("Bean is Null or startPos < 0 or totalLength < 0 or length < 0");
        }

        // The old clip is released so that the thumbnails follow the new file.
        thumbnailLoader.releaseTarget(this, false);
        this.trimBean = bean;
        this.editRange = editRangeBean;
        // The cached total-time width and thumbnail data are cleared so they are rebuilt for the
        // new bean.
        timeTextWidth = null;
        timeLineBeanData = null;
        // Example: screen width 1080 with sideMargin 105 leaves an 870 px track; totalLength 8700
        // gives 10 per pixel, so time 2500 is drawn at x = 105 + 250 = 355.
        timePerPixel = trimBean.totalLength / (thumbnailWidthDp - sideMargin * 2);
        this.typeface = typeface;
        timePaint.setTypeface(typeface);
        handleTimePaint.setTypeface(this.typeface);
        thumbnailLoader.cancelTarget(this);
        // Measured after the new typeface is set on timePaint so that the vertical placement
        // matches the font that gets drawn.
        Paint.FontMetrics timeTextMetrics = timePaint.getFontMetrics();
        timeTextHeight = timeTextMetrics.descent - timeTextMetrics.ascent;
        timeTextBaseline = (timeTextMetrics.descent - timeTextMetrics.ascent) / 2 - timeTextMetrics.descent;

        Paint.FontMetrics textMetrics = labelPaint.getFontMetrics();
        // The length bubble's fixed width is set from the sample text "00:00.0" plus padding on
        // both sides, and it is used by both bottom bubbles.
        nameTextWidth = (bubblePadding * 2) + labelPaint.measureText("00:00.0");
        labelTextHeight = textMetrics.descent - textMetrics.ascent;
        bottomTextBaseline = (textMetrics.descent - textMetrics.ascent) / 2 - textMetrics.descent;


        invalidate();

    }


    /**
     * 是否操作左侧滑动条
     *
     * @return boolean
     */
    public boolean isLeftMode() {
        return isLeftMode;
    }

    private boolean checkLineTouch(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        float centerX = sideMargin + currentTime / timePerPixel;
        // The horizontal hit band is the playhead x plus or minus touchSlop.
        if (eventX > centerX + touchSlop || eventX < centerX - touchSlop) {
            return false;
        }
        float top = trackTop - (lineTouchHeight - trackHeight) / 2.0f;
        // The vertical band runs from touchSlop above the shadow's top to 2 × touchSlop below its
        // bottom. With lineTouchHeight 93dp and trackHeight 68dp, the shadow starts 12.5dp above
        // the track.
        if (eventY < top - touchSlop || eventY > top + lineTouchHeight + touchSlop * 2.0f) {
            return false;
        }
        Log.d(TAG, "checkLineTouchEvent true");
        return true;
    }


    private void drawRange(Canvas canvas) {
        if (editRange == null) {
            return;
        }
        // Playing path: linePaint strokes white outlines and returns before any handle is drawn.
        if (playingState == PlayState.Playing) {
            RectF mTempRF = rect;
            if (editState == EditState.Trim) {
                mTempRF.left = sideMargin + editRange.innerStartPos / timePerPixel;
                mTempRF.top = trackTop;
                mTempRF.right = mTempRF.left + editRange.length / timePerPixel;
                mTempRF.bottom = trackTop + trackHeight;
            } else {
                mTempRF.left = sideMargin;
                mTempRF.top = trackTop;
                mTempRF.right = mTempRF.left + editRange.innerStartPos / timePerPixel;
                mTempRF.bottom = trackTop + trackHeight;
                // CutOut outlines two parts, from the track start to the range start and then from
                // the range end to the track end; the second is drawn by the shared call after the
                // branch.
                canvas.drawRect(mTempRF, linePaint);

                mTempRF.left = mTempRF.right + editRange.length / timePerPixel;
                mTempRF.right = DensityUtil.getScreenWidth(getContext()) - sideMargin;
            }
            canvas.drawRect(mTempRF, linePaint);
            return;
        }
        float leftX = sideMargin + editRange.innerStartPos / timePerPixel;
        float rightX = editRange.length / timePerPixel + leftX;
        paint.setColor(0xFFE6E6E6);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        rect.left = leftX - handleWidth;
        rect.top = trackTop;
        rect.right = leftX;
        rect.bottom = rect.top + trackHeight;
        // Each handle is a rounded rectangle outside the range, followed by a square strip
        // handleCornerRadius wide on its inner side that flattens the corners where it meets the
        // range.
        canvas.drawRoundRect(rect, handleCornerRadius, handleCornerRadius, paint);
        rect.left = leftX - handleCornerRadius;
        rect.top = trackTop;
        rect.right = leftX;
        rect.bottom = rect.top + trackHeight;
        canvas.drawRect(rect, paint);

        rect.left = rightX;
        rect.top = trackTop;
        rect.right = rightX + handleWidth;
        rect.bottom = rect.top + trackHeight;
        canvas.drawRoundRect(rect, handleCornerRadius, handleCornerRadius, paint);
        rect.left = rightX;
        rect.top = trackTop;
        rect.right = rightX + handleCornerRadius;
        rect.bottom = rect.top + trackHeight;
        canvas.drawRect(rect, paint);
        // 在顶部绘制上边框
        rect.left = leftX;
        rect.top = trackTop;
        rect.right = rightX;
        rect.bottom = rect.top + lineStrokeWidth;
        // The top and bottom borders are lineStrokeWidth thick inside the track and join the two
        // handles into one frame.
        canvas.drawRect(rect, paint);
        // 在底部绘制下边框
        rect.left = leftX;
        rect.top = trackTop + trackHeight - lineStrokeWidth;
        rect.right = rightX;
        rect.bottom = trackTop + trackHeight;
        canvas.drawRect(rect, paint);

        paint.setColor(0xFF333333);
        rect.left = leftX - handleWidth + (handleWidth - handleBarWidth) / 2.0f;
        // Dark grip bars are centered in each handle and vertically in the track, then shifted up
        // by lineStrokeWidth; the right bar reuses the left bar's top and bottom.
        rect.top = trackTop - lineStrokeWidth + (trackHeight - handleBarHeight) / 2.0f;
        rect.right = rect.left + handleBarWidth;
        rect.bottom = rect.top + handleBarHeight;
        canvas.drawRoundRect(rect, handleCornerRadius, handleCornerRadius, paint);
        rect.left = rightX + (handleWidth - handleBarWidth) / 2.0f;
        rect.right = rect.left + handleBarWidth;
        canvas.drawRoundRect(rect, handleCornerRadius, handleCornerRadius, paint);

        // The indicator above the active handle is drawn last, so it sits on top of the frame.
        drawHandles(canvas, leftX, rightX);
    }

    private void drawLineHandle(Canvas canvas) {
        float centerX = sideMargin + currentTime / timePerPixel;
        paint.setColor(0x4D000000);
        rect.left = centerX - lineShadowWidth / 2.0f;
        rect.top = trackTop - (lineTouchHeight - trackHeight) / 2.0f;
        rect.right = rect.left + lineShadowWidth;
        rect.bottom = rect.top + lineTouchHeight;
        canvas.drawRoundRect(rect, lineShadowWidth / 2.0f, lineShadowWidth / 2.0f, paint);
        paint.setColor(0xFFE6E6E6);
        rect.left = centerX - lineWidth / 2.0f;
        rect.top = trackTop - (thumbnailHeightDp - trackHeight) / 2.0f;
        rect.right = rect.left + lineWidth;
        rect.bottom = rect.top + thumbnailHeightDp;
        canvas.drawRoundRect(rect, lineWidth / 2.0f, lineWidth / 2.0f, paint);
    }

    /**
     * 绘制轨道区域的背景
     *
     * @param canvas 画布
     */
    private void drawBackground(Canvas canvas) {
        // 灰色填充
        paint.setColor(0xFF212121);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        rect.left = sideMargin;
        rect.top = trackTop;
        rect.right = DensityUtil.getScreenWidth(getContext()) - sideMargin;
        rect.bottom = trackTop + trackHeight;
        canvas.drawRect(rect, paint);
    }


    /**
     * Later layers cover earlier ones: background, total time, thumbnails, mask, bottom bubbles,
     * range frame, playhead, drag bubble. Reordering them would hide the labels or the handles.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // 绘制背景
        drawBackground(canvas);
        // 绘制总时间
        drawTotalTime(canvas);

        // 绘制缩略图
        drawThumbnails(canvas);

        //绘制未被选中的阴影区域
        drawSelectionMask(canvas);


        drawLengthLabel(canvas, editRange);
        drawNameLabel(canvas, editRange);

        drawRange(canvas);
        drawLineHandle(canvas);
        drawTimeBubble(canvas);
        // Child views of this FrameLayout are drawn last, above every timeline layer.
        super.dispatchDraw(canvas);
    }

    public EditRangeBean getCurrentEditRangeBean() {
        return editRange;
    }

    /**
     * 当前编辑滑块对应的时间
     *
     * @return
     */

    public int getCurrentEditTime() {
        if (editRange == null) {
            return 0;
        }
        long currentEditTime = 0;
        if (isLeftMode()) {
            currentEditTime = editRange.innerStartPos;
        } else {
            currentEditTime = editRange.innerStartPos + editRange.length;
        }
        // Returns the start when the left handle is active and the end otherwise, narrowed from
        // long to int.
        return (int) currentEditTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public EditState getEditState() {
        return editState;
    }

    /**
     * Lower bound for the active handle: 0 in left mode, the range start in right mode. Together
     * with getRightWall, the left handle moves between 0 and the end, and the right handle between
     * the start and the total time.
     */
    public int getLeftWall() {
        if (editRange == null) {
            return 0;
        }
        if (isLeftMode()) {
            return 0;
        } else {
            return (int) editRange.innerStartPos;
        }
    }

    /**
     * 右侧墙壁
     *
     * @return
     */

    public int getRightWall() {
        if (editRange == null) {
            return 0;
        }
        long rightWall = 0;
        if (isLeftMode()) {
            // The upper bound is the range end in left mode; otherwise it is the total time, which
            // is 0 before setData.
            rightWall = editRange.innerStartPos + editRange.length;
        } else {
            rightWall = getTotalTime();
        }
        return (int) rightWall;
    }

    @Override
    public TimeLineBeanData getTimeLineBeanData() {
        // This returns null without a file path. Otherwise the data is built once per setData and reused.
        if (trimBean == null || TextUtils.isEmpty(trimBean.filePath)) {
            return null;
        }
        if (timeLineBeanData == null) {
            timeLineBeanData = new TimeLineBeanData(trimBean.filePath,
                    trimBean.uniqueId,
                    TimelineItem2.SelectType.Clip, 0);
        }
        return timeLineBeanData;
    }

    @Override
    public long getTotalTime() {
        long time = 0;
        if (trimBean != null) {
            time = trimBean.totalLength;
        }
        return time;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow nulls the loader, so a view that is attached again gets a new
        // ThumbnailApi here.
        if (this.thumbnailLoader == null) {
            this.thumbnailLoader = new ThumbnailApi();
            this.thumbnailLoader.cancelTarget(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.thumbnailLoader != null) {
            // Released with true here, while setData releases with false when switching clips.
            this.thumbnailLoader.releaseTarget(this, true);
            this.thumbnailLoader = null;
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                Log.d(TAG, "onTouchEvent ACTION_DOWN");
                if (listener != null) {
                    // onIconClick fires on every ACTION_DOWN, before hit testing and even when
                    // nothing is hit.
                    listener.onIconClick();
                }
                if (checkLeftTouch(event)) {
                    // The touch order is left handle, right handle, playhead, then bare track, so
                    // a handle wins over the playhead where they overlap.
                    touchOffset = event.getX() - (sideMargin + editRange.innerStartPos / timePerPixel);
                    touchState = TouchTarget.TouchingLeft;

                    // A redraw happens only when the active side changes, moving the indicator bar
                    // and changing which time the bubble shows.
                    if (!isLeftMode) {
                        isLeftMode = true;
                        invalidate();
                    }
                    if (listener != null) {
                        // TouchDown is reported with the range still unchanged, before any move.
                        listener.onRangeChanged(editRange, editRange.innerStartPos, editRange.length, TouchEvent.TouchDown, DragSide.DragLeft);
                    }
                    return true;
                }
                if (checkRightTouch(event)) {
                    touchOffset = event.getX() - (sideMargin + editRange.innerStartPos / timePerPixel + editRange.length / timePerPixel);
                    touchState = TouchTarget.TouchingRight;
                    if (isLeftMode) {
                        isLeftMode = false;
                        invalidate();

                    }
                    if (listener != null) {
                        listener.onRangeChanged(editRange, editRange.innerStartPos, editRange.length, TouchEvent.TouchDown, DragSide.DragRight);
                    }
                    return true;
                }

                if (checkLineTouch(event)) {
                    touchState = TouchTarget.TouchingLine;
                    touchOffset = event.getX() - (sideMargin + currentTime / timePerPixel);
                    if (listener != null) {
                        listener.onTouchTime(currentTime, TouchEvent.TouchDown);
                    }
                    return true;
                }

                if (checkTimeTouch(event)) {
                    touchState = TouchTarget.TouchingTime;
                    return true;
                }

                // Returning false on ACTION_DOWN tells Android not to send this gesture's later
                // events to this view.
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves do nothing for the TouchingNull and TouchingTime targets, because
                // handleTouchMove falls to its default case.
                handleTouchMove(event, TouchEvent.TouchMoving);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                Log.d(TAG, "onTouchEvent ACTION_UP");
                if (touchState == TouchTarget.TouchingTime) {
                    notifyTouchIconClick();
                } else {
                    // For handle and playhead drags, the up event's position is applied once more
                    // and reported as TouchUp.
                    handleTouchMove(event, TouchEvent.TouchUp);
                }
                touchState = TouchTarget.TouchingNull;
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancel is handled like an up, using the cancel event's coordinates, but it
                // never triggers the tap report.
                handleTouchMove(event, TouchEvent.TouchUp);
                touchState = TouchTarget.TouchingNull;
                Log.d(TAG, "onTouchEvent ACTION_CANCEL");
                return true;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * 设置当前时间
     */
    public void setCurrentTime(long currentTime) {
        // Stored as given; only playhead drags clamp the time to between 0 and totalLength.
        this.currentTime = currentTime;
        invalidate();
    }

    public void setListener(TrimTimelineListener listener) {
        // With a listener set, handle drags change nothing on screen until the listener updates
        // the range, for example through setInnerRange.
        this.listener = listener;
    }

    public void setPlayingState(PlayState playingState) {
        // The redraw switches drawRange between the handle frame and the playing outline.
        this.playingState = playingState;
        invalidate();
    }

}
