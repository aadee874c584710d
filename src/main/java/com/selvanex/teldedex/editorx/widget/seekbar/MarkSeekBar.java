/*
 * Builds a labelled slider from an inflated layout: a TickSeekBar draws tick marks and labels
 * behind a platform SeekBar, and a square TextView above the bar follows the thumb during a drag.
 * Each style value comes from an XML attribute, or from the matching MarkStyle default when that
 * attribute is not set. readAttributes then calls initViews, which inflates the layout, adds the
 * tick view, sizes the top text, places the seek bar and installs the change listener, in that
 * order. Progress changes go to an optional MarkCallback, which also formats the floating label,
 * and onMeasure records the layout direction so the label offset can be mirrored.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import com.movisvideo.videomaker.videoeffect.pro.R;
import unnamed.AttrIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Most public style fields are read only once, by initViews. containerHeight, topTextHeight and
 * seekBarMarginStart are read again on every progress change, so changing those later shifts the
 * label math without resizing any view.
 */
public class MarkSeekBar extends LinearLayout {

    /**
     * Pixel height of the tick strip. Half of it pads each end of the seek bar, and the full value
     * is subtracted from the strip width to get the thumb's travel.
     */
    public int containerHeight;
    /**
     * Passed to the tick view as its tick count.
     */
    public int tickType;
    /**
     * Becomes the tick view's even tick radius; tickHeight below becomes its odd tick radius.
     */
    public int tickWidth;
    public int tickHeight;
    public int tickColor;
    /**
     * Becomes the tick view's text color, while markColor below becomes its background color.
     */
    public int secondaryTickColor;
    public int markColor;
    public int markTextSize;
    public int markTextPadding;
    /**
     * Labels handed to the tick view. When the attribute is absent, they fall back to the
     * speed_labels array.
     */
    private CharSequence[] markLabels;
    /**
     * Used as both the width and the height of the floating label, so half of it is the shift that
     * centers the label on the thumb.
     */
    private int topTextHeight;
    private int seekBarHeight;
    private int seekBarMarginStart;
    private int seekBarMarginEnd;
    public Drawable thumbDrawable;
    public Drawable progressDrawable;
    /**
     * Added to topTextHeight to give the height of the row that holds the floating label.
     */
    public int topTextSpacing;
    public int topTextSize;
    public int topTextColor;
    public int maxProgress;

    private LinearLayout topTextLayout;
    private FrameLayout markContainer;
    private TextView topText;
    private SeekBar seekBar;
    private TickSeekBar markLabelView;
    private MarkCallback callback;

    /**
     * Scratch values from the latest label placement in onProgressChanged. All of them are
     * rewritten on each progress change and printed to the log.
     */
    private int bgWidth, topTextWidth, seekBarWidth, progressBarPx, thumbPx, topTextTranslationX;

    /**
     * Set in onMeasure and false until the first measure pass, so progress changes before layout
     * use the left-to-right math.
     */
    private boolean rtl = false;

    /**
     * Pending task that hides the label after a drag ends. It is kept in a field so that the next
     * drag start can cancel it.
     */
    private Runnable hideTopText;

    /**
     * Default value for every style field, with sizes converted from dp or sp to pixels for the
     * given context. readAttributes uses these as fallbacks for attributes that are not set.
     */
    public static class MarkStyle {
        public Context context;
        public int containerHeight;
        public int tickType;
        public int tickWidth;
        public int tickHeight;
        public int tickColor;
        public int secondaryTickColor;
        public int markColor;
        public int markTextSize;
        public int markTextPadding;
        public CharSequence[] markLabels;
        public int topTextHeight;
        public int seekBarHeight;
        public int seekBarMarginStart;
        public int seekBarMarginEnd;
        public Drawable thumbDrawable;
        public Drawable progressDrawable;
        public int topTextSpacing;
        public int topTextSize;
        public int topTextColor;
        public int maxProgress;

        public MarkStyle(Context context) {
            this.context = context;

            this.containerHeight = DensityUtil.dpToPx(context, 28);

            this.tickType = 7;
            this.tickWidth = DensityUtil.dpToPx(context, 1);
            this.tickHeight = DensityUtil.dpToPx(context, 2);
            this.tickColor = Color.parseColor("#363636");
            this.secondaryTickColor = Color.parseColor("#e6e6e6");

            this.markColor = Color.parseColor("#212121");
            this.markTextSize = DensityUtil.spToPx(context, 10);
            this.markTextPadding = DensityUtil.dpToPx(context, 12);
            this.markLabels = context.getResources().getTextArray(R.array.speed_labels);

            this.topTextHeight = DensityUtil.dpToPx(context, 44);

            this.seekBarHeight = DensityUtil.dpToPx(context, 24);
            this.seekBarMarginStart = DensityUtil.dpToPx(context, 32);
            this.seekBarMarginEnd = DensityUtil.dpToPx(context, 32);
            this.thumbDrawable = context.getResources().getDrawable(EditorDrawableIds.msbMarkThumbLayer);
            this.progressDrawable = context.getResources().getDrawable(EditorDrawableIds.msbSeekBarLayer);

            this.topTextSpacing = DensityUtil.dpToPx(context, 32);
            // In pixels, as the layout's dimension is read.
            this.topTextSize = DensityUtil.spToPx(context, 18);
            this.topTextColor = Color.parseColor("#ff333333");

            // Default upper bound for the seek bar; setProgress ignores values above it.
            this.maxProgress = 100;
        }

        /**
         * Leaves every field at zero or null and loads no resources.
         */
        public MarkStyle() {
        }
    }

    /**
     * Receives each progress change and each drag start and end. formatLabel supplies the floating
     * label text for each progress value.
     */
    public interface MarkCallback {

        void onProgressChanged(int progress);

        void onTrackingStart();

        /**
         * Called when the label is hidden, 100 ms after the drag ends, not at release.
         */
        void onTrackingStop();

        String formatLabel(int progress);
    }

    public MarkSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Each value falls back to its MarkStyle default. When the attribute set is null, applyStyle
     * copies all the defaults instead.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        MarkStyle markStyle = new MarkStyle(context);
        if (attrs == null) {
            applyStyle(markStyle);
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.msbAttrs);
        containerHeight = a.getDimensionPixelSize(AttrIds.msbContainerHeight, markStyle.containerHeight);

        tickType = a.getInt(AttrIds.msbTickType, markStyle.tickType);
        tickWidth = a.getDimensionPixelSize(AttrIds.msbTickWidth, markStyle.tickWidth);
        tickHeight = a.getDimensionPixelSize(AttrIds.msbTickHeight, markStyle.tickHeight);
        tickColor = a.getColor(AttrIds.msbTickColor, markStyle.tickColor);
        secondaryTickColor = a.getColor(AttrIds.msbSecondaryTickColor, markStyle.secondaryTickColor);

        markColor = a.getColor(AttrIds.msbMarkColor, markStyle.markColor);
        markTextSize = a.getDimensionPixelSize(AttrIds.msbMarkTextSize, markStyle.markTextSize);
        markTextPadding = a.getDimensionPixelSize(AttrIds.msbMarkTextPadding, markStyle.markTextPadding);
        // getTextArray gives null when the attribute is missing, which triggers the fallback on
        // the next line.
        markLabels = a.getTextArray(AttrIds.msbMarkLabels);
        if (null == markLabels) markLabels = markStyle.markLabels;

        topTextHeight = a.getDimensionPixelSize(AttrIds.msbTopTextHeight, markStyle.topTextHeight);

        seekBarHeight = a.getDimensionPixelSize(AttrIds.msbSeekBarHeight, markStyle.seekBarHeight);
        seekBarMarginStart = a.getDimensionPixelSize(AttrIds.msbSeekBarMarginStart, markStyle.seekBarMarginStart);
        seekBarMarginEnd = a.getDimensionPixelSize(AttrIds.msbSeekBarMarginEnd, markStyle.seekBarMarginEnd);
        // hasValue is checked so that an unset drawable attribute keeps the default drawable
        // instead of becoming null.
        thumbDrawable = a.hasValue(AttrIds.msbThumbDrawable) ? a.getDrawable(AttrIds.msbThumbDrawable) : markStyle.thumbDrawable;
        progressDrawable = a.hasValue(AttrIds.msbProgressDrawable) ? a.getDrawable(AttrIds.msbProgressDrawable) : markStyle.progressDrawable;

        topTextSpacing = a.getDimensionPixelSize(AttrIds.msbTopTextSpacing, markStyle.topTextSpacing);
        topTextSize = a.getDimensionPixelSize(AttrIds.msbTopTextSize, markStyle.topTextSize);
        topTextColor = a.getColor(AttrIds.msbTopTextColor, markStyle.topTextColor);

        maxProgress = a.getInt(AttrIds.msbMaxProgress, markStyle.maxProgress);
        // Recycled only after every value has been copied into fields, because the TypedArray must
        // not be read after recycle.
        a.recycle();
        initViews();
    }

    private void applyStyle(MarkStyle markStyle) {
        this.containerHeight = markStyle.containerHeight;

        this.tickType = markStyle.tickType;
        this.tickWidth = markStyle.tickWidth;
        this.tickHeight = markStyle.tickHeight;
        this.tickColor = markStyle.tickColor;
        this.secondaryTickColor = markStyle.secondaryTickColor;

        this.markColor = markStyle.markColor;
        this.markTextSize = markStyle.markTextSize;
        this.markTextPadding = markStyle.markTextPadding;
        this.markLabels = markStyle.markLabels;

        this.topTextHeight = markStyle.topTextHeight;

        this.seekBarHeight = markStyle.seekBarHeight;
        this.seekBarMarginStart = markStyle.seekBarMarginStart;
        this.seekBarMarginEnd = markStyle.seekBarMarginEnd;
        this.thumbDrawable = markStyle.thumbDrawable;
        this.progressDrawable = markStyle.progressDrawable;

        this.topTextSpacing = markStyle.topTextSpacing;
        this.topTextSize = markStyle.topTextSize;
        this.topTextColor = markStyle.topTextColor;

        this.maxProgress = markStyle.maxProgress;
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // root is this view itself.
        View root = inflater.inflate(LayoutIds2.msbSeekBarLayout, this, true);

        topTextLayout = root.findViewById(ViewIds.markTopLayoutId);
        markContainer = root.findViewById(ViewIds.markViewContinerId);
        seekBar = root.findViewById(ViewIds.normalSeekBar);
        topText = root.findViewById(ViewIds.markTopTextId);

        setupMarkLabelView();
        setupTopText();
        updateSeekBar();
        setupListeners();
    }

    /**
     * Pads both ends by half the strip height, which makes the thumb's travel match the
     * seekBarWidth computed in onProgressChanged.
     */
    private void updateSeekBar() {
        seekBar.setThumb(thumbDrawable);
        seekBar.setProgressDrawable(progressDrawable);
        seekBar.setMax(maxProgress);
        seekBar.setPadding(containerHeight / 2, 0, containerHeight / 2, 0);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) seekBar.getLayoutParams();
        // Centers the bar vertically in the strip: a 28 px strip with a 24 px bar gives a 2 px top
        // margin.
        lp.topMargin = (containerHeight - seekBarHeight) / 2;
        lp.leftMargin = seekBarMarginStart;
        lp.rightMargin = seekBarMarginEnd;
        lp.height = seekBarHeight;
        seekBar.setLayoutParams(lp);
    }

    private void setupListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (null != callback) {
                    callback.onProgressChanged(progress);
                    topText.setText(callback.formatLabel(progress));
                } else {
                    topText.setText(String.valueOf(progress));
                }
                //计算topText需要移动的距离
                bgWidth = markLabelView.getMeasuredWidth();

                // The thumb travels the tick view's width minus half the strip height at each end.
                // For example, a 300 px tick view with a 28 px strip leaves 272 px.
                seekBarWidth = bgWidth - containerHeight;

                // The label is square, sized topTextHeight by setupTopText, so its width equals
                // that height.
                topTextWidth = topTextHeight;
                // In right-to-left layouts the offset runs leftward, so each term flips sign and
                // the start margin, now on the right, is subtracted.
                if (rtl) {
                    progressBarPx = -(int) ((double) seekBarWidth * progress / seekBar.getMax());
                    thumbPx = progressBarPx - containerHeight / 2;
                    topTextTranslationX = thumbPx + (topTextWidth / 2) - seekBarMarginStart;
                } else {
                    // Example: progress 50 of 100 on 272 px gives 136 px. Adding 14 px of padding
                    // puts the thumb center at 150. Subtracting half of a 44 px label and adding a
                    // 32 px start margin moves the label by 160 px.
                    progressBarPx = (int) ((double) seekBarWidth * progress / seekBar.getMax());
                    thumbPx = progressBarPx + containerHeight / 2;
                    topTextTranslationX = thumbPx - (topTextWidth / 2) + seekBarMarginStart;
                }
                AppLog.log("Sam : bgWidth = " + bgWidth + " , seekBarWidth = " + seekBarWidth + " , topTextWidth = " + topTextWidth + " , progressBarPx = " + progressBarPx + " , thumbPx = " + thumbPx + " , topTextTranslationX = " + topTextTranslationX + " , progress = " + progress);
                topText.setTranslationX(topTextTranslationX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels a hide still pending from the previous drag, so grabbing the thumb again
                // quickly keeps the label visible.
                topText.removeCallbacks(hideTopText);
                topText.setVisibility(VISIBLE);
                if (null != callback) {
                    callback.onTrackingStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A new Runnable is stored on each release so that the next onStartTrackingTouch
                // can cancel this exact one.
                hideTopText = new Runnable() {
                    @Override
                    public void run() {
                        topText.setVisibility(INVISIBLE);
                        if (null != callback) {
                            callback.onTrackingStop();
                        }
                    }
                };
                // The label stays up for 100 ms after release; onTrackingStop is reported together
                // with the hide.
                topText.postDelayed(hideTopText, 100);
            }
        });
    }

    private void setupMarkLabelView() {
        // Maps the style onto the tick view: the strip height is containerHeight, tickWidth and
        // tickHeight give the even and odd tick radii, secondaryTickColor the text color and
        // markColor the background.
        markLabelView = TickSeekBar.with(getContext())
                .setBarHeight(containerHeight)
                .setTickCount(tickType)
                .setEvenTickRadius(tickWidth)
                .setOddTickRadius(tickHeight)
                .setTickColor(tickColor)
                .setTextColor(secondaryTickColor)
                .setBgColor(markColor)
                .setTextSize(markTextSize)
                .setTextMargin(markTextPadding)
                .setLabels(markLabels)
                .build();
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fp.gravity = Gravity.CENTER_HORIZONTAL;
        // Uses the same start and end margins as the seek bar, so tick positions line up with the
        // thumb's travel.
        fp.leftMargin = seekBarMarginStart;
        fp.rightMargin = seekBarMarginEnd;
        // Index 0 puts the tick view first among the container's children, so it draws beneath any
        // siblings added later.
        markContainer.addView(markLabelView, 0, fp);
    }

    private void setupTopText() {
        LinearLayout.LayoutParams lp1 = (LayoutParams) topTextLayout.getLayoutParams();
        // The row is the label height plus topTextSpacing.
        lp1.height = topTextHeight + topTextSpacing;
        topTextLayout.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp2 = (LayoutParams) topText.getLayoutParams();
        lp2.height = topTextHeight;
        lp2.width = topTextHeight;
        lp2.gravity = Gravity.TOP;
        topText.setLayoutParams(lp2);
        // COMPLEX_UNIT_PX is used because topTextSize already holds pixels.
        topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, topTextSize);
        topText.setTextColor(topTextColor);
    }

    public void setCallback(MarkCallback callback) {
        this.callback = callback;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are ignored, not clamped. An accepted value that differs from the
        // current one fires onProgressChanged and so reaches the callback.
        if (null != seekBar && progress >= 0 && progress <= maxProgress) {
            seekBar.setProgress(progress);
        }
    }

    public int getProgress() {
        if (null != seekBar) {
            return seekBar.getProgress();
        }
        // 0 is returned while no seek bar has been inflated.
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read on every measure pass, so the mirrored math follows direction changes from the next
        // pass on.
        int layoutDir = getLayoutDirection();
        rtl = (View.LAYOUT_DIRECTION_RTL == layoutDir);
    }

}
