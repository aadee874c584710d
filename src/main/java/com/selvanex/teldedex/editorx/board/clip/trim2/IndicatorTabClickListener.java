/*
 * Built once per tab title in TabIndicatorAdapter.getTitleView, it captures that tab's index and
 * the indicator; the adapter ignores taps on the tab already selected and moves the indicator only
 * after the switch succeeds.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import android.view.View;

import com.selvanex.teldedex.xyui.magicindicator.MagicIndicator;

/**
 * 修剪/裁剪标签的点击监听器。
 * 将点击事件委托给适配器的 {@code onTabSelected(...)}。
 */
class IndicatorTabClickListener implements View.OnClickListener {

    private final ClipTrimPanel.TabIndicatorAdapter panel;
    private final int index;
    private final MagicIndicator indicator;

    public IndicatorTabClickListener(ClipTrimPanel.TabIndicatorAdapter panel,
                                     int index,
                                     MagicIndicator indicator) {
        this.panel = panel;
        this.index = index;
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        panel.onTabSelected(index, indicator, v);
    }
}
