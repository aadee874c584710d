/*
 * Builds a colour picker bar from an inflated layout and pushes touch feedback out to a listener.
 * Sizes come from XML attributes or, when none are given, from ColorBarDefaults. initViews then
 * sizes the bar container, puts a circular shadow view first in the shadow container and adds a
 * ColorBarBgView to the bar container. The bar view's callbacks drive the shadow: a touch down
 * shows it, each move shifts and recolours it, and a selection hides it 100 ms later. Each of
 * these is forwarded to the optional ColorChangeCallback. onMeasure fixes the height from the same
 * size fields.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import unnamed.AttrIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ColorSeekBar
        extends LinearLayout {
    /**
     * Fixed 8 dp pad, in pixels, around the shadow. It enters the measured height twice, the
     * shadow view's side and the shadow's translation offset.
     */
    private final int shadowPadding;
    private int startPadding;
    private int colorType;
    private int thumbInset;
    private int barHeight;
    private int strokeWidth;
    private int borderColor;
    private int thumbSize;
    private int topMargin;
    private int sideMargin;
    private int bottomMargin;
    private int shadowColor;
    private LinearLayout shadowContainer;
    private FrameLayout barContainer;
    private ColorChangeCallback callback;
    private ColorBarBgView colorBarBg;
    private CircleShadowView thumbShadow;

    public ColorSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Must be set before readAttributes, because initViews, reached from there, sizes the
        // shadow view with it.
        shadowPadding = DensityUtil.dpToPx(getContext(), 8.0F);
        readAttributes(context, attributeSet);
    }

    /**
     * Static hook that the anonymous bar callback calls on every thumb move to reach the private
     * updateThumbShadow.
     */
    public static void moveThumbShadow(ColorSeekBar bar, float x, int color) {
        bar.updateThumbShadow(x, color);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = getMeasuredWidth();
        // Replaces the measured height with a sum of fields and ignores bottomMargin. If dpToPx
        // gives 2 px per dp, the defaults give 56 + 64 + 88 + 2 × 16 = 240 px.
        int height = barHeight + topMargin + thumbSize + shadowPadding * 2;
        setMeasuredDimension(width, height);
    }

    /**
     * May stay null, and each dispatch below checks for that, so events are simply dropped without
     * a listener.
     */
    public void setCallback(ColorChangeCallback callback) {
        this.callback = callback;
    }

    private void readAttributes(Context context, AttributeSet attr) {
        // Clears the will-not-draw flag that a ViewGroup sets by default, so draw passes run this
        // layout's own onDraw.
        setWillNotDraw(false);
        ColorBarDefaults defaults = new ColorBarDefaults(context);

        // Without an attribute set, every field comes from the defaults and the views are still
        // built.
        if (attr == null) {
            applyDefaults(defaults);
            return;
        }

        // Each attribute falls back to the ColorBarDefaults getter named beside it, in the same
        // pairing as applyDefaults.
        TypedArray ta = context.obtainStyledAttributes(attr, AttrIds.csbAttrs);
        startPadding = ta.getDimensionPixelSize(
                AttrIds.csbStartPadding,
                ColorBarDefaults.getStartMargin(defaults));
        colorType = ta.getInt(
                AttrIds.csbColorType,
                ColorBarDefaults.getTopPadding(defaults));
        thumbInset = ta.getDimensionPixelSize(
                AttrIds.csbThumbInset,
                ColorBarDefaults.getThumbSizeSmall(defaults));
        barHeight = ta.getDimensionPixelSize(
                AttrIds.csbBarHeight,
                ColorBarDefaults.getThumbSize(defaults));
        strokeWidth = ta.getDimensionPixelSize(
                AttrIds.csbStrokeWidth,
                ColorBarDefaults.getStrokeSize(defaults));
        borderColor = ta.getColor(
                AttrIds.csbBorderColor,
                ColorBarDefaults.getStrokeColor(defaults));
        thumbSize = ta.getDimensionPixelSize(
                AttrIds.csbThumbSize,
                ColorBarDefaults.getBarWidth(defaults));
        topMargin = ta.getDimensionPixelSize(
                AttrIds.csbTopMargin,
                ColorBarDefaults.getBarHeight(defaults));
        sideMargin = ta.getDimensionPixelSize(
                AttrIds.csbSideMargin,
                ColorBarDefaults.getSidePadding(defaults));
        bottomMargin = ta.getDimensionPixelSize(
                AttrIds.csbBottomMargin,
                ColorBarDefaults.getBottomPadding(defaults));
        shadowColor = ta.getColor(
                AttrIds.csbShadowColor,
                ColorBarDefaults.getShadowColor(defaults));

        // Runs only after every field is assigned, because the inflated and built views read those
        // fields.
        initViews();
    }

    /**
     * Must assign the same fields as the attribute path, since initViews reads all of them.
     */
    private void applyDefaults(ColorBarDefaults defaults) {
        startPadding = ColorBarDefaults.getStartMargin(defaults);
        colorType = ColorBarDefaults.getTopPadding(defaults);
        barHeight = ColorBarDefaults.getThumbSize(defaults);
        thumbInset = ColorBarDefaults.getThumbSizeSmall(defaults);
        strokeWidth = ColorBarDefaults.getStrokeSize(defaults);
        borderColor = ColorBarDefaults.getStrokeColor(defaults);
        thumbSize = ColorBarDefaults.getBarWidth(defaults);
        topMargin = ColorBarDefaults.getBarHeight(defaults);
        sideMargin = ColorBarDefaults.getSidePadding(defaults);
        bottomMargin = ColorBarDefaults.getBottomPadding(defaults);
        shadowColor = ColorBarDefaults.getShadowColor(defaults);
        initViews();
    }

    /**
     * attachToRoot is true, so the inflated children join this layout. The order is needed: the
     * bar's touch callback uses thumbShadow, which is created before the bar is added.
     */
    private void initViews() {
        View root = LayoutInflater.from(this.getContext())
                .inflate(LayoutIds2.csbSeekBarLayout, this, true);
        shadowContainer = (LinearLayout) root.findViewById(ViewIds.csbRootLayoutId);
        barContainer = (FrameLayout) root.findViewById(ViewIds.csbBgContiner);
        layoutColorBar();
        addThumbShadow();
        addColorBar();
    }

    private void layoutColorBar() {
        // The cast is to LinearLayout.LayoutParams, so the inflated container must sit in a
        // LinearLayout parent or a ClassCastException follows.
        LayoutParams lp = (LayoutParams) barContainer.getLayoutParams();
        lp.height = barHeight;
        lp.topMargin = topMargin;
        barContainer.setLayoutParams(lp);
    }

    private void addThumbShadow() {
        thumbShadow = CircleShadowView.builder(getContext())
                .setBgColor(shadowColor)
                .setDiameter(thumbSize)
                .build();
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Square side of thumbSize plus shadowPadding, e.g. 88 + 16 = 104 px. Index 0 puts it
        // ahead of the container's other children.
        int dim = thumbSize + shadowPadding;
        lp.height = lp.width = dim;
        shadowContainer.addView(thumbShadow, 0, lp);
        // Stays hidden until the bar reports a touch down.
        thumbShadow.setVisibility(View.INVISIBLE);
    }

    private void addColorBar() {
        // Field values are passed through unchanged. For example startPadding goes to setBarHeight
        // and shadowColor becomes the bar's starting colour.
        colorBarBg = ColorBarBgView.builder(getContext())
                .setBarHeight(startPadding)
                .setColorType(colorType)
                .setThumbWidth(thumbInset)
                .setViewHeight(barHeight)
                .setStrokeWidth(strokeWidth)
                .setStrokeColor(borderColor)
                .setPaddingLeft(sideMargin)
                .setPaddingRight(bottomMargin)
                .setCurrColor(shadowColor)
                .build();

        colorBarBg.setCallback(new ColorBarBgView.ColorCallback() {
            @Override
            public void onTouchDown() {
                thumbShadow.setVisibility(View.VISIBLE);
                if (callback != null) callback.onPressed();
            }

            @Override
            public void onThumbMoved(float x, int c, int percent) {
                // The shadow gets the position and colour. Only the external callback gets the
                // percent.
                moveThumbShadow(ColorSeekBar.this, x, c);
                if (callback != null) callback.onColorChanged(c, percent);
            }

            @Override
            public void onColorSelected(final int color) {
                // Keep the shadow shown briefly after the finger lifts
                colorBarBg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        thumbShadow.setVisibility(View.INVISIBLE);
                        if (callback != null) callback.onReleased(color);
                    }
                }, 100);
            }

            @Override
            public void onColorPreview(ColorBarBgView v, int c) {
            }
        });

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Centres the bar vertically inside the container, whose height was set to barHeight in
        // layoutColorBar.
        lp.gravity = Gravity.CENTER_VERTICAL;
        barContainer.addView(colorBarBg, lp);
    }

    private void updateThumbShadow(float x, int color) {
        // thumbSize / 2 is integer division. With x = 200, thumbSize 88 and shadowPadding 16, left
        // = 200 − 44 − 16 = 140, a translation from the shadow's laid-out position.
        float left = x - thumbSize / 2 - shadowPadding;
        thumbShadow.setTranslationX(left);
        thumbShadow.setBgColor(color);
    }

    public void setColorType(int type) {
        // The field is kept in step even though the bar view was already built with the old value.
        colorType = type;
        if (colorBarBg != null) colorBarBg.setColorType(type);
    }

    public void setDefaulColor(int color) {
        // Only forwarded. No field keeps this colour, so it is lost if the bar view is null.
        if (colorBarBg != null) colorBarBg.setCurrColor(color);
    }

    /**
     * Default sizes in pixels for one Context, computed once in the constructor and read through
     * the static getters.
     */
    public static class ColorBarDefaults {
        private final int startMargin;
        private final int topPadding;
        private final int thumbSizeSmall;
        private final int thumbSize;
        private final int strokeSize;
        private final int strokeColor;
        private final int barWidth;
        private final int barHeight;
        private final int sidePadding;
        private final int bottomPadding;
        private final int shadowColor;

        public ColorBarDefaults(Context ctx) {
            startMargin = DensityUtil.dpToPx(ctx, 24.0F);
            // Zero here is also the default colorType, because readAttributes and applyDefaults
            // read it through getTopPadding.
            topPadding = 0;
            thumbSizeSmall = DensityUtil.dpToPx(ctx, 19.0F);
            thumbSize = DensityUtil.dpToPx(ctx, 28.0F);
            strokeSize = DensityUtil.dpToPx(ctx, 1.0F);
            strokeColor = -1;
            barWidth = DensityUtil.dpToPx(ctx, 44.0F);
            barHeight = DensityUtil.dpToPx(ctx, 32.0F);
            sidePadding = DensityUtil.dpToPx(ctx, 22.0F);
            bottomPadding = DensityUtil.dpToPx(ctx, 22.0F);
            shadowColor = -1;
        }

        public static int getStartMargin(ColorBarDefaults d) {
            return d.startMargin;
        }

        public static int getTopPadding(ColorBarDefaults d) {
            return d.topPadding;
        }

        public static int getThumbSizeSmall(ColorBarDefaults d) {
            return d.thumbSizeSmall;
        }

        public static int getThumbSize(ColorBarDefaults d) {
            return d.thumbSize;
        }

        public static int getStrokeSize(ColorBarDefaults d) {
            return d.strokeSize;
        }

        public static int getStrokeColor(ColorBarDefaults d) {
            return d.strokeColor;
        }

        public static int getBarWidth(ColorBarDefaults d) {
            return d.barWidth;
        }

        public static int getBarHeight(ColorBarDefaults d) {
            return d.barHeight;
        }

        public static int getSidePadding(ColorBarDefaults d) {
            return d.sidePadding;
        }

        public static int getBottomPadding(ColorBarDefaults d) {
            return d.bottomPadding;
        }

        public static int getShadowColor(ColorBarDefaults d) {
            return d.shadowColor;
        }
    }

    /**
     * onPressed fires on touch down, onColorChanged on each thumb move with a percent, and
     * onReleased 100 ms after a selection.
     */
    public interface ColorChangeCallback {
        void onPressed();

        void onReleased(int color);

        void onColorChanged(int color, int percent);
    }
}
