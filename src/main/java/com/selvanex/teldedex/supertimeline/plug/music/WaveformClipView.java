/*
 * Draws one audio clip on a timeline as a rounded body with a type icon, a title and a bar
 * waveform, and turns touches on its side margins into edge-drag callbacks. The body sits inside
 * paddingH of margin on each side, where the selection handles go. The width comes from the clip
 * length, or from totalProgress while the clip is recording. The waveform is drawn only for up to
 * three screen-wide segments around the screen centre, tracked in visibleIndices. Those indices
 * are recomputed on scroll, and recomputed by force after resetBounds, which setTotalProgress
 * calls. selectAnim, dragging and disabled are set from outside, and each setter redraws.
 */
package com.selvanex.teldedex.supertimeline.plug.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.util.ColorUtils;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;
import com.selvanex.teldedex.supertimeline.plug.ClipPlugin;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import java.util.LinkedList;

import unnamed.EditorDrawableIds;

public class WaveformClipView extends BaseClipView2
        implements ClipPlugin {
    /**
     * The clip being shown, set once in the constructor and read by sizing, drawing and every
     * listener callback.
     */
    private MusicTimelineItem clipData;
    private ClipListener listener;

    /**
     * A Handler made with no Looper argument, so the view must be built on a thread that has one,
     * normally the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Posted on each accepted ACTION_DOWN and removed on ACTION_UP or ACTION_CANCEL, so it runs
     * only when a press outlasts the system long-press timeout.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (WaveformClipView.this.listener != null) {
                WaveformClipView.this.listener.onRightEdgeUp(WaveformClipView.this.clipData);
            }
        }
    };

    /**
     * Callbacks for presses on the clip's edge margins; the down callbacks get the event already
     * shifted into parent coordinates.
     */
    public interface ClipListener {
        void onLeftEdgeDown(MotionEvent event, MusicTimelineItem item);

        void onLeftEdgeUp(MusicTimelineItem item);

        void onRightEdgeDown(MotionEvent event, MusicTimelineItem item);

        void onRightEdgeUp(MusicTimelineItem item);
    }

    private int paddingH;
    private int yOffset;
    private float hairline;
    private int cornerRadius;
    private int strokeInset;
    private int dragCorner;
    private int handleWidth;
    private int handleHeight;
    private int tickWidth;
    private int tickGap;
    /**
     * Selection fraction: 0 means unselected, and onDraw scales alphas by it and shrinks the body
     * corner as it grows.
     */
    private float selectAnim;
    private Paint bitmapPaint;
    private Paint textPaint;
    private Paint handlePaint;
    private Paint fillPaint;
    private Paint selectPaint;
    private Paint borderPaint;
    private Paint disablePaint;
    private Paint linePaint;
    private Paint maskPaint;
    private RectF progressRect;
    private Bitmap typeIcon;
    private float textBaseline;
    private float iconOffsetX;
    private float labelOffsetX;
    private float iconSize;
    private float viewHeight;
    private RectF bodyRect;
    private RectF clipRect;
    /**
     * Segment index last used to fill visibleIndices; the constructor sets -9999 so the first
     * computed index always differs from it.
     */
    private int lastIndex;
    /**
     * Number of screen-wide segments the clip spans, recomputed in resetBounds.
     */
    private int maxIndex;
    /**
     * Segment indices whose waveform bars are built; drawWaveform starts at the first entry.
     */
    private LinkedList<Integer> visibleIndices;
    private float drawX;
    private float drawWidth;
    /**
     * Set to the screen width and used as the width of each visible segment when drawWaveform
     * finds where to stop.
     */
    private int sampleStep;
    private int pointCount;
    private Paint shadePaint;
    private float startX;
    private float endX;
    private Paint textBgPaint;
    private float scaledLength;
    private float currentLevel;
    private float maxValue;
    private int maxFromIndex;
    private int ampIndex;
    private int prevAmpIndex;
    private int sampleCount;
    /**
     * Playback or recording position in the same units as the clip's startPosition and length; it
     * drives the recording width and the shaded tail.
     */
    private long totalProgress;
    private boolean dragging;
    /**
     * Reallocated on every drawWaveform call, four floats per bar.
     */
    private float[] linePoints;
    private boolean disabled;

    /**
     * Scans values[from..to] inclusive and returns the largest value, keeping it in maxValue and
     * the start in maxFromIndex. Null input, a negative from, to < from or from past the end all
     * give 0. Example: {0.2, 0.5, 0.3} with from 0 and to 2 gives 0.5.
     */
    private float maxAmplitude(int from, int to, Float[] values) {
        if (values == null || from < 0 || to < from || from >= values.length)
            return 0.0F;
        this.maxValue = 0.0F;
        this.maxFromIndex = from;
        while (from <= to) {
            this.maxValue = Math.max(this.maxValue, values[from].floatValue());
            from++;
        }
        return this.maxValue;
    }

    @Override
    public float getPreferredWidth() {
        // Duration divided by scale gives the body width in pixels, plus a margin on each side,
        // rounded up. Example: length 3000, scale 10, paddingH 60 gives ceil(300 + 120) = 420.
        float duration;
        // a clip still being recorded grows up to the current total progress
        if (this.clipData.recording) {
            duration = (float) (this.totalProgress - this.clipData.startPosition);
        } else {
            duration = (float) this.clipData.length;
        }
        return (float) Math.ceil(duration / this.scale + (this.paddingH * 2));
    }

    @Override
    public float getPreferredHeight() {
        return this.viewHeight;
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Only MusicSpectrumView children are clipped, to the body area inside the side margins
        // and the stroke inset, so a spectrum never spills onto the handle margins.
        if (child instanceof MusicSpectrumView) {
            this.clipRect.left = this.paddingH;
            this.clipRect.top = this.strokeInset;
            this.clipRect.right = (getHopeWidth() - this.paddingH);
            this.clipRect.bottom = (getHopeHeight() - this.strokeInset);
            canvas.clipRect(this.clipRect);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    public int getXOffset() {
        // Negated because the body starts paddingH pixels into the view.
        return -this.paddingH;
    }

    public int getYOffset() {
        return -this.yOffset;
    }

    /**
     * Fixed sizes are given in dp and turned into pixels for the device; the text size uses sp so
     * it follows the user's font scale.
     */
    public WaveformClipView(Context context, MusicTimelineItem item, TimelineContext timelineContext) {
        super(context, timelineContext);
        this.paddingH = DensityUtil.dpToPx(getContext(), 20.0F);
        this.yOffset = DensityUtil.dpToPx(getContext(), 2.0F);
        this.hairline = DensityUtil.dpToPx(getContext(), 1.0F);
        this.cornerRadius = DensityUtil.dpToPx(getContext(), 6.0F);
        this.strokeInset = DensityUtil.dpToPx(getContext(), 2.0F);
        this.dragCorner = DensityUtil.dpToPx(getContext(), 4.0F);
        this.handleWidth = DensityUtil.dpToPx(getContext(), 3.0F);
        this.handleHeight = DensityUtil.dpToPx(getContext(), 12.0F);
        this.tickWidth = DensityUtil.dpToPx(getContext(), 1.5F);
        this.tickGap = DensityUtil.dpToPx(getContext(), 2.0F);
        this.handlePaint = new Paint();
        this.fillPaint = new Paint();
        this.selectPaint = new Paint();
        this.borderPaint = new Paint();
        this.bitmapPaint = new Paint();
        this.textPaint = new Paint();
        this.disablePaint = new Paint();
        this.linePaint = new Paint();
        this.maskPaint = new Paint();
        this.progressRect = new RectF();
        this.handlePaint.setColor(-13421773);
        this.handlePaint.setAntiAlias(true);
        this.fillPaint.setAntiAlias(true);
        this.selectPaint.setColor(-1);
        this.selectPaint.setAntiAlias(true);
        this.borderPaint.setColor(-1);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(this.strokeInset);
        this.textPaint.setColor(-1);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11.0F, getContext().getResources().getDisplayMetrics()));
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(-1);
        this.linePaint.setStyle(Paint.Style.FILL);
        this.linePaint.setStrokeWidth(this.tickWidth);
        this.disablePaint.setAntiAlias(true);
        this.disablePaint.setColor(-8355712);
        this.maskPaint.setColor(-1290661358);
        this.iconOffsetX = DensityUtil.dpToPx(getContext(), 34.0F);
        this.viewHeight = DensityUtil.dpToPx(getContext(), 36.0F);
        this.labelOffsetX = DensityUtil.dpToPx(getContext(), 16.0F);
        this.iconSize = DensityUtil.dpToPx(getContext(), 12.0F);
        this.bodyRect = new RectF();
        this.clipRect = new RectF();
        // Makes sure the first index computed by updateVisibleIndices is taken as a change.
        this.lastIndex = -9999;
        this.visibleIndices = new LinkedList();
        this.drawX = 0.0F;
        this.drawWidth = 0.0F;
        this.sampleStep = DensityUtil.getScreenWidth(getContext());
        this.pointCount = 0;
        this.shadePaint = new Paint();
        this.textBgPaint = new Paint();
        this.dragging = false;
        this.disabled = false;
        // Without this a view group skips onDraw, and the body, waveform and text would never be
        // painted.
        setWillNotDraw(false);
        this.clipData = item;
        // Called last because it reads clipData.musicType and textPaint, which are both set above.
        loadTypeIcon();
    }

    private void loadTypeIcon() {
        // MUSIC and THEME_MUSIC share one icon; any other type leaves typeIcon null and onDraw
        // then skips the icon.
        switch (this.clipData.musicType) {
            case MUSIC:
                this.typeIcon = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineAudioMusic);
                break;
            case THEME_MUSIC:
                this.typeIcon = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineAudioMusic);
                break;
            case EFFECT:
                this.typeIcon = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineAudioEffect);
                break;
            case RECORD:
                this.typeIcon = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineAudioRecord);
                break;
            default:
                break;
        }
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        // Offset from the vertical centre to the baseline that centres the glyphs. Example: top
        // -12 and bottom 3 give 6 - 1.5 = 4.5.
        this.textBaseline = (-fontMetrics.top / 2.0F - fontMetrics.bottom / 2.0F);
        this.shadePaint.setColor(-2147483648);
        this.shadePaint.setAntiAlias(true);
        this.textBgPaint.setColor(-2434342);
        this.textBgPaint.setAntiAlias(true);
        this.textBgPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9.0F, getContext().getResources().getDisplayMetrics()));
    }

    /**
     * The current index is always added, even when it is negative or not below maxIndex; its
     * neighbours are added only when they lie in range. Example: segmentWidth 1080 and baseOffset
     * -1500 give floor(2040 / 1080) = 1, so segments 0, 1 and 2 are kept when maxIndex is above 2.
     */
    private void updateVisibleIndices(boolean force) {
        // index of the screen-wide segment under the screen center, plus its neighbours
        int k = (int) Math.floor((this.segmentWidth / 2.0F - this.baseOffset) / this.segmentWidth);
        // Redraws only when the centre segment changes or the caller forces it, so small scrolls
        // inside one segment cost nothing.
        if ((this.lastIndex != k) || (force)) {
            this.lastIndex = k;
            this.visibleIndices.clear();
            if (this.lastIndex - 1 >= 0)
                this.visibleIndices.add(Integer.valueOf(this.lastIndex - 1));
            this.visibleIndices.add(Integer.valueOf(this.lastIndex));
            if ((this.lastIndex + 1 < this.maxIndex) && (this.lastIndex + 1 >= 0))
                this.visibleIndices.add(Integer.valueOf(this.lastIndex + 1));
            invalidate();
        }
    }

    @Override
    public void resetBounds() {
        super.resetBounds();
        // Example: hopeWidth 2500, hairline 3 and segmentWidth 1080 give ceil(2494 / 1080) = 3
        // segments.
        this.maxIndex = ((int) Math.ceil((this.hopeWidth - this.hairline * 2.0F) / this.segmentWidth));
        // Forced because the segment count may have changed while the centre index stayed the
        // same.
        updateVisibleIndices(true);
    }

    @Override
    public void onScaleChanged(float scale, long baseDuration) {
        super.onScaleChanged(scale, baseDuration);
    }

    @Override
    public void onScrollChanged(float baseOffset, long time) {
        super.onScrollChanged(baseOffset, time);
        updateVisibleIndices(false);
        // A recording clip's drawn width follows baseOffset through getDrawHopeWidth, so it has to
        // redraw on every scroll.
        if (this.clipData.recording)
            invalidate();
    }

    /**
     * While recording, the right edge tracks the screen centre instead of the laid-out width.
     * Example: segmentWidth 1080, baseOffset -200 and paddingH 60 give 540 + 200 + 60 = 800.
     */
    private float getDrawHopeWidth() {
        if (this.clipData.recording)
            return this.segmentWidth / 2.0F - this.baseOffset + this.paddingH;
        return super.getHopeWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float corner;

        // Non-theme clips show selection as a filled rounded rectangle behind the body plus the
        // side handles; theme clips get a border at the end instead. Both are skipped while
        // dragging.
        if ((!this.dragging) && (this.selectAnim != 0.0F) && (this.clipData.musicType != MusicTimelineItem.ClipType.THEME_MUSIC)) {
            this.selectPaint.setAlpha((int) (255.0F * this.selectAnim));
            this.bodyRect.left = 0.0F;
            this.bodyRect.top = 0.0F;
            this.bodyRect.right = getDrawHopeWidth();
            this.bodyRect.bottom = getHopeHeight();
            canvas.drawRoundRect(this.bodyRect, this.cornerRadius, this.cornerRadius, this.selectPaint);
            drawHandles(canvas);
        }
        // Sets the fill, title and waveform colours for each clip type; a type not listed keeps
        // the colours of the last clip drawn.
        switch (this.clipData.musicType) {
            case MUSIC:
            case THEME_MUSIC:
                this.fillPaint.setColor(ColorUtils.blendColor(-16179897, -16179897, this.selectAnim));
                this.textPaint.setColor(-13404929);
                this.textPaint.setAlpha(255);
                this.linePaint.setColor(859010303);
                break;
            case RECORD:
                this.fillPaint.setColor(ColorUtils.blendColor(-16372200, -16372200, this.selectAnim));
                this.textPaint.setColor(-16074920);
                this.textPaint.setAlpha(204);
                this.linePaint.setColor(856340312);
                break;
            case EFFECT:
                this.fillPaint.setColor(ColorUtils.blendColor(-13694135, -13694135, this.selectAnim));
                this.textPaint.setColor(-5885441);
                this.textPaint.setAlpha(255);
                this.linePaint.setColor(866529791);
                break;
        }
        this.bodyRect.left = this.paddingH;
        this.bodyRect.top = this.strokeInset;
        this.bodyRect.right = (getDrawHopeWidth() - this.paddingH);
        this.bodyRect.bottom = (getHopeHeight() - this.strokeInset);
        // Example: dragCorner 12 and selectAnim 0.25 give a 9 px corner; a fully selected clip has
        // square corners.
        if (this.dragging)
            corner = this.dragCorner;
        else
            corner = (1.0F - this.selectAnim) * this.dragCorner;
        canvas.drawRoundRect(this.bodyRect, corner, corner, this.disabled ? this.disablePaint : this.fillPaint);
        // shade the part of the clip that lies beyond the total progress
        if (this.clipData.startPosition + this.clipData.length > this.totalProgress) {
            this.maskPaint.setAlpha((int) (255.0F * (1.0F - this.selectAnim) * 0.7F));
            // Example: paddingH 60, totalProgress 5000, startPosition 2000 and scale 10 put the
            // mask's left edge at 60 + 300 = 360.
            this.progressRect.left = this.paddingH + (this.totalProgress - this.clipData.startPosition) / this.scale;
            this.progressRect.top = this.strokeInset;
            this.progressRect.right = (getDrawHopeWidth() - this.paddingH);
            this.progressRect.bottom = (getHopeHeight() - this.strokeInset);
            canvas.drawRect(this.progressRect, this.maskPaint);
        }
        // The icon, waveform and title are clipped to the body, and the state is restored so the
        // theme border drawn next can reach past it.
        canvas.save();
        canvas.clipRect(this.bodyRect);
        if ((this.typeIcon != null) && (!this.typeIcon.isRecycled()))
            canvas.drawBitmap(this.typeIcon, this.paddingH + this.iconSize, (getHopeHeight() - this.labelOffsetX) / 2.0F, this.bitmapPaint);
        drawWaveform(canvas);
        if (!TextUtils.isEmpty(this.clipData.title))
            canvas.drawText(this.clipData.title, this.paddingH + this.iconOffsetX, getHopeHeight() / 2.0F + this.textBaseline, this.textPaint);
        canvas.restore();
        // Drawn last so the selection border lies on top of the body, icon and title.
        if ((!this.dragging) && (this.selectAnim != 0.0F) && (this.clipData.musicType == MusicTimelineItem.ClipType.THEME_MUSIC)) {
            this.borderPaint.setAlpha((int) (255.0F * this.selectAnim));
            this.bodyRect.left = this.paddingH;
            this.bodyRect.top = this.yOffset;
            this.bodyRect.right = (getDrawHopeWidth() - this.paddingH);
            this.bodyRect.bottom = (getHopeHeight() - this.yOffset);
            // Insets by half the stroke width, because a stroke is centred on its path; this keeps
            // the whole border inside the rectangle.
            this.bodyRect.inset(this.strokeInset / 2, this.strokeInset / 2);
            canvas.drawRoundRect(this.bodyRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
        }
    }

    private void drawHandles(Canvas canvas) {
        if (this.selectAnim == 0.0F)
            return;
        this.handlePaint.setAlpha((int) (this.selectAnim * 255.0F));
        // Centres a handle in the left margin using integer division. Example: paddingH 60 and
        // handleWidth 9 give 25 to 34.
        this.bodyRect.left = ((this.paddingH - this.handleWidth) / 2);
        this.bodyRect.top = ((this.viewHeight - this.handleHeight) / 2.0F);
        this.bodyRect.right = ((this.paddingH + this.handleWidth) / 2);
        this.bodyRect.bottom = ((this.viewHeight + this.handleHeight) / 2.0F);
        canvas.drawRoundRect(this.bodyRect, this.handleWidth / 2, this.handleWidth / 2, this.handlePaint);
        // The right handle mirrors the left one, measured from getHopeWidth.
        this.bodyRect.left = (getHopeWidth() - (this.paddingH + this.handleWidth) / 2);
        this.bodyRect.top = ((this.viewHeight - this.handleHeight) / 2.0F);
        this.bodyRect.right = (getHopeWidth() - (this.paddingH - this.handleWidth) / 2);
        this.bodyRect.bottom = ((this.viewHeight + this.handleHeight) / 2.0F);
        canvas.drawRoundRect(this.bodyRect, this.handleWidth / 2, this.handleWidth / 2, this.handlePaint);
    }

    private void drawWaveform(Canvas canvas) {
        // Does nothing without wave data, with no visible segment, or when the volume is 0, so
        // silent clips show no bars.
        if ((this.clipData == null) || (this.clipData.waveData == null) || (this.visibleIndices.size() == 0) || (this.clipData.volume == 0)) {
            return;
        }
        // Bars are built only from the first visible segment up to the end of the visible range or
        // the end of the clip, whichever comes first.
        this.startX = this.visibleIndices.get(0).intValue() * this.segmentWidth;
        this.endX = (this.startX + this.visibleIndices.size() * this.sampleStep);
        this.sampleCount = this.clipData.waveData.length;
        this.drawX = this.startX;
        this.pointCount = 0;
        this.scaledLength = (this.clipData.rawLength / this.scale);
        // Pixel positions map to sample indices in proportion to the clip's raw length. Example:
        // 400 samples over 2000 px put x = 500 at sample 100.
        this.prevAmpIndex = ((int) (this.drawX * this.sampleCount / this.scaledLength));
        // Sized for the whole clip at four floats per bar. Example: scaledLength 1000 with a 10 px
        // step gives 400 floats, enough for 100 bars.
        this.linePoints = new float[(int) (this.scaledLength * 4.0F / (this.tickWidth + this.tickGap))];
        // one vertical line (4 coordinates) per tick, height scaled by peak amplitude and volume
        while (this.drawX < Math.min(this.endX, this.scaledLength)) {
            this.ampIndex = ((int) (this.drawX * this.sampleCount / this.scaledLength));
            // Samples outside (0, 1] give no bar, and the pointCount check stops writes past the
            // end of the array.
            if ((this.ampIndex >= 0) &&
                    (this.ampIndex < this.sampleCount) &&
                    (this.clipData.waveData[this.ampIndex] > 0.0F) &&
                    (this.clipData.waveData[this.ampIndex] <= 1.0F) &&
                    (this.pointCount + 4 < this.linePoints.length)) {
                // Takes the peak of every sample since the previous bar, so narrow peaks between
                // bars still show.
                this.currentLevel = maxAmplitude(this.prevAmpIndex, this.ampIndex, this.clipData.waveData);
                this.currentLevel *= 1.5F;

                if(currentLevel > 7f / 8){
                    currentLevel = 7f/8;
                }
                // Example: peak 0.4 becomes 0.6 after the 1.5 gain, under the 7/8 cap, then 0.3 at
                // volume 100.
                this.currentLevel = (this.currentLevel * this.clipData.volume / 200.0F);
                if (this.currentLevel > 0.0F) {
                    // Each bar rises from the inner bottom edge by currentLevel of the inner
                    // height. Example: height 108 and inset 6 give a bar from y 102 up to 67.2 + 6
                    // = 73.2.
                    this.drawWidth = ((this.hopeHeight - this.strokeInset * 2) * (1.0F - this.currentLevel));
                    this.linePoints[(this.pointCount++)] = this.drawX;
                    this.linePoints[(this.pointCount++)] = (this.hopeHeight - this.strokeInset);
                    this.linePoints[(this.pointCount++)] = this.drawX;
                    this.linePoints[(this.pointCount++)] = (this.drawWidth + this.strokeInset);
                }
            }
            // Moves forward even when no bar was drawn, so the next peak scan starts at this
            // sample.
            this.prevAmpIndex = this.ampIndex;
            this.drawX += this.tickWidth + this.tickGap;
        }
        canvas.drawLines(this.linePoints, this.linePaint);
    }

    /**
     * Left empty, so this view does not position its children.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs and always takes the size from hopeWidth and hopeHeight.
        setMeasuredDimension((int) this.hopeWidth, (int) this.hopeHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // When unselected, presses on the margins or past the body are refused so they
                // pass to other views; presses inside the body are taken.
                if (this.selectAnim == 0.0F) {
                    if ((x < this.paddingH) || (x > getDrawHopeWidth() - this.paddingH)) {
                        return false;
                    }
                } else {
                    // Shifts the event in place into parent coordinates for the listener. x was
                    // read before the shift.
                    event.offsetLocation(getLeft(), getTop());
                    if (this.listener != null) {
                        // A press at or left of the body's left edge counts as the left edge; a
                        // press between the body's right edge and the drawn width counts as the
                        // right edge. Presses on the body itself reach neither callback.
                        if (x <= this.paddingH) {
                            this.listener.onLeftEdgeDown(event, this.clipData);
                        } else if ((x > getDrawHopeWidth() - this.paddingH) && (x < getDrawHopeWidth())) {
                            this.listener.onRightEdgeDown(event, this.clipData);
                        }
                    }
                }
                this.handler.postDelayed(this.longPressRunnable, ViewConfiguration.getLongPressTimeout());
                return true;
            // Every release reports onLeftEdgeUp, whichever edge was pressed, and cancels the
            // pending long press.
            case MotionEvent.ACTION_UP:
                this.handler.removeCallbacks(this.longPressRunnable);
                if (this.listener != null)
                    this.listener.onLeftEdgeUp(this.clipData);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.handler.removeCallbacks(this.longPressRunnable);
                break;
        }
        // Every other action, moves included, is consumed once the press has been accepted.
        return true;
    }

    /**
     * Fades the whole view to 30 % and paints the body with disablePaint; the view redraws only
     * when the state changes.
     */
    public void setDisable(boolean disable) {
        if (this.disabled != disable) {
            this.disabled = disable;
            setAlpha(disable ? 0.3F : 1.0F);
            invalidate();
        }
    }

    /**
     * While dragging, onDraw hides the selection background and handles and uses the full
     * dragCorner radius.
     */
    public void setDragging(boolean dragging) {
        if (this.dragging != dragging) {
            this.dragging = dragging;
            invalidate();
        }
    }

    public void setListener(ClipListener clipListener) {
        this.listener = clipListener;
    }

    /**
     * onDraw treats the value as a 0 to 1 fraction for alphas and for the corner radius.
     */
    @Override
    public void setSelectAnimF(float value) {
        this.selectAnim = value;
        invalidate();
    }

    /**
     * resetBounds recomputes the segment count and forces a visible-index refresh, so the
     * recording width and progress mask follow the new value.
     */
    public void setTotalProgress(long progress) {
        this.totalProgress = progress;
        resetBounds();
    }
}
