/*
 * Wraps a platform SeekBar with a BubbleSeekBar track drawn behind it and a CircleShadowView tip
 * that floats above the thumb showing the value. Each style value comes from an XML attribute,
 * with a PopStyle default used when that attribute is not set. initViews inflates the layout, then
 * builds the tip view, the bubble track and the seek bar listener. Each progress change goes to an
 * optional PopCallback, which also formats the tip text, and refreshTipPosition shifts the tip to
 * follow the thumb, mirrored when onMeasure found a right-to-left layout. The tip shows during a
 * drag and hides 100 ms after it, unless a new drag has begun.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import unnamed.AttrIds;
import unnamed.UiUtils;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PopSeekBar extends FrameLayout {
    private int bgColor;
    /**
     * Pixel height of the bubble track. It is also the end padding subtracted from the track width
     * to get the thumb's travel.
     */
    private int tipSize;
    private int tipColor;
    /**
     * Thumb size of the bubble track. Half of its difference from tipSize insets the track at each
     * end.
     */
    private int tipInset;
    private int seekBarMarginStart;
    private int seekBarMarginEnd;
    private int tipBottomMargin;
    /**
     * Passed to the tip view as its diameter.
     */
    private int tipShadowRadius;
    private int tipTextSize;
    private int tipTextColor;
    private int tipShadowColor;
    private int maxProgress;
    private Drawable thumbDrawable;
    private Drawable progressDrawable;

    private LinearLayout tipContainer;
    private FrameLayout tipLayer;
    private BubbleSeekBar tipBubble;
    private CircleShadowView tipView;
    private SeekBar seekBar;
    private PopCallback callback;
    /**
     * Scratch values that each refreshTipPosition call rewrites.
     */
    private int tipMeasuredWidth, rawOffset, tipCenterX, progressWidth, tipTranslationX, tipBigDiameter;
    private int labelColor;
    /**
     * Whether the latest progress change came from a touch; onTrackingStop reports it again.
     */
    private boolean fromUser;
    /**
     * True from drag start to drag end. The delayed hide checks it, so a drag that starts within
     * 100 ms keeps the tip visible.
     */
    private boolean tracking;

    /**
     * Receives progress and drag events together with the current progress. formatLabel supplies
     * the tip text.
     */
    public interface PopCallback {

        void onProgressChanged(int progress, boolean fromUser);

        void onTrackingStart(int progress);

        void onTrackingStop(int progress, boolean fromUser);

        String formatLabel(int progress);

        void onTipReset();
    }

    private boolean rtl = false;

    /**
     * Fallback values for readAttributes, with sizes converted from dp to pixels for the given
     * context. The fields are private and are read only by the enclosing class.
     */
    public static class PopStyle {
        private Context context;
        private int bgColor;
        private int tipSize;
        private int tipColor;
        private int tipInset;
        private int seekBarMarginStart;
        private int seekBarMarginEnd;
        private int tipBottomMargin;
        private int tipShadowRadius;
        private int tipTextSize;
        private int tipTextColor;
        private int tipShadowColor;
        private int maxProgress;
        private Drawable thumbDrawable;
        private Drawable progressDrawable;
        private int labelColor;

        public PopStyle(Context context) {
            this.context = context;

            this.bgColor = Color.WHITE;
            this.tipSize = DensityUtil.dpToPx(context, 28);
            this.tipColor = UiUtils.colorAccent;
            this.tipInset = DensityUtil.dpToPx(context, 24);

            this.seekBarMarginStart = DensityUtil.dpToPx(context, 14);
            this.seekBarMarginEnd = DensityUtil.dpToPx(context, 14);
            this.tipBottomMargin = DensityUtil.dpToPx(context, 32);
            this.tipShadowRadius = DensityUtil.dpToPx(context, 44);
            this.tipTextSize = 18;
            this.tipTextColor = 0xff333333;
            this.tipShadowColor = 0xffe6e6e6;
            this.thumbDrawable = context.getDrawable(EditorDrawableIds.psbSelectorSeekBarThumb);
            this.progressDrawable = context.getDrawable(EditorDrawableIds.psbProgressDrawable);
            this.maxProgress = 100;
            this.labelColor = Color.LTGRAY;
        }

        /**
         * Leaves every field at zero or null and loads no drawables.
         */
        public PopStyle() {
        }
    }

    /**
     * Used only when the attribute set is null, in place of reading attributes.
     */
    private void applyStyle(PopStyle popStyle) {
        this.bgColor = popStyle.bgColor;
        this.tipSize = popStyle.tipSize;
        this.tipColor = popStyle.tipColor;
        this.tipInset = popStyle.tipInset;

        this.seekBarMarginStart = popStyle.seekBarMarginStart;
        this.seekBarMarginEnd = popStyle.seekBarMarginEnd;
        this.tipBottomMargin = popStyle.tipBottomMargin;
        this.tipShadowRadius = popStyle.tipShadowRadius;
        this.tipTextSize = popStyle.tipTextSize;
        this.tipTextColor = popStyle.tipTextColor;
        this.thumbDrawable = popStyle.thumbDrawable;
        this.progressDrawable = popStyle.progressDrawable;
        this.labelColor = popStyle.labelColor;
    }

    public PopSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        PopStyle popStyle = new PopStyle(context);
        if (attrs == null) {
            applyStyle(popStyle);
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.psbAttrs);

        bgColor = a.getColor(AttrIds.psbBgColor, popStyle.bgColor);
        tipSize = a.getDimensionPixelSize(AttrIds.psbTipSize, popStyle.tipSize);
        tipColor = a.getColor(AttrIds.psbTipColor, popStyle.tipColor);
        tipInset = a.getDimensionPixelSize(AttrIds.psbTipInset, popStyle.tipInset);

        seekBarMarginStart = a.getDimensionPixelSize(AttrIds.psbSeekBarMarginStart, popStyle.seekBarMarginStart);
        seekBarMarginEnd = a.getDimensionPixelSize(AttrIds.psbSeekBarMarginEnd, popStyle.seekBarMarginEnd);
        tipBottomMargin = a.getDimensionPixelSize(AttrIds.psbTipBottomMargin, popStyle.tipBottomMargin);
        tipShadowRadius = a.getDimensionPixelSize(AttrIds.psbTipShadowRadius, popStyle.tipShadowRadius);
        tipTextSize = a.getDimensionPixelSize(AttrIds.psbTipTextSize, popStyle.tipTextSize);
        tipTextColor = a.getColor(AttrIds.psbTipTextColor, popStyle.tipTextColor);
        tipShadowColor = a.getColor(AttrIds.psbTipShadowColor, popStyle.tipShadowColor);

        // hasValue is checked so that an unset drawable attribute keeps the default drawable
        // instead of becoming null.
        thumbDrawable = a.hasValue(AttrIds.psbThumbDrawable) ? a.getDrawable(AttrIds.psbThumbDrawable) : popStyle.thumbDrawable;
        progressDrawable = a.hasValue(AttrIds.psbProgressDrawable) ? a.getDrawable(AttrIds.psbProgressDrawable) : popStyle.progressDrawable;

        maxProgress = a.getInt(AttrIds.psbMaxProgress, popStyle.maxProgress);
        labelColor = a.getInt(AttrIds.psbLabelColor, popStyle.labelColor);
        // Recycled only after every value has been copied out, because the TypedArray must not be
        // read after recycle.
        a.recycle();
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated views become children of this FrameLayout.
        View root = inflater.inflate(LayoutIds2.psbSeekBarLayout, this, true);
        tipContainer = root.findViewById(ViewIds.layoutRoot);
        tipLayer = root.findViewById(ViewIds.psbBgContainer);
        seekBar = root.findViewById(ViewIds.psbSeekBar);

        // The tip view and the bubble track are both built before setupSeekBar installs the
        // listener, because refreshTipPosition reads both.
        setupTipView();
        setupTip();
        setupSeekBar();
    }

    private void setupSeekBar() {
        seekBar.setThumb(thumbDrawable);
        seekBar.setProgressDrawable(progressDrawable);
        // setMax runs before the listener is set, so setup itself sends no progress events to the
        // callback.
        seekBar.setMax(maxProgress);
        // Selected exactly when progress is 0. refreshTipPosition keeps this state in step on
        // every change.
        seekBar.setSelected(seekBar.getProgress() == 0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) seekBar.getLayoutParams();
        lp.leftMargin = seekBarMarginStart;
        lp.rightMargin = seekBarMarginEnd;
        seekBar.setLayoutParams(lp);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stored so that onTrackingStop can report whether the last change came from a
                // touch.
                PopSeekBar.this.fromUser = fromUser;
                if (null != callback) {
                    callback.onProgressChanged(progress, fromUser);
                    AppLog.log("PopSeekBarLog : OnSeekChanged progress = " + progress);
                    tipView.setText(callback.formatLabel(progress));
                } else {
                    tipView.setText(String.valueOf(progress));
                }
                refreshTipPosition(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                if (null != seekBar && null != tipView) {
                    if (null != callback) {
                        callback.onTrackingStart(seekBar.getProgress());
                    }
                    tipView.setVisibility(VISIBLE);
                    // Places the tip at once, so it does not appear at an old offset before the
                    // first move.
                    refreshTipPosition(seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (null != callback && null != seekBar) {
                    callback.onTrackingStop(seekBar.getProgress(), fromUser);
                    AppLog.log("PopSeekBarLog : OnSeekEnd progress = " + seekBar.getProgress());
                }
                // The hide runs 100 ms later, and only if tracking is still false, that is, if no
                // new drag started in the meantime.
                tipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!tracking) {
                            tipView.setVisibility(INVISIBLE);
                        }
                    }
                }, 100);
            }
        });
    }

    private void setupTip() {
        // Maps the style onto the bubble track: bgColor is the track color, tipSize the track
        // height, tipColor and tipInset the thumb color and size, and labelColor the text color.
        tipBubble = BubbleSeekBar.with(getContext())
                .setTrackColor(bgColor)
                .setTrackHeight(tipSize)
                .setThumbColor(tipColor)
                .setThumbSize(tipInset)
                .setMaxProgress(maxProgress)
                .setTextColor(labelColor)
                .build();
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fp.gravity = Gravity.TOP;
        fp.height = tipSize;
        // Insets the track on each side by half the gap between track height and thumb size; for
        // example, 28 px and 24 px give 2 px, added to the seek bar margins.
        int offset = (fp.height - tipInset) / 2;
        fp.leftMargin = seekBarMarginStart + offset;
        fp.rightMargin = seekBarMarginEnd + offset;
        // Index 0 puts the track first in tipLayer, so it draws beneath siblings added later.
        tipLayer.addView(tipBubble, 0, fp);
    }

    private void setupTipView() {
        tipView = CircleShadowView.builder(getContext())
                .setTextSize(tipTextSize)
                .setTextColor(tipTextColor)
                .setBgColor(tipShadowColor)
                .setDiameter(tipShadowRadius)
                .build();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = tipBottomMargin;
        tipContainer.addView(tipView, 0, lp);
        // Hidden until the first drag starts.
        tipView.setVisibility(INVISIBLE);
    }

    // Moves the tip bubble so it stays centered above the thumb, mirrored for RTL layouts.
    private void refreshTipPosition(int progress) {
        if (null != seekBar && null != tipView) {
            seekBar.setSelected(progress == 0);
            tipMeasuredWidth = tipBubble.getMeasuredWidth();
            // The track's measured width minus tipSize is the thumb's travel; for example, 300 px
            // minus 28 px leaves 272 px.
            progressWidth = tipMeasuredWidth - tipSize;
            tipBigDiameter = tipView.getBigDiam();
            if (rtl) {
                rawOffset = -(int) ((double) progressWidth * progress / seekBar.getMax());
                tipCenterX = rawOffset - tipSize / 2;
                // Mirrored for right-to-left layouts: each term flips sign and the start margin,
                // now on the right, is subtracted.
                tipTranslationX = tipCenterX + (tipBigDiameter / 2) - ((tipSize - tipInset) / 2) - seekBarMarginStart;
            } else {
                rawOffset = (int) ((double) progressWidth * progress / seekBar.getMax());
                tipCenterX = rawOffset + tipSize / 2;
                // Example: progress 25 of 100 on 272 px gives 68. Adding half the 28 px track
                // gives 82. Subtracting half a 44 px tip, adding the 2 px inset and a 14 px margin
                // gives a 76 px shift.
                tipTranslationX = tipCenterX - (tipBigDiameter / 2) + ((tipSize - tipInset) / 2) + seekBarMarginStart;
            }
            tipView.setTranslationX(tipTranslationX);
        }
    }

    public void setBgColor(int bgColor) {
        // A value of 1 leaves the color unchanged, but invalidate still runs.
        if (bgColor != 1) {
            this.bgColor = bgColor;
            tipBubble.setBgColor(bgColor);
        }
        invalidate();
    }

    public void setSeekBarColor(int seekBarColor) {
        if (seekBarColor != 1) {
            this.tipColor = seekBarColor;
            tipBubble.setSeekBarColor(seekBarColor);
        }
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // The field is updated first, so getMaxProgress returns the new value even before any view
        // exists.
        this.maxProgress = maxProgress;
        if (null != seekBar) {
            seekBar.setMax(maxProgress);
        }
        if (null != tipBubble) {
            tipBubble.setMaxProgress(maxProgress);
        }
    }

    public void setProgress(int progress) {
        if (null != seekBar) {
            // No range check here: SeekBar clamps the value itself and notifies the listener, with
            // fromUser false, when the value changes.
            seekBar.setProgress(progress);
            AppLog.log("PopSeekBarLog : setProgress progress = " + progress);
        }
    }

    public int getProgress() {
        if (null == seekBar) {
            return 0;
        } else {
            return seekBar.getProgress();
        }
    }

    public void setThumb(Drawable thumb) {
        // A null thumb is ignored and the current one is kept.
        if (thumb != null) {
            this.thumbDrawable = thumb;
            seekBar.setThumb(thumb);
        }
        invalidate();
    }

    public void setCallback(PopCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read on every measure pass, so the tip math follows direction changes from the next pass
        // on.
        int layoutDir = getLayoutDirection();
        rtl = (View.LAYOUT_DIRECTION_RTL == layoutDir);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Forwarded because disabling a ViewGroup does not disable its children, so the inner
        // SeekBar would otherwise keep taking touches.
        seekBar.setEnabled(enabled);
    }
}
