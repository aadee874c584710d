/*
 * Draws a music track in two layers. endBitmap covers the whole track, then the range from
 * bean.innerStartPos for bean.length gets a dark fill and startBitmap clipped to that range.
 * dispatchDraw works out the segment's pixel edges before calling the parent's dispatchDraw.
 * drawTimeLabels then reads segmentLeft to place a rounded duration badge at the segment's lower
 * left. Both bitmaps share one matrix, built once at construction, that stretches them across the
 * track between the side paddings.
 */
package com.selvanex.teldedex.timeline.fixed.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import unnamed.EditorDrawableIds;

/**
 * Music timeline that highlights the selected segment and labels its duration.
 */
public class MusicTrimTimeline extends MusicTrackView {
    /**
     * Pixel x-positions of the segment, recomputed from bean and msPerPixel on every dispatchDraw.
     */
    private float segmentLeft;
    private float segmentRight;
    /**
     * Badge sizes are converted from dp once at construction: 28dp wide, 14dp high, 2dp padding
     * and 2dp corner radius.
     */
    private final float leftHandleWidth = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPixel(getContext(), 28.0f);
    private final float handleHeight = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPixel(getContext(), 14.0f);
    private final float handlePadding = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPixel(getContext(), 2.0f);
    private final float cornerRadius = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPixel(
            getContext(), 2.0f
    );
    private Paint textPaint = new Paint();
    /**
     * Text metrics cached by initPaints, used to centre the duration label vertically in the
     * badge.
     */
    private float textHeight2;
    private float textBaseline2;
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private Matrix bitmapMatrix;

    public MusicTrimTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 10, getContext().getResources().getDisplayMetrics()
        ));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height. For ascent -9 and
        // descent 3 that gives 12, and textBaseline2 is then 12 / 2 - 3 = 3.
        textHeight2 = fm.descent - fm.ascent;
        textBaseline2 = textHeight2 / 2 - fm.descent;

        // The scale below is taken from startBitmap's size only, and the same matrix is also
        // applied to endBitmap.
        startBitmap = BitmapFactory.decodeResource(getResources(), EditorDrawableIds.audioTrimTimelineWaveP);
        endBitmap = BitmapFactory.decodeResource(getResources(), EditorDrawableIds.audioTrimTimelineWaveN);

        // Calculate scaling to stretch bitmap to match waveform rect
        int bmpW = startBitmap.getWidth();
        int bmpH = startBitmap.getHeight();
        // The scale is taken once, from the current screenWidth and trackHeight. For example, width
        // 1080, padding 40 and a bitmap 500 wide give a scaleX of (1080 - 80) / 500 = 2.0.
        float scaleX = (screenWidth - sidePadding * 2.0f) / bmpW;
        // scaleY fits the bitmap's height to trackHeight, so the image fills the track row
        // exactly.
        float scaleY = trackHeight / bmpH;
        bitmapMatrix = new Matrix();
        bitmapMatrix.preScale(scaleX, scaleY);
        // postTranslate runs after preScale, so the sidePadding and trackTop offsets are applied
        // in screen pixels and are not scaled.
        bitmapMatrix.postTranslate(sidePadding, trackTop);
    }

    @Override
    public void drawWaveform(Canvas canvas) {

        paint.setColor(0xff0000ff);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // endBitmap is drawn across the whole track first, as the layer outside the selection.
        canvas.drawBitmap(endBitmap, bitmapMatrix, paint);

        // Time maps to pixels as time / msPerPixel, offset by sidePadding. For example,
        // startTime 3000 at msPerPixel 10 lands at padding + 300.
        rect.left = sidePadding + bean.innerStartPos / msPerPixel;
        rect.top = trackTop;
        // For example, length 50000 at msPerPixel 10 makes the segment 5000 px wide.
        rect.right = rect.left + bean.length / msPerPixel;
        rect.bottom = rect.top + trackHeight;

        // Highlight the selected segment only
        canvas.save();
        // clipRect confines the dark fill and the startBitmap draw to the segment. The surrounding
        // save and restore remove the clip so later drawing is not affected.
        canvas.clipRect(rect);
        paint.setColor(0xff212121);
        canvas.drawRect(rect, paint);

        canvas.drawBitmap(startBitmap, bitmapMatrix, paint);

        canvas.restore();

    }

    private void drawTimeLabels(Canvas canvas) {
        // The label is skipped when the segment is narrower than the badge plus padding on both
        // sides, that is, 28 + 2 * 2 = 32dp converted to pixels.
        if(bean.length / msPerPixel < leftHandleWidth + handlePadding * 2)
            return;

        paint.setColor(0x99000000);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        rect.left = segmentLeft + handlePadding;
        // The badge is handleHeight tall, and its bottom sits lineMargin plus handlePadding above
        // the track's bottom edge.
        rect.top = trackTop + trackHeight - lineMargin - handlePadding - handleHeight;
        rect.right = rect.left + leftHandleWidth;
        rect.bottom = rect.top + handleHeight;
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        textPaint.setColor(0xffffffff);

        String timeStr = com.selvanex.teldedex.supertimeline.util.TimeFormatter.format(bean.length, 1000);

        // Text starts two paddings right of segmentLeft, one padding inside the badge, and its
        // baseline is offset by textHeight2 - textBaseline2 from the badge top plus padding.
        canvas.drawText(timeStr, segmentLeft + handlePadding + handlePadding, rect.top + handlePadding +
                textHeight2 - textBaseline2, textPaint);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Without a bean nothing is drawn at all, not even the parent's content, because the call
        // to super.dispatchDraw is skipped too.
        if (bean == null) {
            return;
        }
        segmentLeft = sidePadding + (bean.innerStartPos / msPerPixel);
        segmentRight = segmentLeft + (bean.length / msPerPixel);

        // The parent's drawing runs between computing the edges and drawing the label, so the
        // badge lands on top of it.
        super.dispatchDraw(canvas);

        drawTimeLabels(canvas);
    }
}
