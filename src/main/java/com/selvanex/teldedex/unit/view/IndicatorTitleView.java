/*
 * A tab title view for a pager indicator that inflates a single title text and shows selection
 * only by toggling that text's selected state. The enter and leave progress callbacks do nothing,
 * and all four content bounds are reported as zero. The normal and selected colors are held in
 * fields behind getters and setters.
 */
package com.selvanex.teldedex.unit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.selvanex.teldedex.xyui.magicindicator.PagerNavigator;
import com.galribex.videomaker.databinding.NewItemTitleLayoutBinding;

import unnamed.UiUtils;

public class IndicatorTitleView extends FrameLayout implements PagerNavigator {

    private final NewItemTitleLayoutBinding binding;
    protected int normalColor = UiUtils.colorWhite;
    protected int selectedColor = UiUtils.colorSecondary;

    public IndicatorTitleView(Context context) {
        // Delegates with null attributes and a zero default style, so only code-side setters
        // configure this view.
        this(context, null, 0);
    }

    public IndicatorTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated title layout as a child of this FrameLayout.
        binding = NewItemTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The selected flag on the title text is the only visual state this view changes when its
        // tab becomes current.
        binding.tvTitle.setSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        binding.tvTitle.setSelected(false);
    }

    @Override
    public int getContentBottom() {
        // With every content bound at 0, an indicator that positions itself from these values gets
        // no width from this title.
        return 0;
    }

    @Override
    public int getContentLeft() {
        return 0;
    }

    @Override
    public int getContentRight() {
        return 0;
    }

    @Override
    public int getContentTop() {
        return 0;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setText(String text) {
        // Text goes through UiUtils.textOrDash before display rather than being set as given.
        binding.tvTitle.setText(UiUtils.textOrDash(text));
    }

    public void setTextSize(float textSize) {
    }
}
