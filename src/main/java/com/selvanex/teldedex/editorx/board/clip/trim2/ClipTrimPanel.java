/*
 * Builds the two-tab trim and cut panel: bindView puts a ClipTrimBoard into the content container
 * and sets up a MagicIndicator with two titles, and selectTab switches that board between trim
 * (tab 0) and cut (tab 1). Most getters forward to the board or its MultiTrimTimeline, so the edit
 * board reads ranges and times through this panel. Each successful switch hands the board to
 * TrimViewCallback, which binds it to playback, while setCallback passes the panel callback on to
 * the board.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.editorx.board.clip.BaseClipPanel;
import com.selvanex.teldedex.editorx.board.clip.ClipPanelCallback;
import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.xyui.magicindicator.CommonNavigator2;
import com.selvanex.teldedex.xyui.magicindicator.IndicatorAdapter;
import com.selvanex.teldedex.xyui.magicindicator.PagerIndicator;
import com.selvanex.teldedex.xyui.magicindicator.IPagerTitleView;
import com.selvanex.teldedex.xyui.magicindicator.MagicIndicator;
import com.selvanex.teldedex.xyui.magicindicator.SimplePagerTitleView;
import com.selvanex.mobile.engine.model.ClipModelV2;

import java.util.HashMap;
import java.util.TreeSet;

import unnamed.AppStringIds;
import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

class ClipTrimPanel extends BaseClipPanel<ClipPanelCallback> {

    @Override
    public void bindView(View view) {
        // 根视图设置空操作的点击监听
        getRootView().findViewById(ViewIds.speedRootViewId).setOnClickListener(TabClickHandler.INSTANCE);
        FrameLayout container = (FrameLayout) view.findViewById(ViewIds.contentLayout);
        initIndicator();
        // Every getter here and selectTab go through this board, so they need bindView to have
        // run.
        trimView = new ClipTrimBoard(getRootView().getContext(), container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        container.addView(trimView.getRootView(), params);
    }

    private ClipTrimBoard trimView;
    private TrimViewCallback listener;

    public interface TrimViewCallback {
        void onTrimViewCreated(TrimTimelineView view);
    }

    public ClipTrimPanel(Context context, TrimViewCallback listener) {
        super(context, LayoutIds2.editorxClipVideoTrimRoot, null);
        // Stored before selectTab(0), which calls the listener on success.
        this.listener = listener;
        selectTab(0);
    }

    @Override
    public void setCallback(ClipPanelCallback callback) {
        // The callback must be a TrimPlaybackListener or the cast throws ClassCastException.
        this.trimView.setCallback((TrimPlaybackListener) callback);
    }

    public TreeSet<EditRangeBean> getTrimRanges() {
        return trimView.getTrimRanges();
    }

    /**
     * Read by the edit board in bindProject to pick the value passed to createClipWorkspace.
     */
    public EditRangeBean getCurrentTrimRange() {
        return trimView.getCurrentTrimRange();
    }

    public void bindClip(ClipModelV2 info) {
        trimView.bindClip(info);
    }

    public void clear() {

    }

    private CommonNavigator2 commonNavigator;


    private void initIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) getRootView().findViewById(ViewIds.tabLayoutId);

        commonNavigator = new CommonNavigator2(getRootView().getContext());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        int screenWidth = ScreenMetrics.get().width;
        // Centres the titles: each side gets half the screen width minus 120dp; e.g. 1080px wide
        // at 3x density gives 540 - 360 = 180px, while screens narrower than 240dp give a negative
        // padding.
        int length = screenWidth / 2 - DimenUtils.dp2px(120);
        commonNavigator.setLeftPadding(length);
        commonNavigator.setRightPadding(length);
        commonNavigator.setAdapter(new TabIndicatorAdapter(this,magicIndicator));
        magicIndicator.setNavigator(commonNavigator);
    }

    public static void onTabClick(View view) {
    }


    /**
     * If the board refuses the switch nothing else happens and the adapter leaves the indicator
     * where it was; on success the board is shown and handed to the listener, which re-binds it to
     * playback.
     */
    private boolean selectTab(int posi) {
        if (!trimView.toggleCutMode(posi==1)) {
            return false;
        }
        if (posi == 1) {
            Analytics.track("VE_CutOut_Tab_Click", new HashMap<>());
        }
        trimView.setViewVisible(true);
        listener.onTrimViewCreated(trimView);
        return true;
    }

    public View getTrimView() {
        return trimView.getTimeline();
    }

    public int getTotalTime() {
        return (int) trimView.getTimeline().getTotalTime();
    }

    public int getCurrentEditTime() {
        return trimView.getTimeline().getCurrentEditTime();
    }

    public int getLeftWall() {
        return trimView.getTimeline().getLeftWall();
    }

    public int getRightWall() {
        return trimView.getTimeline().getRightWall();
    }

    public void setCurrentTab(int pos) {
        trimView.applyTrimPosition(pos);
    }

    class TabIndicatorAdapter extends IndicatorAdapter {
        final ClipTrimPanel panel;
        final MagicIndicator indicator;

        TabIndicatorAdapter(ClipTrimPanel panel, MagicIndicator indicator) {
            this.panel = panel;
            this.indicator = indicator;
        }

        /**
         * Taps on the current tab do nothing; the indicator moves only after selectTab succeeds,
         * and the tapped view is unused.
         */
        void onTabSelected(int index, MagicIndicator indicator, View view) {
            if (commonNavigator.getCurrentIndex() == index) return;
            boolean result = selectTab(index);
            if (!result) return;
            indicator.onPageSelected(index);
            indicator.onPageScrolled(index, 0, 0);
        }

        @Override
        public int getCount() {
            // Index 0 is the trim tab and 1 the cut tab, matching selectTab's posi == 1 test.
            return 2;
        }



        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            String label = panel.getRootView()
                    .getResources()
                    .getString(index == 0 ? AppStringIds.strVeBasicTrimTitle : AppStringIds.strVeBasicCutTitle);
            titleView.setText(label);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.setNormalColor(panel.getRootView().getResources().getColor(ColorResources.white));
            titleView.setSelectedColor(panel.getRootView().getResources().getColor(ColorResources.colorPrimary));
            titleView.setTextSize(14);
            // Each title gets its own listener that captures its index.
            titleView.setOnClickListener(new IndicatorTabClickListener(this, index, indicator));
            return titleView;
        }

        @Override
        public PagerIndicator getIndicator(Context context) {
            // No indicator shape is supplied, only the coloured titles.
            return null;
        }
    }
}
