/*
 * Horizontal colour picker that draws a palette as equal-width cells between two paddings, with a
 * thumb over the selected cell and, once bindIndicator is called, a floating CircleShadowView kept
 * above the thumb. A touch-down sets the drag flag and redraws. Each move clamps the x position,
 * maps it to a cell through colorAt, which updates currColor and seekPos, and reports to
 * ColorCallback. While the flag is set, drawing snaps the thumb to that cell. Release reports the
 * final colour, and later draws place the thumb by looking currColor up in the palette. cellWidth
 * is only set by drawing and isRtl only by measuring, so colorAt and the RTL checks depend on a
 * prior layout and draw.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import unnamed.AttrIds;

public class ColorBarBgView extends View {
    /**
     * Each instance has its own flag. Constructing the instance resets it to 0, a touch-down sets
     * it to 1, and release or cancel clears it. While it is 1, onDraw places the thumb from the
     * last touch instead of from currColor.
     */
    private int dragging;
    /**
     * The palettes are shared static arrays that loadPalette assigns by reference. The default one
     * has 29 entries and the others have 9 each. ensureColorInPalette builds a fresh array instead
     * of writing into these.
     */
    public static int[] defaultPalette = {-1, -6710887, -13421773, -16777216, -33668, -1167055, -749647, -4560696, -8708190, -6982195, -10603087, -6313766, -13615201, -8268550, -16615491, -14235942, -16743537, -8336444, -16746133, -8271996, -13070788, -1642852, -5317, -13184, -291840, -21615, -1684967, -6190977, -10665929};
    public static int[] palette2 = {-4412764, -8825528, -9614271, -1, -6381922, -16777216, -5194043, -10453621, -13154481};
    public static int[] palette3 = {-1005904, -1294214, -5434281, -1074534, -769226, -4776932, -21615, -43230, -4246004};
    public static int[] palette4 = {-3238952, -5552196, -9823334, -5005861, -10011977, -12245088, -6313766, -12627531, -14142061};
    public static int[] palette5 = {-7288071, -14575885, -15374912, -8268550, -16537100, -16615491, -8331542, -16728876, -16743537};
    public static int[] palette6 = {-8336444, -16738680, -16750244, -5908825, -11751600, -13730510, -3808859, -7617718, -11171025};
    public static int[] palette7 = {-2659, -5317, -415707, -8062, -16121, -28928, -13184, -26624, -1086464};
    private int barHeight;
    private ColorCallback callback;
    private RectF cellRect;
    /**
     * Float width of one palette cell, recomputed by drawCells on every draw. It is 0 until the
     * first draw.
     */
    private float cellWidth;
    public int[] colors;
    private int colorType;
    private int currColor;
    /**
     * Cleared by setCurrColor and set again at the end of each onDraw. While it is false, touch
     * moves and drag drawing do not derive currColor from the touch position, so an explicitly set
     * colour survives until the next frame.
     */
    private boolean autoUpdateColor;
    private Paint barPaint;
    private ViewGroup indicatorParent;
    private int indicatorGap;
    private CircleShadowView indicator;
    private float indicatorX;
    private int paddingRight;
    private int paddingLeft;
    private int thumbWidth;
    private RectF thumbRect;
    private boolean thumbEnabled;
    private int viewWidth;
    private int viewHeight;
    private int drawX;
    /**
     * Whole-pixel cell width used only by drawCursor; see onDraw for how it is truncated.
     */
    private float stepWidth;
    /**
     * Valid only after onMeasure has run. In RTL the starting inset is paddingRight, but cells are
     * still laid out left to right in palette order.
     */
    private boolean isRtl;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private Paint strokePaint;
    private int strokeColor;
    private int strokeWidth;
    private int touchX;
    /**
     * Left edge of the thumb in view pixels. During a move it temporarily holds the clamped touch
     * x before drawing snaps it to a cell.
     */
    private float thumbDrawX;
    /**
     * Centre of the thumb's cell, set only by drawScrollThumb. It is reported to onThumbMoved and
     * used to place the indicator in LTR.
     */
    private float thumbCenterX;
    private RectF insetRect;
    private int currentIndex;
    /**
     * Palette index selected by the latest colorAt call, or by a match in ensureColorInPalette;
     * always kept within 0..colors.length-1.
     */
    private int seekPos;

    public ColorBarBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.barPaint = new Paint();
        this.strokePaint = new Paint();
        this.cellRect = new RectF();
        this.thumbRect = new RectF();
        this.currColor = -1;
        this.autoUpdateColor = true;
        this.thumbEnabled = true;
        this.seekPos = 0;
        // The no-op attrs == null path still loads a palette and clears the drag flag, through
        // applyBuilder.
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        Builder builder = builder(context);
        if (attrs == null) {
            applyBuilder(builder);
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.csbAttrs);
        // Each styled attribute falls back to the Builder default. currColor's default of -1 means
        // no colour is chosen yet, which drawCursor replaces with the first palette entry.
        this.barHeight = a.getDimensionPixelOffset(AttrIds.csbBarHeight, Builder.getBarHeight(builder));
        this.colorType = a.getInt(AttrIds.csbColorType, Builder.getColorType(builder));
        this.thumbWidth = a.getDimensionPixelOffset(AttrIds.csbThumbWidth, Builder.getThumbWidth(builder));
        this.viewHeight = a.getDimensionPixelOffset(AttrIds.csbViewHeight, Builder.getViewHeight(builder));
        this.strokeWidth = a.getDimensionPixelOffset(AttrIds.csbStrokeWidth, Builder.getStrokeWidth(builder));
        this.strokeColor = a.getColor(AttrIds.csbStrokeColor, Builder.getStrokeColor(builder));
        this.paddingLeft = a.getDimensionPixelOffset(AttrIds.csbPaddingLeft, Builder.getPaddingLeft(builder));
        this.paddingRight = a.getDimensionPixelOffset(AttrIds.csbPaddingRight, Builder.getPaddingRight(builder));
        this.indicatorGap = a.getDimensionPixelOffset(AttrIds.csbIndicatorGap, Builder.getIndicatorGap(builder));
        this.currColor = a.getColor(AttrIds.csbCurrColor, Builder.getCurrColor(builder));
        a.recycle();
        reset();
    }

    private void applyBuilder(Builder builder) {
        this.barHeight = Builder.getBarHeight(builder);
        this.colorType = Builder.getColorType(builder);
        this.thumbWidth = Builder.getThumbWidth(builder);
        this.viewHeight = Builder.getViewHeight(builder);
        this.strokeWidth = Builder.getStrokeWidth(builder);
        this.strokeColor = Builder.getStrokeColor(builder);
        this.paddingLeft = Builder.getPaddingLeft(builder);
        this.paddingRight = Builder.getPaddingRight(builder);
        this.indicatorGap = Builder.getIndicatorGap(builder);
        this.currColor = Builder.getCurrColor(builder);
        reset();
    }

    /**
     * The palette must be loaded before any draw, because drawing divides by colors.length and
     * indexes colors.
     */
    private void reset() {
        loadPalette();
        // This clears the drag flag of this instance.
        dragging = 0;
    }

    /**
     * colorType 2 to 7 pick the fixed palettes. Every other value, including the Builder default
     * 1, gives defaultPalette. Reloading discards any colour ensureColorInPalette inserted.
     */
    private void loadPalette() {
        if (this.colorType == 2) {
            this.colors = palette2;
            return;
        }
        if (this.colorType == 3) {
            this.colors = palette3;
            return;
        }
        if (this.colorType == 4) {
            this.colors = palette4;
            return;
        }
        if (this.colorType == 5) {
            this.colors = palette5;
            return;
        }
        if (this.colorType == 6) {
            this.colors = palette6;
        } else if (this.colorType == 7) {
            this.colors = palette7;
        } else {
            this.colors = defaultPalette;
        }
    }

    /**
     * Maps an x offset measured from the start padding to a cell. Besides returning the colour, it
     * stores the index in seekPos. With cellWidth 20, x = 105 gives index 5, and x = -25 gives -1,
     * clamped to 0.
     */
    private int colorAt(float x) {
        this.seekPos = (int) (x / this.cellWidth);
        // Indices past either end are clamped, so a touch in the padding or beyond the last cell
        // selects the nearest end cell.
        if (this.seekPos >= this.colors.length || this.seekPos <= 0) {
            if (this.seekPos < 0) {
                this.seekPos = 0;
            } else if (this.seekPos >= this.colors.length) {
                this.seekPos = this.colors.length - 1;
            }
        }
        return this.colors[this.seekPos];
    }

    /**
     * Does nothing until bindIndicator has supplied both views. The indicator is moved only by
     * translation, relative to its own laid-out position in indicatorParent.
     */
    private void updateIndicator() {
        if (this.indicator != null && this.indicatorParent != null) {
            int[] location = new int[2];
            this.indicatorParent.getLocationOnScreen(location);
            int p1 = location[1];
            int[] location2 = new int[2];
            getLocationOnScreen(location2);
            int p2 = location2[1];
            // The vertical offset between this bar and the parent, from their screen positions,
            // puts the badge's bottom indicatorGap above the bar's top. For example, with the bar
            // 300 px below the parent, a side of 120 and a gap of 48, the translation is 300 - 120
            // - 48 = 132.
            this.indicator.setTranslationY(((p2 - p1) - this.indicator.getBigDiam()) - this.indicatorGap);
            if (this.isRtl) {
                getTranslationX();
                // RTL counts cells from the opposite end, (length - 1 - seekPos). With 29 cells,
                // seekPos 0 and cellWidth 20, offset = 560, and the final translation is the
                // negation of that cell centre plus paddingLeft, minus half the badge, plus
                // getX(). The getTranslationX() result is not used.
                float offset = ((this.colors.length - 1) - this.seekPos) * this.cellWidth;
                this.indicatorX = -((offset + (this.cellWidth / 2.0f) + this.paddingLeft) - (this.indicator.getBigDiam() / 2) + getX());
            } else {
                // Centres the badge over thumbCenterX. Only drag drawing updates that value, so
                // outside a drag the badge stays at the last dragged cell, or at 0 before any
                // drag.
                this.indicatorX = (this.thumbCenterX + getX()) - (this.indicator.getBigDiam() / 2);
            }
            this.indicator.setTranslationX(this.indicatorX);
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.viewWidth = getMeasuredWidth();
        // stepWidth is computed with integer division. For example, width 620 minus paddings of 35
        // each gives 550, and 550 / 29 = 18 whole pixels, while drawCells uses the float 18.97.
        this.stepWidth = (getMeasuredWidth() - this.paddingLeft) - this.paddingRight;
        this.stepWidth = (int) this.stepWidth / this.colors.length;
        this.barPaint.setAntiAlias(true);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(this.strokeColor);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        drawCells(canvas);
        if (this.thumbEnabled) {
            // While a finger is down, the thumb follows the touch and snaps to a cell. Otherwise
            // it is placed at the cell whose colour equals currColor.
            if (1 == dragging) {
                drawScrollThumb(canvas);
            } else {
                drawCursor(canvas);
            }
            updateIndicator();
        }
        // Any override from setCurrColor lasts for exactly one frame.
        this.autoUpdateColor = true;
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width accepted by super.onMeasure is kept, and the height is forced to viewHeight.
        setMeasuredDimension(getMeasuredWidth(), this.viewHeight);
        // The value 1 is View.LAYOUT_DIRECTION_RTL.
        this.isRtl = 1 == getLayoutDirection();
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // Callbacks fire in this order: onTouchDown on press, onThumbMoved and onColorPreview on
        // each move, and onColorSelected on release or cancel.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touchX = (int) event.getX();
                AppLog.log("ColorBarBgView : down x = " + this.touchX + " , width = " + this.viewWidth + " , bgLeftPadding = " + this.paddingLeft + " , bgRightPadding = " + this.paddingRight);
                dragging = 1;
                // Stops scrolling parents from intercepting the horizontal drag until the finger
                // lifts.
                getParent().requestDisallowInterceptTouchEvent(true);
                setThumbEnable(true);
                if (this.callback != null) {
                    this.callback.onTouchDown();
                }
                // The press itself does not pick a colour. The redraw reaches drawScrollThumb,
                // which derives currColor and seekPos from touchX.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // No redraw is requested on release. The thumb keeps its dragged look until the
                // next draw, when drawCursor places it from currColor.
                dragging = 0;
                if (this.callback != null) {
                    this.callback.onColorSelected(this.currColor);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.touchX = (int) event.getX();
                AppLog.log("ColorBarBgView : move x = " + this.touchX + " , width = " + this.viewWidth + " , bgLeftPadding = " + this.paddingLeft + " , bgRightPadding = " + this.paddingRight);
                invalidate();
                // The colour is derived here as well as in drawing, so the callbacks get the
                // current cell at once. For example, with paddingLeft 35 and cellWidth 20, touch x
                // 140 gives (140 - 35) / 20, which is cell 5.
                this.thumbDrawX = getThumbLeft();
                if (this.autoUpdateColor) {
                    float colorX = this.thumbDrawX;
                    float padding = this.isRtl ? this.paddingRight : this.paddingLeft;
                    this.currColor = colorAt(colorX - padding);
                }
                if (this.callback != null) {
                    AppLog.log("ColorBarBgView : onTouchEvent move thumbCenterX = " + this.thumbCenterX + " currColor = " + this.currColor + " , currSeekPos = " + this.seekPos);
                    // thumbCenterX reported here comes from the most recent drawScrollThumb, not
                    // from this move.
                    this.callback.onThumbMoved(this.thumbCenterX, this.currColor, this.seekPos);
                    this.callback.onColorPreview(this, this.currColor);
                    break;
                }
                break;
        }
        // Every event is consumed, so this view receives the whole gesture after the press.
        return true;
    }

    private void drawCursor(Canvas canvas) {
        // Starts at the first cell and moves left by half the thumb minus half a step, which
        // centres the thumb on a cell. thumbWidth / 2 uses integer division.
        this.thumbDrawX = this.isRtl ? this.paddingRight : this.paddingLeft;
        this.thumbDrawX -= (this.thumbWidth / 2) - (this.stepWidth / 2.0f);
        // -1 means unset and becomes the palette's first entry.
        if (-1 == this.currColor) {
            this.currColor = this.colors[0];
        }
        int i = 0;
        while (true) {
            if (i >= this.colors.length) {
                break;
            }
            // A linear search for the first cell with an equal colour. If none matches, the thumb
            // stays at cell 0 but is painted in currColor, and currentIndex keeps its old value.
            if (this.currColor != this.colors[i]) {
                i++;
            } else {
                this.currentIndex = i;
                this.thumbDrawX += i * this.stepWidth;
                break;
            }
        }
        this.barPaint.setColor(this.currColor);
        drawThumb(canvas);
    }

    private void drawScrollThumb(Canvas canvas) {
        // getThumbLeft only clamps the touch x. The thumb is then snapped to the centre of the
        // chosen cell.
        this.thumbDrawX = getThumbLeft();
        if (this.autoUpdateColor) {
            float colorX = this.thumbDrawX;
            float padding = this.isRtl ? this.paddingRight : this.paddingLeft;
            this.currColor = colorAt(colorX - padding);
        }
        this.barPaint.setColor(this.currColor);
        float startPadding = this.isRtl ? this.paddingRight : this.paddingLeft;
        float seekOffset = this.seekPos * this.cellWidth;
        // For example, with start 35, seekPos 5, cellWidth 20 and thumbWidth 38, the thumb left is
        // 35 + 100 - 9 = 126 and its centre is 145.
        this.thumbDrawX = startPadding + seekOffset;
        this.thumbDrawX -= (this.thumbWidth - this.cellWidth) / 2.0f;
        float centerPadding = this.isRtl ? this.paddingRight : this.paddingLeft;
        this.thumbCenterX = centerPadding + seekOffset + (this.cellWidth / 2.0f);
        AppLog.log("ColorBarBgView : drawScrollThumb thumbCenterX = " + this.thumbCenterX + " currColor = " + this.currColor + " , currSeekPos = " + this.seekPos);
        drawThumb(canvas);
    }

    private int getThumbLeft() {
        int cursorPos = this.touchX;
        // Clamps touchX into [start padding, viewWidth - paddingRight]. With width 620 and
        // paddingRight 35, a touch at 700 becomes 585. In RTL both bounds use paddingRight.
        if (this.touchX < (this.isRtl ? this.paddingRight : this.paddingLeft)) {
            cursorPos = this.isRtl ? this.paddingRight : this.paddingLeft;
        } else if (this.touchX > this.viewWidth - this.paddingRight) {
            cursorPos = this.viewWidth - this.paddingRight;
        }
        return cursorPos;
    }

    private RectF insetRect(RectF rect) {
        this.insetRect = new RectF(rect);
        // A new RectF is allocated on every call. It is inset by half the stroke width, rounded
        // down, so the centred stroke stays inside the thumb.
        this.insetRect.inset(this.strokeWidth / 2, this.strokeWidth / 2);
        return this.insetRect;
    }

    private void drawCells(Canvas canvas) {
        // The float width used for hit testing and drag snapping.
        this.cellWidth = (float) ((this.viewWidth - this.paddingLeft) - this.paddingRight) / this.colors.length;
        this.drawX = this.isRtl ? this.paddingRight : this.paddingLeft;
        for (int i = 0; i < this.colors.length; i++) {
            this.barPaint.setColor(this.colors[i]);
            this.cellRect.left = this.drawX;
            // Centres the bar vertically, for example (28 dp - 24 dp) / 2 = 2 dp above and below,
            // so the taller thumb can overhang it.
            this.cellRect.top = (this.viewHeight - this.barHeight) / 2;
            this.cellRect.right = this.drawX + this.cellWidth;
            this.cellRect.bottom = this.cellRect.top + this.barHeight;
            canvas.drawRoundRect(this.cellRect, 0, 0, this.barPaint);
            // Truncating drawX makes each next cell start at or before the previous cell's float
            // right edge, so no gaps appear between cells.
            this.drawX = (int) (this.drawX + this.cellWidth);
        }
    }

    private void drawThumb(Canvas canvas) {
        this.thumbRect.left = this.thumbDrawX;
        this.thumbRect.top = 0.0f;
        this.thumbRect.right = this.thumbDrawX + this.thumbWidth;
        // The thumb spans the full view height and is filled with the selected colour through
        // barPaint.
        this.thumbRect.bottom = this.viewHeight;
        canvas.drawRoundRect(this.thumbRect, 0, 0, this.barPaint);
        // A zero stroke width draws the thumb without an outline.
        if (this.strokeWidth != 0) {
            canvas.drawRoundRect(insetRect(this.thumbRect), 0, 0, this.strokePaint);
        }
    }

    public void setCallback(ColorCallback callback) {
        this.callback = callback;
    }

    public void setColorType(int v) {
        this.colorType = v;
        // Only the palette changes. currColor is kept, and if the new palette lacks it, drawCursor
        // puts the thumb at cell 0.
        loadPalette();
        invalidate();
    }

    public void setCurrColor(int c) {
        this.currColor = c;
        // Suppresses the touch-based colour derivation until the next draw. For palette type 1, an
        // unknown colour is inserted first.
        this.autoUpdateColor = false;
        ensureColorInPalette(c);
        invalidate();
    }

    public void setThumbEnable(boolean v) {
        this.thumbEnabled = v;
        invalidate();
    }

    // Selects the color if present; otherwise puts it first in the default palette and drops the entry at index 24.
    private void ensureColorInPalette(int c) {
        int insertionPos;
        if (this.colors == null) {
            return;
        }
        // This reduces to colorType == 1 with at least 25 entries. Other types, or a shorter
        // palette, leave the colours unchanged.
        if (1 == this.colorType && (1 != this.colorType || this.colors.length >= 25)) {
            boolean found = false;
            int[] currentColors = this.colors;
            int length = currentColors.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                } else if (c != this.colors[index]) {
                    index++;
                } else {
                    // A match only records its index. The array is unchanged.
                    this.seekPos = index;
                    found = true;
                    break;
                }
            }
            if (!found) {
                // The new array has the same length. For the 29-entry palette it becomes c,
                // entries 0 to 23, then entries 25 to 28. The insertion index does not advance
                // after i == 24, so entry 25 overwrites entry 24. c lands at index 0, so
                // drawCursor finds it there.
                int[] newColors = new int[this.colors.length];
                newColors[0] = c;
                int insertionPos2 = 1;
                int i = 0;
                while (true) {
                    insertionPos = insertionPos2;
                    if (i >= this.colors.length) {
                        break;
                    }
                    newColors[insertionPos] = this.colors[i];
                    if (i == 24) {
                        insertionPos2 = insertionPos;
                    } else {
                        insertionPos2 = insertionPos + 1;
                    }
                    i++;
                }
                this.colors = newColors;
            }
        }
    }

    /**
     * Both views are needed. The indicator should be a child of indicatorParent, because its
     * translation is computed from the parent's screen position.
     */
    public void bindIndicator(CircleShadowView indicator, ViewGroup indicatorParent) {
        this.indicator = indicator;
        this.indicatorParent = indicatorParent;
    }

    public static class Builder {
        private Context context;
        private int barHeight;
        private int colorType;
        private int thumbWidth;
        private int viewHeight;
        private int strokeWidth;
        private int strokeColor;
        private int paddingLeft;
        private int paddingRight;
        private int indicatorGap;
        private int currColor;

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getBarHeight(Builder builder) {
            return builder.barHeight;
        }

        public static int getColorType(Builder builder) {
            return builder.colorType;
        }

        public static int getThumbWidth(Builder builder) {
            return builder.thumbWidth;
        }

        public static int getViewHeight(Builder builder) {
            return builder.viewHeight;
        }

        public static int getStrokeWidth(Builder builder) {
            return builder.strokeWidth;
        }

        public static int getStrokeColor(Builder builder) {
            return builder.strokeColor;
        }

        public static int getPaddingLeft(Builder builder) {
            return builder.paddingLeft;
        }

        public static int getPaddingRight(Builder builder) {
            return builder.paddingRight;
        }

        public static int getIndicatorGap(Builder builder) {
            return builder.indicatorGap;
        }

        public static int getCurrColor(Builder builder) {
            return builder.currColor;
        }

        public Builder(Context context) {
            this.context = context;
            this.barHeight = DensityUtil.dpToPx(context, 24.0f);
            // colorType 1 selects defaultPalette through loadPalette's fallback branch. The
            // Builder has no setter for indicatorGap, so it stays 24 dp unless XML sets it.
            this.colorType = 1;
            this.thumbWidth = DensityUtil.dpToPx(context, 19.0f);
            this.viewHeight = DensityUtil.dpToPx(context, 28.0f);
            this.strokeWidth = DensityUtil.dpToPx(context, 1.0f);
            this.strokeColor = -1;
            this.paddingLeft = DensityUtil.dpToPx(context, 17.5f);
            this.paddingRight = DensityUtil.dpToPx(context, 17.5f);
            this.indicatorGap = DensityUtil.dpToPx(context, 24.0f);
            this.currColor = -1;
        }

        public Builder setBarHeight(int barHeight) {
            this.barHeight = barHeight;
            return this;
        }

        public Builder setColorType(int colorType) {
            this.colorType = colorType;
            return this;
        }

        public Builder setThumbWidth(int thumbWidth) {
            this.thumbWidth = thumbWidth;
            return this;
        }

        public Builder setViewHeight(int viewHeight) {
            this.viewHeight = viewHeight;
            return this;
        }

        public Builder setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public Builder setPaddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public Builder setCurrColor(int color) {
            this.currColor = color;
            return this;
        }

        public ColorBarBgView build() {
            ColorBarBgView v = new ColorBarBgView(this);
            return v;
        }
    }

    /**
     * Implemented by the owner to receive the touch events listed in onTouchEvent. onColorPreview
     * also passes this view, so one callback can serve several bars.
     */
    public interface ColorCallback {
        void onColorPreview(ColorBarBgView colorBarBgView, int color);

        void onColorSelected(int color);

        void onThumbMoved(float thumbCenterX, int color, int seekPos);

        void onTouchDown();
    }

    /**
     * applyBuilder already calls reset, so the palette is loaded and the drag flag cleared before
     * the view is first drawn.
     */
    public ColorBarBgView(Builder builder) {
        super(Builder.getContext(builder));
        this.barPaint = new Paint();
        this.strokePaint = new Paint();
        this.cellRect = new RectF();
        this.thumbRect = new RectF();
        this.currColor = -1;
        this.autoUpdateColor = true;
        this.thumbEnabled = true;
        this.seekPos = 0;
        applyBuilder(builder);
        reset();
    }
}
