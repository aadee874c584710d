package com.selvanex.teldedex.editorx.iap.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.selvanex.teldedex.unit.view.IndicatorTitleView;
import com.selvanex.teldedex.xyui.magicindicator.PagerNavigator;

public class TabTitleView extends FrameLayout implements PagerNavigator {

    /**
     * This is the only child and is created in the constructor, so every forwarding method can
     * rely on it being present.
     */
    private final IndicatorTitleView tabView;

    public TabTitleView(Context context) {
        super(context);

        tabView = new IndicatorTitleView(context);
        addView(tabView);
    }

    @Override
    public void onEnter(int position, int positionOffsetPixels, float percent, boolean toRight) {
        // Each callback goes to the tab view under the same name. Keep this pairing when
        // changing either side.
        tabView.onEnter(position, positionOffsetPixels, percent, toRight);
    }

    @Override
    public void onLeave(int position, int positionOffsetPixels, float percent, boolean toRight) {
        tabView.onLeave(position, positionOffsetPixels, percent, toRight);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        tabView.onDeselected(index, totalCount);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        tabView.onSelected(index, totalCount);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * The four content edges are returned exactly as the inner view reports them. Nothing is
     * adjusted for this frame's own padding or position.
     */
    @Override
    public int getContentBottom() {
        return tabView.getContentBottom();
    }

    @Override
    public int getContentLeft() {
        return tabView.getContentLeft();
    }

    @Override
    public int getContentRight() {
        return tabView.getContentRight();
    }

    @Override
    public int getContentTop() {
        return tabView.getContentTop();
    }

    public void setGroupCode(String grpCode) {

    }

    /**
     * Color, text and text-size settings go straight to the inner view. This frame keeps no copy
     * of them.
     */
    public void setNormalColor(int color) {
        tabView.setNormalColor(color);
    }

    public void setSelectedColor(int color) {
        tabView.setSelectedColor(color);
    }

    public void setText(String title) {
        tabView.setText(title);
    }

    public void setTextSize(int size) {
        tabView.setTextSize(size);
    }
}
