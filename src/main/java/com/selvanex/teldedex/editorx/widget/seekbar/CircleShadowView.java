/*
 * Draws a circular badge: a shadow drawable stretched over the whole square view, a filled circle
 * inset from each edge by shadowPadding, an optional stroke ring on the circle's edge, and
 * optional text centred in the circle. The view is always measured as a square of diameter plus
 * twice shadowPadding, whatever the parent asks for, and getBigDiam returns that same side length
 * so other views can position it. Settings come from a Builder, either directly or as the
 * fallbacks for XML attributes. Both constructors must load the background drawable, because
 * drawing uses it without a null check.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import unnamed.AttrIds;
import unnamed.EditorDrawableIds;
import unnamed.FontIds;
import androidx.core.content.res.ResourcesCompat;

public class CircleShadowView extends View {
    private int bgColor;
    private Drawable background;
    private Paint fillPaint = new Paint();
    private Paint strokePaint = new Paint();
    private int strokeColor;
    private int strokeWidth;
    /**
     * Margin on every side between the view edge and the circle, which leaves room for the shadow
     * drawable. getContext() is usable here because field initializers run after View's
     * constructor has stored the context. Assigning this public field later does not request a new
     * layout.
     */
    public int shadowPadding = DensityUtil.dpToPx(getContext(), 8.0f);
    private RectF rect = new RectF();
    private Rect bounds = new Rect();
    private String text;
    private int textColor;
    private int textSize;
    /**
     * Circle diameter in pixels; every size and position below is derived from it plus
     * shadowPadding.
     */
    private int diameter;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public CircleShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attributes, each XML value overrides the matching Builder default.
        readAttributes(context, attrs);
    }

    public CircleShadowView(Builder builder) {
        super(Builder.getContext(builder));
        applyBuilder(builder);
        // The background must be loaded before the first onDraw, because drawBackground
        // dereferences it directly.
        loadBackground();
    }

    /**
     * When attrs is null, the view takes all Builder defaults. Otherwise each styled attribute
     * falls back to the Builder default, except text, which has no fallback and stays null unless
     * the XML sets it. The TypedArray is recycled before the drawable load, as TypedArray
     * requires.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        Builder builder = builder(context);
        if (attrs == null) {
            applyBuilder(builder);
            loadBackground();
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.csvAttrs);
        this.bgColor = a.getColor(AttrIds.csvBgColor, Builder.getBgColor(builder));
        this.strokeColor = a.getColor(AttrIds.csvStrokeColor, Builder.getStrokeColor(builder));
        this.strokeWidth = a.getDimensionPixelSize(AttrIds.csvStrokeWidth, Builder.getStrokeWidth(builder));
        this.diameter = a.getDimensionPixelSize(AttrIds.csvDiameter, Builder.getDiameter(builder));
        this.textSize = a.getDimensionPixelSize(AttrIds.csvTextSize, Builder.getTextSize(builder));
        this.textColor = a.getColor(AttrIds.csvTextColor, Builder.getTextColor(builder));
        this.text = a.getString(AttrIds.csvText);
        a.recycle();
        loadBackground();
    }

    private void applyBuilder(Builder builder) {
        this.bgColor = Builder.getBgColor(builder);
        this.strokeColor = Builder.getStrokeColor(builder);
        this.strokeWidth = Builder.getStrokeWidth(builder);
        this.bgColor = Builder.getBgColor(builder);
        this.diameter = Builder.getDiameter(builder);
        this.textSize = Builder.getTextSize(builder);
        this.textColor = Builder.getTextColor(builder);
        this.text = Builder.getText(builder);
    }

    /**
     * Full side of the view, for example 88 + 2 * 16 = 120 px. ColorBarBgView uses this to centre
     * the badge above its thumb.
     */
    public int getBigDiam() {
        return this.diameter + (this.shadowPadding * 2);
    }

    private void loadBackground() {
        this.background = getResources().getDrawable(EditorDrawableIds.csbTopCircleShadowBg);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(this.bgColor);
        // The centre is offset by the padding. With diameter 88 and padding 16, the circle is
        // centred at (60, 60) with radius 44, inside a 120 px square.
        canvas.drawCircle(this.shadowPadding + (this.diameter / 2), this.shadowPadding + (this.diameter / 2), this.diameter / 2, this.fillPaint);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(this.strokeColor);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        // The stroke paint is configured on every draw, but a zero width skips the ring entirely.
        if (this.strokeWidth > 0) {
            drawStroke(canvas);
        }
        // isEmpty treats both null and "" as no text, so text left null by the Builder or XML is
        // simply not drawn.
        if (!TextUtils.isEmpty(this.text)) {
            this.fillPaint.setTextSize(this.textSize);
            this.fillPaint.setColor(this.textColor);
            this.fillPaint.setTextAlign(Paint.Align.CENTER);
            this.fillPaint.setTypeface(ResourcesCompat.getFont(getContext(), FontIds.fontRegular));
            // The baseline is moved down from the centre by half the font box height minus its
            // descent. For example, top -40 and bottom 10 give 50 / 2 - 10 = 15, so the glyph box
            // straddles the centre.
            canvas.drawText(this.text, (this.diameter / 2) + this.shadowPadding, (this.diameter / 2) + this.shadowPadding + (((this.fillPaint.getFontMetricsInt().bottom - this.fillPaint.getFontMetricsInt().top) / 2) - this.fillPaint.getFontMetricsInt().bottom), this.fillPaint);
        }
    }

    private void drawStroke(Canvas canvas) {
        this.rect.left = this.shadowPadding;
        this.rect.right = this.diameter + this.shadowPadding;
        this.rect.top = this.shadowPadding;
        this.rect.bottom = this.diameter + this.shadowPadding;
        // Both corner radii equal the full diameter on a square rect. Canvas limits radii to half
        // the side, so this strokes a circle centred on the fill's edge, and half the stroke width
        // lies outside the fill.
        canvas.drawRoundRect(this.rect, this.diameter, this.diameter, this.strokePaint);
    }

    private void drawBackground(Canvas canvas) {
        this.bounds.left = 0;
        this.bounds.right = this.diameter + (this.shadowPadding * 2);
        this.bounds.top = 0;
        this.bounds.bottom = this.diameter + (this.shadowPadding * 2);
        // The drawable covers the whole view, padding included, so its shadow art shows around the
        // circle.
        this.background.setBounds(this.bounds);
        this.background.draw(canvas);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both measure specs are ignored after super.onMeasure; the view is always a getBigDiam()
        // square.
        setMeasuredDimension(this.diameter + (this.shadowPadding * 2), this.diameter + (this.shadowPadding * 2));
    }

    /**
     * Only invalidate is needed here, because neither colour nor text affects the measured size.
     */
    public void setBgColor(int v) {
        this.bgColor = v;
        invalidate();
    }

    public void setText(String v) {
        this.text = v;
        invalidate();
    }

    public static class Builder {
        private Context context;
        private int bgColor;
        private int strokeColor;
        private int strokeWidth;
        private int diameter;
        private int textSize;
        private int textColor;
        private String text;

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getBgColor(Builder builder) {
            return builder.bgColor;
        }

        public static int getStrokeColor(Builder builder) {
            return builder.strokeColor;
        }

        public static int getStrokeWidth(Builder builder) {
            return builder.strokeWidth;
        }

        public static int getDiameter(Builder builder) {
            return builder.diameter;
        }

        public static int getTextSize(Builder builder) {
            return builder.textSize;
        }

        public static int getTextColor(Builder builder) {
            return builder.textColor;
        }

        public static String getText(Builder builder) {
            return builder.text;
        }

        public Builder(Context context) {
            this.context = context;
            // Defaults are in pixels converted from dp or sp; text stays null. The Builder has no
            // setters for stroke colour or width, so a Builder-made view always draws the default
            // 3 dp ring.
            this.bgColor = -65538;
            this.strokeColor = -1;
            this.strokeWidth = DensityUtil.dpToPx(context, 3.0f);
            this.diameter = DensityUtil.dpToPx(context, 44.0f);
            this.textSize = DensityUtil.spToPx(context, 18.0f);
            this.textColor = -13421773;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setDiameter(int diameter) {
            this.diameter = diameter;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * The constructor copies every Builder value and loads the background.
         */
        public CircleShadowView build() {
            CircleShadowView v = new CircleShadowView(this);
            return v;
        }
    }
}
