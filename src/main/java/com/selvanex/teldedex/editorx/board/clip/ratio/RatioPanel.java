/*
 * Hosts two tabs in one frame, the ratio list and the clip background panel, switched by a
 * two-title indicator. bindView builds the ratio board right away, while the background panel is
 * created the first time selectTab runs. Because of that, the listener and project given earlier
 * are kept in fields and handed to the background panel when it is created. Tab clicks and
 * showBackground both go through selectTab, which shows one sub panel and hides the other, then
 * move the indicator by hand. applyVideoSize needs bindView to have run, and setRatioListener has
 * no effect before it.
 */
package com.selvanex.teldedex.editorx.board.clip.ratio;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.clip.BaseClipPanel;
import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundListener;
import com.selvanex.teldedex.editorx.board.clip.bg.ClipBgPanel;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.xyui.magicindicator.CommonNavigator2;
import com.selvanex.teldedex.xyui.magicindicator.IPagerTitleView;
import com.selvanex.teldedex.xyui.magicindicator.IndicatorAdapter;
import com.selvanex.teldedex.xyui.magicindicator.MagicIndicator;
import com.selvanex.teldedex.xyui.magicindicator.PagerIndicator;
import com.selvanex.teldedex.xyui.magicindicator.SimplePagerTitleView;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.project.EngineProject;

import unnamed.AppStringIds;
import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class RatioPanel extends BaseClipPanel<BackgroundListener> {

    private MagicIndicator magicIndicator;

    private FrameLayout contentLayout;

    /**
     * Created in bindView and null until then.
     */
    private RatioBoardPanel ratioBoardPanel;
    /**
     * Created lazily by showBgBoard. The methods that forward to it skip it while it is null.
     */
    private ClipBgPanel clipBgPanel;
    /**
     * Kept so that a background panel created later still receives the project and listener set
     * before it existed.
     */
    private EngineProject engineProject;
    private BackgroundListener bgListener;
    private VipController vipController;

    public void release() {
    }

    public void pauseBackground() {
        ClipBgPanel clipBgPanel = this.clipBgPanel;
        if (clipBgPanel != null) {
            clipBgPanel.refreshSelection();
        }
    }

    public void resumeBackground() {
        ClipBgPanel clipBgPanel = this.clipBgPanel;
        if (clipBgPanel != null) {
            clipBgPanel.release();
        }
    }

    /**
     * Supplies the two tab titles and no pager indicator.
     */
    private class MagicIndicatorAdapter extends IndicatorAdapter {

        private CommonNavigator2 navigator;

        @Override
        public PagerIndicator getIndicator(Context context) {
            return null;
        }

        public MagicIndicatorAdapter(CommonNavigator2 commonNavigator2) {
            this.navigator = commonNavigator2;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
            // Index 0 is the ratio tab and any other index is the background tab, matching the
            // mapping in selectTab.
            simplePagerTitleView.setText(RatioPanel.this.getRootView().getResources().getString(index == 0 ? AppStringIds.strEditClipPageScaleTitle : AppStringIds.strEditClipPageBackgroundTitle));
            // Style 1 is bold.
            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(1));
            simplePagerTitleView.setNormalColor(RatioPanel.this.getRootView().getResources().getColor(ColorResources.color_505050));
            simplePagerTitleView.setSelectedColor(RatioPanel.this.getRootView().getResources().getColor(ColorResources.color_ffffff));
            simplePagerTitleView.setTextSize(14.0f);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the tab that is already current does nothing.
                    if (MagicIndicatorAdapter.this.navigator.getCurrentIndex() == index) {
                        return;
                    }
                    RatioPanel.this.selectTab(index);
                    // The indicator is moved by hand: selecting the page and reporting a scroll
                    // with zero offset puts its highlight on the tapped title.
                    RatioPanel.this.magicIndicator.onPageSelected(index);
                    RatioPanel.this.magicIndicator.onPageScrolled(index, 0.0f, 0);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public int getCount() {
            // Fixed at two titles; selectTab only handles 0 and 1.
            return 2;
        }
    }

    public RatioPanel(Context context, ViewGroup viewGroup, VipController vipController) {
        super(context, LayoutIds2.editorx_view_ratio_main, viewGroup);
        this.vipController = vipController;
    }

    @Override
    public void bindView(View view) {
        // The start time is kept to log how long building the views takes.
        long currentTimeMillis = System.currentTimeMillis();
        this.contentLayout = (FrameLayout) view.findViewById(ViewIds.contentLayout);
        // The ratio board is created and shown first, so it is the visible tab when the panel
        // opens; the background panel does not exist yet.
        showRatioBoard(true);
        initIndicator();
        AppLog.log("inflateLayout cost : " + (System.currentTimeMillis() - currentTimeMillis));
    }

    public void setBgListener(BackgroundListener backgroundListener) {
        this.bgListener = backgroundListener;
        ClipBgPanel clipBgPanel = this.clipBgPanel;
        if (clipBgPanel != null) {
            clipBgPanel.setCallback(backgroundListener);
        }
    }

    /**
     * The listener is not stored, so if this is called before bindView has created the ratio
     * board, it is dropped.
     */
    public void setRatioListener(RatioSelectListener ratioSelectListener) {
        RatioBoardPanel ratioBoardPanel = this.ratioBoardPanel;
        if (ratioBoardPanel != null) {
            ratioBoardPanel.setCallback(ratioSelectListener);
        }
    }

    /**
     * Throws a NullPointerException if bindView has not run, since ratioBoardPanel is only created
     * there.
     */
    public void applyVideoSize(VeMSize veMSize) {
        this.ratioBoardPanel.applyVideoSize(veMSize);
    }

    public void setProjectModel(EngineProject engineProject) {
        this.engineProject = engineProject;
        ClipBgPanel clipBgPanel = this.clipBgPanel;
        if (clipBgPanel != null) {
            clipBgPanel.setEngineProject(engineProject);
        }
    }

    public void showBackground(String sourcePath) {
        // Switching to tab 1 creates the background panel if needed, so the pending path below
        // reaches it. The indicator is then synced the same way a title click does it.
        selectTab(1);
        this.magicIndicator.onPageSelected(1);
        this.magicIndicator.onPageScrolled(1, 0.0f, 0);
        ClipBgPanel clipBgPanel = this.clipBgPanel;
        if (clipBgPanel != null) {
            clipBgPanel.setPendingSourcePath(sourcePath);
        }
    }

    private void showRatioBoard(boolean visible) {
        // Built once and reused; later calls only toggle its visibility.
        if (this.ratioBoardPanel == null) {
            this.ratioBoardPanel = new RatioBoardPanel(getRootView().getContext(), this.contentLayout);
            this.contentLayout.addView(this.ratioBoardPanel.getRootView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.ratioBoardPanel.setViewVisible(visible);
    }

    private void selectTab(int tab) {
        boolean showBg = true;
        // Both panels are touched on every switch, so the first call for either tab also creates
        // the background panel, which stays hidden when tab is 0.
        showRatioBoard(tab == 0);
        if (tab != 1) {
            showBg = false;
        }
        showBgBoard(showBg);
    }

    private void showBgBoard(boolean visible) {
        if (this.clipBgPanel == null) {
            // Created with whatever project and listener were stored so far; later changes reach
            // it through setProjectModel and setBgListener.
            this.clipBgPanel = new ClipBgPanel(this.engineProject, getRootView().getContext(), this.contentLayout, this.vipController);
            this.clipBgPanel.setCallback(this.bgListener);
            this.contentLayout.addView(this.clipBgPanel.getRootView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.clipBgPanel.setViewVisible(visible);
    }

    private void initIndicator() {
        this.magicIndicator = (MagicIndicator) getRootView().findViewById(ViewIds.tabLayoutId);
        CommonNavigator2 commonNavigator2 = new CommonNavigator2(getRootView().getContext());
        commonNavigator2.setScrollPivotX(0.25f);
        commonNavigator2.setAdjustMode(true);
        // Each side gets half the screen width minus 120dp, which leaves a centred 240dp strip for
        // the two titles. On a 1080px screen at 3 pixels per dp, that is 540 - 360 = 180px per
        // side.
        int padding = (ScreenMetrics.getInstance().width / 2) - DimenUtils.dpToPx(120);
        commonNavigator2.setLeftPadding(padding);
        commonNavigator2.setRightPadding(padding);
        commonNavigator2.setAdapter(new MagicIndicatorAdapter(commonNavigator2));
        this.magicIndicator.setNavigator(commonNavigator2);
    }
}
