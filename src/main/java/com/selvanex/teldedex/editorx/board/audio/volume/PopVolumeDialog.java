/*
 * Builds a bottom dialog with a volume seek bar and two fade switches; the mode given at
 * construction decides which of these are visible. Callers set the title, progress, maximum,
 * checked states and callbacks before showing. populateContent finds the views, applies the mode
 * and pushes the stored values into them, and show re-applies progress and checked states once,
 * after the next layout. Switch changes reach the PopVolumeListener with a flag that tells fade-in
 * from fade-out, while seek bar events go to the PopSeekBar callback. Tapping the outer layout
 * hides the dialog.
 */
package com.selvanex.teldedex.editorx.board.audio.volume;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.xyui.aexport.ContentDialogBuilder;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class PopVolumeDialog extends ContentDialogBuilder {
    /**
     * -1 means not yet computed: getBottomMargin replaces any negative value with 64dp on first
     * use, so setBottomMargin(-5) falls back to that default.
     */
    private int bottomMargin = -1;
    private View bodyView;
    private ConstraintLayout contentLayout;
    private CompoundButton.OnCheckedChangeListener checkListener;
    private boolean leftChecked, rightChecked;
    /**
     * Default maximum passed to the seek bar unless setMaxProgress is called before
     * populateContent.
     */
    private int maxProgress = 200;
    /**
     * Overwritten by the constructor and returned by getMode; applyMode does not change it.
     */
    private int mode = 1;
    private PopVolumeListener listener;
    private PopSeekBar seekBar;
    private PopSeekBar.PopCallback seekListener;
    private int progressValue = 0;
    private TextView leftLabel, titleView;
    private TextView rightLabel;
    private Switch leftSwitch, rightSwitch;
    private String title;

    public interface PopVolumeListener {
        /**
         * isFadeIn is true for the left (fade-in) switch and false for the right (fade-out) one;
         * isChecked is the new checked state.
         */
        void onCheckedChange(boolean isFadeIn, boolean isChecked);
    }

    public static int getProgressValue(PopVolumeDialog popVolumeDialog) {
        return popVolumeDialog.progressValue;
    }

    public static Switch getSwitchLeft(PopVolumeDialog popVolumeDialog) {
        return popVolumeDialog.leftSwitch;
    }

    public static Switch getSwitchRight(PopVolumeDialog popVolumeDialog) {
        return popVolumeDialog.rightSwitch;
    }

    public static PopSeekBar getSeekBar(PopVolumeDialog popVolumeDialog) {
        return popVolumeDialog.seekBar;
    }

    public static boolean isLeftChecked(PopVolumeDialog popVolumeDialog) {
        return popVolumeDialog.leftChecked;
    }

    public static boolean isRightChecked(PopVolumeDialog popVolumeDialog) {
        return popVolumeDialog.rightChecked;
    }

    public static PopVolumeListener getListener(PopVolumeDialog popVolumeDialog) {
        return popVolumeDialog.listener;
    }

    @Override
    public int getStyle() {
        return ResStyle.dialogStyle;
    }

    @Override
    public int getDialogLayoutResource() {
        return LayoutIds2.editorxAudioOriginalVolumeDialog;
    }

    @Override
    public int getLeftMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 15.0f);
    }

    @Override
    public int getRightMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 15.0f);
    }

    @Override
    public int getBottomMargin() {
        if (this.bottomMargin < 0) {
            this.bottomMargin = DensityUtil.dpToPx(getRootView().getContext(), 64.0f);
        }
        return this.bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    @Override
    public int getBackgroundColor() {
        return ColorResources.transparent;
    }

    /**
     * These setters only store values; the views read them in populateContent and in show's layout
     * pass, so a change made while the dialog is showing is not seen until one of those runs.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }

    @Override
    public View getRootView() {
        return super.getRootView();
    }

    public int getMode() {
        return this.mode;
    }

    // Mode 2 hides the fade switches, mode 3 hides the seek bar, any other mode shows both.
    public void applyMode(int mode) {
        // The cast requires bodyView's layout params to be ConstraintLayout params; this runs from
        // populateContent after the views are found, and an earlier call would hit null fields.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.bodyView.getLayoutParams();
        // In mode 2 the seek bar keeps whatever visibility it already has.
        if (2 == mode) {
            this.leftLabel.setVisibility(View.GONE);
            this.rightLabel.setVisibility(View.GONE);
            this.leftSwitch.setVisibility(View.GONE);
            this.rightSwitch.setVisibility(View.GONE);
            layoutParams.height = DensityUtil.dpToPx(this.bodyView.getContext(), 90.0f);
        } else if (3 == mode) {
            this.seekBar.setVisibility(View.GONE);
            layoutParams.height = DensityUtil.dpToPx(this.bodyView.getContext(), 90.0f);
            this.leftLabel.setVisibility(View.VISIBLE);
            this.rightLabel.setVisibility(View.VISIBLE);
            this.leftSwitch.setVisibility(View.VISIBLE);
            this.rightSwitch.setVisibility(View.VISIBLE);
        } else {
            // Any other mode, including the default 1, sets 130dp and shows the switches, but
            // leaves the seek bar's visibility untouched, so it stays hidden if mode 3 hid it
            // earlier.
            layoutParams.height = DensityUtil.dpToPx(this.bodyView.getContext(), 130.0f);
            this.leftLabel.setVisibility(View.VISIBLE);
            this.rightLabel.setVisibility(View.VISIBLE);
            this.leftSwitch.setVisibility(View.VISIBLE);
            this.rightSwitch.setVisibility(View.VISIBLE);
        }
        // Setting the params again makes the new height take effect.
        this.bodyView.setLayoutParams(layoutParams);
    }

    public void setClickCallback(PopVolumeListener popVolumeListener) {
        this.listener = popVolumeListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSeekListener(PopSeekBar.PopCallback popCallback) {
        this.seekListener = popCallback;
    }

    public void setChecked(boolean fadeIn, boolean fadeOut) {
        this.leftChecked = fadeIn;
        this.rightChecked = fadeOut;
    }

    public PopVolumeDialog(FragmentActivity fragmentActivity, int mode) {
        super(fragmentActivity);
        this.mode = mode;
        // One listener serves both switches: equals picks out which switch changed, and the change
        // is dropped when no PopVolumeListener is set.
        this.checkListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (getSwitchLeft(PopVolumeDialog.this).equals(compoundButton) && getListener(PopVolumeDialog.this) != null) {
                    getListener(PopVolumeDialog.this).onCheckedChange(true, isChecked);
                }
                if (getSwitchRight(PopVolumeDialog.this).equals(compoundButton) && getListener(PopVolumeDialog.this) != null) {
                    getListener(PopVolumeDialog.this).onCheckedChange(false, isChecked);
                }
            }
        };
    }

    @Override
    public void populateContent() {
        this.contentLayout = (ConstraintLayout) getRootView().findViewById(ViewIds.layoutOriginalRoot);
        this.bodyView = getRootView().findViewById(ViewIds.volumeBgId);
        this.seekBar = (PopSeekBar) getRootView().findViewById(ViewIds.volumePopSeekBar);
        this.leftLabel = (TextView) getRootView().findViewById(ViewIds.volumeFadeInTextId);
        this.rightLabel = (TextView) getRootView().findViewById(ViewIds.volumeFadeOutText);
        this.leftSwitch = (Switch) getRootView().findViewById(ViewIds.volumeFadeInSwitchTextId);
        this.rightSwitch = (Switch) getRootView().findViewById(ViewIds.volumeFadeOutSwitchTextId);
        this.titleView = (TextView) getRootView().findViewById(ViewIds.tvTitle3);
        applyMode(this.mode);
        this.contentLayout.setOnClickListener(this);
        // bodyView shares the click handler but never hides the dialog, so taps on the body do not
        // close it while taps on the outer layout do.
        this.bodyView.setOnClickListener(this);
        // The listener is attached before setChecked below, so restoring a checked state that
        // differs from the layout's default is reported to the PopVolumeListener as a change.
        this.leftSwitch.setOnCheckedChangeListener(this.checkListener);
        this.rightSwitch.setOnCheckedChangeListener(this.checkListener);
        this.seekBar.setCallback(this.seekListener);
        this.seekBar.setProgress(this.progressValue);
        this.leftSwitch.setChecked(this.leftChecked);
        this.rightSwitch.setChecked(this.rightChecked);
        this.seekBar.setMaxProgress(this.maxProgress);
        // A null or empty title keeps the text from the layout.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == this.contentLayout) {
            hide();
        }
    }

    @Override
    public XYBottomDialog show() {
        if (getRootView() != null) {
            // Re-apply the stored state once the dialog has been laid out.
            getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    PopVolumeDialog.this.getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (getSeekBar(PopVolumeDialog.this) != null) {
                        getSeekBar(PopVolumeDialog.this).setProgress(getProgressValue(PopVolumeDialog.this));
                    }
                    if (!(getSwitchLeft(PopVolumeDialog.this) == null || getSwitchRight(PopVolumeDialog.this) == null)) {
                        getSwitchLeft(PopVolumeDialog.this).setChecked(isLeftChecked(PopVolumeDialog.this));
                        getSwitchRight(PopVolumeDialog.this).setChecked(isRightChecked(PopVolumeDialog.this));
                    }
                }
            });
        }
        return super.show();
    }
}
