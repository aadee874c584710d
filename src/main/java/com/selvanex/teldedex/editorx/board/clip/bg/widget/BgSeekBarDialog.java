/*
 * Builds a transparent bottom dialog that holds a PopSeekBar with a title line above it. Each
 * setter stores one value in a field and returns this, so calls can be chained. populateContent
 * later copies those fields into the inflated views, so values set after it runs never reach the
 * views. The remaining overrides supply the layout, the style, a transparent background and zero
 * side margins, plus a bottom margin that falls back to a fixed default.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar.PopCallback;
import com.selvanex.teldedex.xyui.aexport.ContentDialogBuilder;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog.DismissListener;

import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class BgSeekBarDialog extends ContentDialogBuilder {
    private int progress = -1;
    /**
     * Sentinel read by getBottomMargin: any value other than -1 is returned exactly as given,
     * including 0.
     */
    private int bottomMargin = -1;
    /**
     * Used only when greater than 0; the default 0 lets the plain text field decide the title.
     */
    private int textResId;
    private String text;
    private int maxProgress;
    private PopCallback callback;
    private PopSeekBar seekBar;
    private DismissListener dismissListener;

    public BgSeekBarDialog setTextResId(int textResId) {
        this.textResId = textResId;
        return this;
    }

    public BgSeekBarDialog setClickCallback(PopCallback callback) {
        this.callback = callback;
        return this;
    }

    public BgSeekBarDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public BgSeekBarDialog setText(String text) {
        this.text = text;
        return this;
    }

    @Override public int getStyle() {
        return ResStyle.dialogStyle;
    }

    @Override public boolean isTransparentDialog() {
        return true;
    }

    public BgSeekBarDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override public int getDialogLayoutResource() {
        return LayoutIds2.editorxDialogBgPopSeekbar;
    }

    @Override public void populateContent() {
        // The seekBar field stays null until this method runs.
        seekBar = getRootView().findViewById(ViewIds.popSeekBarId);
        seekBar.setCallback(callback);
        seekBar.setProgress(progress);
        // If textResId is not positive and text is null or empty, the title view keeps the text
        // the layout gives it.
        TextView tv = getRootView().findViewById(ViewIds.tvTitle3);
        // A string resource takes precedence over plain text
        if (textResId > 0) {
            tv.setText(textResId);
        } else if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
        // maxProgress is 0 unless setMaxProgress was called.
        seekBar.setMaxProgress(maxProgress);
    }

    public BgSeekBarDialog setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        return this;
    }

    public BgSeekBarDialog setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public BgSeekBarDialog setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        return this;
    }

    @Override public int getLeftMargin() {
        return 0;
    }

    @Override public int getRightMargin() {
        return 0;
    }

    /**
     * Example: with no setBottomMargin call this returns DimenUtils.dpToPx(186), while
     * setBottomMargin(0) gives no margin at all.
     */
    @Override public int getBottomMargin() {
        // -1 means no margin was set, so the default is used
        return bottomMargin == -1 ? DimenUtils.dpToPx(186) : bottomMargin;
    }

    @Override public int getBackgroundColor() {
        return ColorResources.transparent;
    }

    /**
     * Returns null unless setDismissListener was called first.
     */
    @Override public DismissListener getDismissListener() {
        return dismissListener;
    }
}
