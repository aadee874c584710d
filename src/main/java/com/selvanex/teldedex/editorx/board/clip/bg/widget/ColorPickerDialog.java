/*
 * Builds a transparent bottom dialog that holds a single color seek bar. Callers chain
 * setColorOptions, setColorCallback and setDismissListener, and populateContent then hands the
 * stored type, default color and callback to the seek bar in the inflated layout. The getters fix
 * the layout, the theme, zero side margins, a 186 dp bottom margin and a transparent background.
 * The dismiss listener is kept only so that getDismissListener can return it to the base builder.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.widget.seekbar.ColorSeekBar;
import com.selvanex.teldedex.xyui.aexport.ContentDialogBuilder;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class ColorPickerDialog extends ContentDialogBuilder {
    /**
     * This is read only in populateContent, so changing it afterwards does not reach a seek bar
     * that has already been set up.
     */
    private ColorSeekBar.ColorChangeCallback colorCallback;
    private int colorType;
    private int defaultColor;
    private XYBottomDialog.DismissListener dismissListener;

    public ColorPickerDialog(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Both values are read only in populateContent, so they must be set before the base builder
     * populates the content.
     */
    public ColorPickerDialog setColorOptions(int type, int color) {
        this.colorType = type;
        this.defaultColor = color;
        return this;
    }

    public ColorPickerDialog setColorCallback(ColorSeekBar.ColorChangeCallback callback) {
        this.colorCallback = callback;
        return this;
    }

    public ColorPickerDialog setDismissListener(XYBottomDialog.DismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    @Override
    public int getDialogLayoutResource() {
        return LayoutIds2.editorx_dialog_bg_color_seekbar;
    }

    @Override
    public int getStyle() {
        return ResStyle.dialogTheme;
    }

    @Override
    public int getLeftMargin() {
        return 0;
    }

    @Override
    public int getRightMargin() {
        return 0;
    }

    @Override
    public int getBottomMargin() {
        // The value is converted from dp on each call, so the pixel margin depends on the screen
        // density.
        return DimenUtils.dpToPxInt(186);
    }

    @Override
    public int getBackgroundColor() {
        return ColorResources.transparent;
    }

    @Override
    public boolean isTransparentDialog() {
        return true;
    }

    @Override
    public void populateContent() {
        // The lookup goes through getRootView, so this only works after the base builder has
        // inflated the layout from getDialogLayoutResource.
        ColorSeekBar seekBar = getRootView().findViewById(ViewIds.colorSeekBarId);
        seekBar.setCallback(colorCallback);
        seekBar.setColorType(colorType);
        seekBar.setDefaulColor(defaultColor);
    }

    @Override
    public XYBottomDialog.DismissListener getDismissListener() {
        return dismissListener;
    }
}
