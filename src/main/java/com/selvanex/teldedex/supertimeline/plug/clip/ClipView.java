/*
 * Draws one timeline clip as a row of source thumbnails, or, for an ending clip, as a black block
 * with a title and icon laid out as child views. Selection, label, reverse badge, corner and
 * waveform layers go on top, chosen by the timeline's edit mode and by two fractions, selectAnim
 * and sortAnim, which callers set. Bounds and scroll changes rebuild a window of at most three
 * segment indexes, and onDraw asks the thumbnail provider only for thumbnails inside those
 * segments. The view also acts as a thumbnail target: it supplies the file description and source
 * length the provider reads. Touches post a delayed long-press task and report a click on release
 * unless the long press fired or sorting is active.
 */
package com.selvanex.teldedex.supertimeline.plug.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.ClipItemInfo2;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.util.TimeFormatter;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;
import com.selvanex.teldedex.supertimeline.plug.ClipPlugin;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;
import com.selvanex.teldedex.supertimeline.view.TimelineView;

import java.text.DecimalFormat;
import java.util.LinkedList;

import unnamed.EditorDrawableIds;
import unnamed.UiUtils;

public class ClipView extends BaseClipView2 implements ClipPlugin, ThumbnailApi.ThumbnailTarget {

    public static final String TAG = "d";

    public ClipBean getBean() {
        return bean;
    }

    public interface ClipListener {
        void onClipClick(ClipBean clip);

        void onClipLongClick(ClipBean clip);
    }

    /**
     * 排序动画时在正常宽度与排序宽度之间插值
     */
    @Override
    public float getPreferredWidth(){
        float startSize = getNormalWidth();
        float endSize = getSortWidth();
        float b;
        if (sortAnim == 0.0f) {
            b = startSize;
        } else {
            // Linear blend from normal to sort width; for example, normal 300 px, sort 58 px and
            // sortAnim 0.5 give 300 + 0.5 * (58 - 300) = 179 px.
            b=startSize+sortAnim *(-startSize+endSize);
        }
        return b;
    }

    @Override
    public float getPreferredHeight(){
        // The height stays at 58 dp whatever the sort fraction, unlike the width.
        return clipHeight;
    }

    /**
     * Taken from the timeline context in the constructor; onDraw asks it for a bitmap at a source
     * time for each thumbnail cell.
     */
    private ThumbnailApi thumbnailProvider;

    /**
     * 58 dp in pixels, used as both the side of each thumbnail cell and the width a clip shrinks
     * to while sorting.
     */
    private float thumbnailSize;

    private ClipListener listener;
    /**
     * Zero means unselected; any non-zero value enables the waveform and the selection mask and
     * border, and scales their alpha.
     */
    private float selectAnim;
    /**
     * Non-zero while sorting; then corners and selection layers are not drawn and a release does
     * not report a click.
     */
    private float sortAnim;
    private static final float defaultSelectStrokeWidth = 2;
    private float selectStrokeWidth = DensityUtil.dpToPx(getContext(), defaultSelectStrokeWidth);

    private float showGapWidth = DensityUtil.dpToPx(getContext(), 1);
    /**
     * Horizontal inset on each side of the clip rect: 1 dp while gaps are shown, 0 after
     * setShowGap(false).
     */
    private float currentGap = DensityUtil.dpToPx(getContext(), 1);
    private float clipHeight = DensityUtil.dpToPx(getContext(), 58);
    private int lineWidth = DensityUtil.dpToPx(getContext(), 1.5f);
    private int lineSpacing = DensityUtil.dpToPx(getContext(), 2);
    private Paint waveformPaint = new Paint();  //波形画笔
    /**
     * Write position in linePoints, reset to 0 at the start of each waveform pass.
     */
    private int lineIndex;
    /**
     * Screen width in pixels; each visible index adds this much to the right end of the waveform
     * span.
     */
    private int indexWidth;

    private boolean showGap = true;

    private Paint borderPaint;

    Matrix bitmapMatrix;
    private Paint bitmapPaint = new Paint();
    private Handler handler = new Handler();

    private Paint endingPaint;//结尾的画笔

    private RectF clipRect;     //clip的区域
    /**
     * 19 dp; onTouchEvent only uses it to work out the inner padding it logs.
     */
    private int longPressPadding;

    /**
     * Posted on ACTION_DOWN with the system long-press timeout and removed on up or cancel, so it
     * runs only when the finger stays down that long.
     */
    public class LongPressTask implements Runnable {

        private float downX;
        private float downY;
        private boolean fired;

        /**
         * Clears fired so each new gesture starts without a pending long press.
         */
        public void recordDown(MotionEvent event) {
            downX = event.getX();
            downY = event.getY();
            fired = false;
        }

        @Override
        public void run() {
            // Set before notifying the listener so the later ACTION_UP sees it and skips the
            // click.
            fired = true;
            if (listener != null) {
                listener.onClipLongClick(bean);
            }
        }
    }

    private Paint selectBorderPaint;   //绘制选择时候的边框
    private Paint selectMaskPaint;//绘制遮罩图
    private Paint hoverMaskPaint;//音乐模式下选中时的遮罩图
    private RectF selectRect;   //选中时边框的区域

    private Paint timeTextPaint;  //绘制当前长度的文本
    private Paint labelBgPaint;//标签背景画笔
    private RectF leftLabelRect;//左边标签区域
    private RectF rightLabelRect;//右边标签区域
    private RectF badgeRect;    //倒放角标的区域

    private float labelGap;    //标签的间隔

    private float labelPaddingX;
    private float labelPaddingY;
    /**
     * Zero until the first onDraw measures the font, so labels drawn before then have no text
     * height.
     */
    private float textHeight;//标签高度

    private Bitmap lockIcon;
    private Bitmap audioIcon;
    private Bitmap cornerIcon;
    private Bitmap badgeIcon;

    private Matrix badgeMatrix;
    private Matrix thumbMatrix;

    private int iconSize;
    private int iconMarginX;
    private int iconMarginY;
    private TimeLineBeanData timeLineData;
    private float startX;
    private float endX;
    private float[] linePoints;
    private float totalLength;
    private int pointCount;
    private float waveX;
    private float waveY;
    private float pointValue;
    /**
     * Number of segments covering the inner width; caps the right-hand neighbour added to
     * visibleIndexes.
     */
    private int thumbnailCount;


    @Override
    public void release() {
        // postInvalidate lets this redraw request come from a thread other than the UI thread.
        postInvalidate();
    }

    /**
     * Clears the cached bean data so getTimeLineBeanData builds it fresh from the current bean on
     * the next request.
     */
    public void reloadThumbnails() {
        thumbnailProvider.releaseTarget(this, false);
        timeLineData = null;
        thumbnailProvider.cancelTarget(this);
    }

    private ClipBean bean;
    private TextView endingTitle;
    private ImageView endingIcon;

    @Override
    public void resetBounds() {
        super.resetBounds();
        // Ceiling so a partial segment still counts; for example, hopeWidth 1202, gap 1 and
        // segmentWidth 500 give ceil(1200 / 500) = 3.
        thumbnailCount = (int) Math.ceil((hopeWidth - currentGap * 2) / segmentWidth);
        ClipItemInfo2 itemInfo = bean.crossInfo;
        if (itemInfo != null) {
            long duration = itemInfo.duration;
        }
        // clipRect is the drawn body: inset by the gap horizontally and clipHeight tall;
        // thumbnails and the ending fill are clipped to it.
        clipRect.left = currentGap;
        clipRect.top = 0;
        clipRect.right = getHopeWidth() - currentGap;
        clipRect.bottom = clipHeight;

        // Forced because thumbnailCount may have changed even when the current segment index has
        // not.
        refreshVisible(true);
    }

    private float iconX;
    private float iconY;
    private float iconBox;
    private float endTextX;
    private float endTextPadding;

    @Override
    public void onScrollChanged(float baseOffset, long time) {
        super.onScrollChanged(baseOffset, time);
        // Not forced, so a scroll only repaints when the segment under the scroll point changes.
        refreshVisible(false);
    }

    @Override
    public void onScaleChanged(float scale, long baseDuration) {
        super.onScaleChanged(scale, baseDuration);
        // Repaints so thumbnail positions and the waveform pick up the new scale.
        invalidate();
    }

    /**
     * Draws the same corner bitmap at all four corners of clipRect, rotating it about its own
     * centre (0, 270, 90 and 180 degrees) before moving it, so each copy keeps its box and lands
     * flush with its corner.
     */
    private void drawCorners(Canvas canvas) {
        bitmapMatrix.reset();
        bitmapMatrix.postTranslate(clipRect.left, clipRect.top);
        canvas.drawBitmap(cornerIcon, bitmapMatrix, bitmapPaint);

        bitmapMatrix.reset();
        bitmapMatrix.postRotate(270, cornerIcon.getWidth() / 2f, cornerIcon.getHeight() / 2f);
        bitmapMatrix.postTranslate(clipRect.left, clipRect.bottom - cornerIcon.getHeight());
        canvas.drawBitmap(cornerIcon, bitmapMatrix, bitmapPaint);

        bitmapMatrix.reset();
        bitmapMatrix.postRotate(90, cornerIcon.getWidth() / 2f, cornerIcon.getHeight() / 2f);
        bitmapMatrix.postTranslate(clipRect.right - cornerIcon.getWidth(), clipRect.top);
        canvas.drawBitmap(cornerIcon, bitmapMatrix, bitmapPaint);

        bitmapMatrix.reset();
        bitmapMatrix.postRotate(180, cornerIcon.getWidth() / 2f, cornerIcon.getHeight() / 2f);
        bitmapMatrix.postTranslate(clipRect.right - cornerIcon.getWidth(), clipRect.bottom - cornerIcon.getHeight());
        canvas.drawBitmap(cornerIcon, bitmapMatrix, bitmapPaint);
    }

    /**
     * Sits right of the right label, so it needs the rect drawRightLabel set earlier in the same
     * frame; onDraw calls them in that order.
     */
    private void drawBadge(Canvas canvas) {
        if (!bean.isReversed) {
            return;
        }
        badgeRect.left = rightLabelRect.right + labelGap;
        badgeRect.top = hopeHeight - labelGap - textHeight - labelPaddingY * 2f;
        // Scales the icon to the label's full height; for example, a 20 px label and a 40 px tall
        // icon give 0.5.
        float scale = (textHeight + labelPaddingY * 2f) / badgeIcon.getHeight();
        // Skipped when the scaled icon plus the right gap would run past the clip's width.
        if (getHopeWidth() < badgeRect.left + badgeIcon.getWidth() * scale + currentGap) {
            return;
        }
        badgeMatrix.reset();
        badgeMatrix.postTranslate(badgeRect.left, badgeRect.top);
        // Scaling about the already translated top-left corner keeps the icon anchored at
        // badgeRect's left and top.
        badgeMatrix.postScale(scale, scale, badgeRect.left, badgeRect.top);
        canvas.drawBitmap(badgeIcon, badgeMatrix, bitmapPaint);
    }

    /**
     * The rect sits labelGap above the bottom edge and is sized to the text plus padding; it is
     * updated even when the label is too wide to draw, and drawRightLabel and drawBadge place
     * themselves from it.
     */
    private void drawLeftLabel(Canvas canvas, String durationStr) {
        float textLen = timeTextPaint.measureText(durationStr);
        timeTextPaint.setAlpha(0xFF);
        labelBgPaint.setAlpha(0xCC);
        leftLabelRect.left = clipRect.left + labelGap;
        leftLabelRect.top = hopeHeight - labelGap - textHeight - labelPaddingY * 2;
        leftLabelRect.right = clipRect.left + labelGap + textLen + labelPaddingX * 2;
        leftLabelRect.bottom = hopeHeight - labelGap;
        // Hidden when the label and its gaps do not fit; for example, a 60 px label with 1 px gaps
        // and 4 px label gaps needs a width of at least 70.
        if (getHopeWidth() < leftLabelRect.width() + currentGap * 2 + labelGap * 2) {
            return;
        }
        canvas.drawRoundRect(leftLabelRect, labelPaddingY, labelPaddingY, labelBgPaint);
        canvas.drawText(durationStr, leftLabelRect.left + labelPaddingX,
            hopeHeight - labelGap - labelPaddingY, timeTextPaint);

    }

    /**
     * 右边的标签 显示的有可能是速度
     */
    private void drawRightLabel(Canvas canvas, String speedText) {



        // At exactly 1x no speed label is drawn; the right rect collapses to zero width at the
        // left label's end so the badge follows the left label directly.
        if (bean.speed == 1 ) {
            rightLabelRect.left = rightLabelRect.right = leftLabelRect.right;
            return;
        }
        float textLen = timeTextPaint.measureText(speedText);
        timeTextPaint.setAlpha(0xFF);
        // A lighter background than the left label's 0xCC, at half opacity.
        labelBgPaint.setAlpha(0x7F);
        rightLabelRect.left = leftLabelRect.right + labelGap;
        rightLabelRect.top = hopeHeight - labelGap - textHeight - labelPaddingY * 2f;
        rightLabelRect.right = rightLabelRect.left + textLen + labelPaddingX * 2f;
        rightLabelRect.bottom = hopeHeight - labelGap;
        // Needs room for both labels, two label gaps and one clip gap, or the speed label is
        // dropped.
        if (getHopeWidth() <
            leftLabelRect.right + rightLabelRect.width() + currentGap + labelGap * 2) {
            return;
        }
        canvas.drawRoundRect(rightLabelRect, labelPaddingY, labelPaddingY, labelBgPaint);
        canvas.drawText(speedText, rightLabelRect.left + labelPaddingX,
            (hopeHeight - labelGap - labelPaddingY), timeTextPaint);
    }

    private void drawWaveform(Canvas canvas) {
        // Only drawn for a selected, unmuted clip with wave data.
        if (bean == null || bean.waveData == null || selectAnim == 0.0f || bean.isMute) {
            return;
        }

        TimelineView.EditMode curMode = timeline.getEditMode();
        if (TimelineView.EditMode.Music != curMode && TimelineView.EditMode.Music_Record != curMode) {
            return;
        }

        // With no visible segments the span starts at 0 and covers three screen widths.
        if (visibleIndexes.size() == 0) {
            startX = 0;
            endX = indexWidth * 3;
        } else {
            // Starts at the first visible segment and spans one screen width per visible index.
            startX = visibleIndexes.get(0) * segmentWidth;
            endX = startX + visibleIndexes.size() * indexWidth;
        }

        int lastDrawIndex;
        int drawIndex;

        pointCount = bean.waveData.length;
        waveX = startX;
        lineIndex = 0;
        lastDrawIndex = 0;

        // Source length in pixels at the current scale; linePoints holds four floats per possible
        // line over it. For example, 1000 px with a 7 px step gives 571 floats, room for 142
        // lines.
        totalLength = bean.srcLength / scale;
        linePoints = new float[(int) (totalLength * 4 / (lineWidth + lineSpacing))];

        // Steps one line width plus spacing at a time and stops at the span end or the clip's full
        // length, whichever comes first.
        while (waveX < Math.min(endX, totalLength)) {

            // Maps the pixel to a sample proportionally; for example, 500 samples over 1000 px
            // puts x 300 at sample 150.
            drawIndex = (int) (waveX * pointCount / totalLength);

            // Once the array is full the loop keeps stepping but writes no more lines.
            if (drawIndex >= 0 && lineIndex + 4 <= linePoints.length) {
                // Scales the sample by volume as a percent; only positive values make a line.
                pointValue = bean.waveData[drawIndex % pointCount] * bean.volume / 100f;
                if (pointValue > 0) {
                    // A value of 1 reaches the top; for example, 0.25 on a 100 px view draws from
                    // the bottom up to y 75.
                    waveY = (1 - pointValue) * hopeHeight;
                    // 上
                    linePoints[lineIndex++] = waveX;
                    linePoints[lineIndex++] = hopeHeight;

                    // 下
                    linePoints[lineIndex++] = waveX;
                    linePoints[lineIndex++] = waveY;
                }
            }
            lastDrawIndex = drawIndex;
            waveX += (lineWidth + lineSpacing);
        }
        canvas.drawLines(linePoints, waveformPaint);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The timeline's typeface and text height are read once, lazily, on the first draw;
        // leading - top gives the height, so top -12 with leading 0 gives 12.
        if (firstDraw) {
            firstDraw = false;
            timeTextPaint.setTypeface(getTimeline().getTypeface());
            Paint.FontMetrics fontMetrics = timeTextPaint.getFontMetrics();
            textHeight = fontMetrics.leading - fontMetrics.top;
        }
        if (bean.clipType != ClipBean.ClipType.ENDING) {
            Log.i(TAG,"Clip SonDraw: start");

            // The trimmed-off head of the source, in pixels. For example, trimStart 3000 at
            // scale 100 gives 30 px.
            float leftExtendF = bean.trimStart * 1.0f / scale;

            // The source time one thumbnail spans. For example, scale 100 with a 58 px
            // thumbnail gives 5800, so thumbnail i is sampled at i*5800 + 2900.
            float clipThmbSizeAtTime = scale * thumbnailSize;
            for (int index : visibleIndexes) {
                // First thumbnail whose right edge reaches the segment start in trimmed source
                // pixels; for example, index 1, segmentWidth 500, head 30 and thumbnailSize 58
                // give ceil(472 / 58) = 9, since thumbnail 8 ends at 522.
                int startIndex = (int) Math.ceil((index * segmentWidth + leftExtendF - thumbnailSize) / thumbnailSize);
                if (startIndex < 0) {
                    startIndex = 0;
                }
                // Last thumbnail that starts before the segment ends; with the same numbers
                // floor(1030 / 58) = 17, which spans 986 to 1044.
                int endIndex = (int) Math.floor((index * segmentWidth + segmentWidth + leftExtendF) / thumbnailSize);

                canvas.save();
                long st = bean.trimStart;
                // Clipping per segment keeps thumbnails inside the gap insets; save and restore
                // pair up around each segment.
                canvas.clipRect(clipRect);
                for (int i = startIndex; i <= endIndex; i++) {
                    long clipAtTime = (long) (i * clipThmbSizeAtTime + clipThmbSizeAtTime / 2f);
                    // Keeps the requested time inside the source when the last cell's midpoint
                    // passes its end.
                    if (clipAtTime >= bean.srcLength) {
                        clipAtTime = bean.srcLength - 1;
                    }
                    // Cells are laid out in source pixels and shifted left by the trimmed head;
                    // cells fully outside the view are skipped.
                    float x = i * thumbnailSize - leftExtendF;
                    if (x > getHopeWidth() || x + thumbnailSize < 0) {
                        continue;
                    }

                    // A null or recycled result leaves that cell empty for this frame.
                    Bitmap bitmap = thumbnailProvider.getThumbnail(this, clipAtTime);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // This local scale shadows the timeline scale and fits the bitmap's height
                        // to the cell; scaling about (x, 0) keeps the left edge at x.
                        float scale = thumbnailSize / bitmap.getHeight();
                        thumbMatrix.reset();
                        thumbMatrix.setTranslate(x, 0);
                        thumbMatrix.postScale(scale, scale, x, 0);
                        canvas.drawBitmap(bitmap, thumbMatrix, bitmapPaint);
                    }
                    Log.i(TAG,"Clip SonDraw: "+x);
                }

                canvas.restore();
            }

        } else {
            // Ending clips get a plain black body; their title and icon are child views placed in
            // onLayout.
            canvas.drawRect(clipRect, endingPaint);
        }
        Log.i(TAG,"Clip SonDraw: end");
        // Corners are left off while sorting.
        if (sortAnim == 0.0f) {
            drawCorners(canvas);
        }
        // Only video media reach drawWaveform, which further limits it to Music and Music_Record
        // modes.
        if (bean.mediaType == ClipBean.ClipType2.Video) {
            drawWaveform(canvas);
        }

        // selectRect is inset by half the stroke so the border stroke stays inside clipRect.
        if (selectAnim != 0.0f && sortAnim == 0.0f) {
            selectRect.left = clipRect.left + selectStrokeWidth / 2f;
            selectRect.top = clipRect.top + selectStrokeWidth / 2f;
            selectRect.right = clipRect.right - selectStrokeWidth / 2f;
            selectRect.bottom = clipRect.bottom - selectStrokeWidth / 2f;
            switch (getTimeline().getEditMode()) {
                case Clip:
                    // Mask reaches 30 percent black at full selection; for example, selectAnim 0.5
                    // gives alpha 38.
                    selectMaskPaint.setAlpha((int) (0xFF * selectAnim * 0.3f));
                    canvas.drawRoundRect(selectRect, selectStrokeWidth * 2, selectStrokeWidth * 2, selectMaskPaint);
                    if (bean.clipType != ClipBean.ClipType.ENDING) {
                        String durationStr = TimeFormatter.formatDuration(bean.trimLength, baseDuration);
                        drawLeftLabel(canvas, durationStr);
                        // Speeds above 1 use one decimal, so 2 shows "2.0"; others use two, so 0.5
                        // shows "0.50"; exactly 1 is not drawn by drawRightLabel.
                        String speedStr = bean.speed > 1 ?
                            decimalFormat.format(bean.speed) : twoDecimalFormat.format(bean.speed);
                        drawRightLabel(canvas,
                            speedStr + "x");
                        drawBadge(canvas);
                    }

                    break;
                case Music:
                    // Music mode uses a darker mask that reaches 60 percent at full selection.
                    hoverMaskPaint.setAlpha((int) (0xFF * selectAnim * 0.6f));
                    canvas.drawRoundRect(selectRect, selectStrokeWidth * 2, selectStrokeWidth * 2, hoverMaskPaint);
                    break;
            }

            // The border is drawn in every edit mode while selected, including modes with no mask
            // case.
            selectBorderPaint.setAlpha((int) (0xFF * selectAnim));
            canvas.drawRoundRect(selectRect, selectStrokeWidth * 2, selectStrokeWidth * 2, selectBorderPaint);

        }
        //音乐模式下绘制片段状态图标
        if (getTimeline().getEditMode() == TimelineView.EditMode.Music) {
            // Icon choice in Music mode: non-video clips show the audio icon, reversed video the
            // reverse icon, muted video the mute icon; other video shows its volume, such as
            // "80%", and onDraw ends there.
            Bitmap icon = null;
            if (bean.mediaType != ClipBean.ClipType2.Video) {
                icon = audioIcon;
            } else {
                if (bean.isReversed) {
                    icon = badgeIcon;
                } else {
                    if (bean.isMute) {
                        icon = lockIcon;
                    } else {
                        drawLeftLabel(canvas, bean.volume + "%");
                        return;
                    }
                }
            }

            // Drawn at the bottom-left corner, inset by the icon margins.
            canvas.drawBitmap(icon, iconMarginX, hopeHeight - iconSize - iconMarginY, bitmapPaint);
        }
    }

    public float getNormalWidth() {
        // Length in source time divided by time per pixel; for example, 5000 at scale 10 gives 500
        // px.
        return bean.getLength() / scale;
    }

    public void setShowGap(boolean show) {
        showGap = show;
        // resetBounds then rebuilds clipRect and thumbnailCount for the new inset.
        currentGap = show ? showGapWidth : 0;
        resetBounds();
    }

    public float getSortHeight() {
        return clipHeight;
    }

    public float getSortWidth() {
        // While sorting a clip shrinks to one square thumbnail cell.
        return thumbnailSize;
    }

    public void setListener(ClipListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelectAnimF(float selectAnim) {
        // Only repaints: no bounds depend on the selection fraction.
        this.selectAnim = selectAnim;
        invalidate();
    }

    public void setSortAnimF(float sortAnim) {
        // Bounds are reset because getPreferredWidth depends on this fraction.
        this.sortAnim = sortAnim;
        resetBounds();
        invalidate();
    }

    public ClipView(Context context, ClipBean bean, TimelineContext timelineContext) {
        // Field initializers that call getContext run after this super call, so the dp conversions
        // above have a context.
        super(context, timelineContext);

        bitmapPaint.setColor(Color.RED);
        bitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        waveformPaint.setAntiAlias(true);
        waveformPaint.setColor(0x66FFFFFF);
        waveformPaint.setStyle(Paint.Style.FILL);
        waveformPaint.setStrokeWidth(lineWidth);

        selectBorderPaint = new Paint();
        selectMaskPaint = new Paint();
        hoverMaskPaint = new Paint();
        selectRect = new RectF();
        selectBorderPaint.setColor(UiUtils.colorPrimary);
        selectBorderPaint.setAntiAlias(true);
        selectBorderPaint.setStrokeWidth(selectStrokeWidth);
        selectBorderPaint.setStyle(Paint.Style.STROKE);

        selectMaskPaint.setColor(0xff000000);
        selectMaskPaint.setAntiAlias(true);
        selectMaskPaint.setStyle(Paint.Style.FILL);

        hoverMaskPaint.setColor(0xff2a2d33);
        hoverMaskPaint.setAntiAlias(true);
        hoverMaskPaint.setStyle(Paint.Style.FILL);

        clipRect = new RectF();
        longPressPadding = DensityUtil.dpToPx(getContext(), 19);
        thumbnailSize = DensityUtil.dpToPx(getContext(), 58);

        borderPaint = new Paint();
        borderPaint.setColor(0xff202022);
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setStrokeWidth(currentGap * 2);

        bitmapMatrix = new Matrix();
        iconSize = DensityUtil.dpToPx(getContext(), 14);
        iconMarginX = DensityUtil.dpToPx(getContext(), 4);
        iconMarginY = DensityUtil.dpToPx(getContext(), 4);
        timeTextPaint = new Paint();
        timeTextPaint.setColor(0xB2000000);
        timeTextPaint.setAntiAlias(true);
        timeTextPaint.setTextSize(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getContext().getResources().getDisplayMetrics()));
        labelBgPaint = new Paint();
        labelBgPaint.setColor(0x7fffffff);
        labelBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        labelGap = DensityUtil.dpToPx(getContext(), 4);
        labelPaddingX = DensityUtil.dpToPx(getContext(), 3);
        labelPaddingY = DensityUtil.dpToPx(getContext(), 2);

        leftLabelRect = new RectF();
        rightLabelRect = new RectF();

        decimalFormat = new DecimalFormat("#.0");
        twoDecimalFormat = new DecimalFormat("0.00");
        badgeRect = new RectF();
        badgeMatrix = new Matrix();
        thumbMatrix = new Matrix();
        iconX = DensityUtil.dpToPx(getContext(), 11);
        iconY = DensityUtil.dpToPx(getContext(), 6);
        iconBox = DensityUtil.dpToPx(getContext(), 16);
        endTextX = DensityUtil.dpToPx(getContext(), 31);
        endTextPadding = DensityUtil.dpToPx(getContext(), 3);

        endingPaint = new Paint();
        endingPaint.setColor(Color.BLACK);
        endingPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // A sentinel that the first computed segment index will not match, so the first refresh
        // rebuilds the visible list.
        currentIndex = -9999;
        visibleIndexes = new LinkedList<>();
        firstDraw = true;
        waveX = 0;
        waveY = 0;
        indexWidth = DensityUtil.getScreenWidth(getContext());
        lineIndex = 0;

        longPressTask = new LongPressTask();
        setWillNotDraw(false);

        this.bean = bean;
        thumbnailProvider = timelineContext.getThumbnailApi();
        // The provider's cancelTarget is called for this view at creation, as reloadThumbnails
        // also does.
        thumbnailProvider.cancelTarget(this);

        lockIcon = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineMute);
        audioIcon = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineAudioClipPic);
        cornerIcon = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineClipCorner);
        badgeIcon = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineRevert);

        // Only ending clips create the child title and icon that onLayout and onMeasure handle.
        if (bean.clipType == ClipBean.ClipType.ENDING) {
            endingTitle = new TextView(getContext());
            endingTitle.setText(ClipBean.endClipLabel);
            endingTitle.setTextSize(10);
            endingTitle.setSingleLine();
            endingTitle.setTextColor(0xff999999);
            endingTitle.setTypeface(Typeface.DEFAULT_BOLD);
            endingTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            addView(endingTitle);
            endingIcon = new ImageView(getContext());
            endingIcon.setImageResource(EditorDrawableIds.superTimelineClipEndicon);
            addView(endingIcon);
        }
    }

    DecimalFormat decimalFormat;
    DecimalFormat twoDecimalFormat;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The icon is a square at (iconX, iconY); the title runs from endTextX to the width minus
        // padding and is centred on the icon's middle, so iconY 6, box 16 and title height 12 give
        // top 8 and bottom 20.
        if (bean.clipType == ClipBean.ClipType.ENDING) {
            if (endingTitle != null) {
                int mw = endingTitle.getMeasuredWidth();
                int mh = endingTitle.getMeasuredHeight();
                endingTitle.layout((int) endTextX, (int) (iconY + iconBox / 2 - mh / 2), (int) (getHopeWidth() - endTextPadding),
                    (int) (iconY + iconBox / 2 + mh / 2));
            }
            if (endingIcon != null) {
                endingIcon.layout((int) iconX, (int) iconY, (int) (iconX + iconBox), (int) (iconY + iconBox));
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The title is measured twice, the second time with the room right of the icon and the
        // clip height, keeping the parent's modes; the view itself always takes hopeWidth by
        // hopeHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (endingTitle != null) {

            measureChild(endingTitle, widthMeasureSpec, heightMeasureSpec);
            float titleWidth = getHopeWidth() - endTextX - endTextPadding;

            int wMode = MeasureSpec.getMode(widthMeasureSpec);
            int hMode = MeasureSpec.getMode(heightMeasureSpec);
            int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int) titleWidth, wMode);
            int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) hopeHeight, hMode);
            measureChild(endingTitle, newWidthMeasureSpec, newHeightMeasureSpec);
        }
        setMeasuredDimension((int) hopeWidth, (int) hopeHeight);
    }

    LongPressTask longPressTask;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float insidePadding = longPressPadding;
                // On narrow clips the padding drops to half the inner width; for example, width 31
                // and gap 1 give 30 < 38, so 15.
                if (getHopeWidth() - currentGap < longPressPadding * 2) {
                    insidePadding = (getHopeWidth() - currentGap) / 2f;
                }
                Log.i(TAG, "onTouchEvent Down insidePadding=" + insidePadding);
                longPressTask.recordDown(event);
                handler.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                break;

            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressTask);
                break;

            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPressTask);
                // A click is reported only when not sorting and no long press fired during this
                // gesture.
                if (sortAnim == 0.0f && listener != null && !longPressTask.fired) {
                    listener.onClipClick(bean);
                }
                break;
        }
        return true;
    }

    private boolean firstDraw;

    // 最多超屏两个片段
    private LinkedList<Integer> visibleIndexes;
    private int currentIndex;

    /**
     * Rebuilds the window of the current segment and its neighbours and reports whether it
     * changed, so callers can skip redrawing.
     */
    private boolean updateVisibleIndexes(boolean force) {
        // The segment whose span contains the half-segment point after the offset. For example,
        // segmentWidth 1000 and baseOffset -1800 give floor(2.3) = 2. The current index itself is
        // added without bounds checks; only its neighbours are limited to 0 and thumbnailCount.
        int newCurrentIndex = (int) Math.floor((segmentWidth / 2f - baseOffset) / segmentWidth);
        // An unchanged index skips the rebuild unless forced, as after a bounds change.
        if (currentIndex == newCurrentIndex && !force) {
            return false;
        }
        currentIndex = newCurrentIndex;
        visibleIndexes.clear();
        if (currentIndex - 1 >= 0) {
            visibleIndexes.add(currentIndex - 1);
        }
        visibleIndexes.add(currentIndex);
        if (currentIndex + 1 < thumbnailCount && currentIndex + 1 >= 0) {
            visibleIndexes.add(currentIndex + 1);
        }
        return true;
    }

    private void refreshVisible(boolean force) {
        boolean visibleChanged = updateVisibleIndexes(force);
        if (!visibleChanged) {
            return;
        }
        // Repaints only when the window actually changed.
        invalidate();
    }

    public int getThumbnailSize() {
        // Truncated to whole pixels.
        return (int) thumbnailSize;
    }

    @Override
    public TimeLineBeanData getTimeLineBeanData() {
        // Built once and cached until reloadThumbnails clears it; the type code is 1 for an ending
        // clip, 2 for a PIP scene, 0 otherwise.
        if (timeLineData == null) {
            int ending = 0;
            if (bean.clipType == ClipBean.ClipType.ENDING) {
                ending = 1;
            } else if (bean.clipType == ClipBean.ClipType.PIP_SCENE) {
                ending = 2;
            }
            timeLineData = new TimeLineBeanData(bean.filePath, bean.uniqueId, bean.getBeanType(), ending);
        }
        return timeLineData;
    }

    @Override
    public long getTotalTime() {
        // Pictures report no duration; other media report their full source length.
        return bean.mediaType == ClipBean.ClipType2.Pic ? 0 : bean.srcLength;
    }

    public int getXOffset() {
        return 0;
    }

    public int getYOffset() {
        return 0;
    }

}
