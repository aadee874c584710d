/*
 * Drives a four-tab style picker inside a given root view. The constructor looks up the tab
 * headers and their content panels, attaches one shared click listener to the headers, and picks
 * icon or text labels by region. A click maps the tapped header to an index from 0 to 3. selectTab
 * then highlights that header, shows its one matching panel and hides the other three, logs the
 * choice, records the index and notifies the optional OnTabChangeListener. currentTab is the only
 * state kept between clicks, and it suppresses repeated selection of the same tab.
 */
package com.selvanex.teldedex.editor.effects.bubble.subtitle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.model.AppStateModel;

import unnamed.ColorResources;
import unnamed.ViewIds;

public class SubtitleStyleTabs {
    /**
     * Receives the new index only after the views have switched and the selection was logged; it
     * is not called for a click on the tab that is already active.
     */
    public interface OnTabChangeListener { void onTabChanged(int tabIndex); }

    private View rootView;
    /**
     * Starts at 0, but the constructor never applies tab 0's highlight or panel visibility, so the
     * layout's own initial state stands until another tab is picked, and clicking the font tab
     * first does nothing.
     */
    private int currentTab = 0;

    private RelativeLayout fontTabLayout;
    private RelativeLayout colorTabLayout;
    private RelativeLayout outlineTabLayout;
    private RelativeLayout shadowTabLayout;
    private LinearLayout colorPanel;
    private RecyclerView fontRecyclerView;
    private LinearLayout outlinePanel;
    private LinearLayout shadowPanel;

    private OnTabChangeListener tabChangeListener;
    /**
     * As a field initializer this runs before the constructor body, so the listener already exists
     * when bindViews attaches it; headers are matched by identity against the bound fields, and
     * any other view is ignored.
     */
    private View.OnClickListener tabClickListener = view -> {
        if (view == fontTabLayout) selectTab(0);
        else if (view == colorTabLayout) selectTab(1);
        else if (view == outlineTabLayout) selectTab(2);
        else if (view == shadowTabLayout) selectTab(3);
    };

    public SubtitleStyleTabs(View root) {
        rootView = root;
        // Must run before any click can arrive, since both the listener and selectTab dereference
        // the fields assigned here.
        bindViews(root);
        updateRegionVisibility(root);
    }

    private void bindViews(View root) {
        // Each lookup is cast directly: a view of another type throws ClassCastException here, and
        // a missing id throws a NullPointerException when its listener is set below.
        fontTabLayout = (RelativeLayout) root.findViewById(ViewIds.tab_font_style);
        colorTabLayout = (RelativeLayout) root.findViewById(ViewIds.tab_font_color);
        outlineTabLayout = (RelativeLayout) root.findViewById(ViewIds.tab_font_stroke);
        shadowTabLayout = (RelativeLayout) root.findViewById(ViewIds.tab_font_shadow);
        fontTabLayout.setOnClickListener(tabClickListener);
        colorTabLayout.setOnClickListener(tabClickListener);
        outlineTabLayout.setOnClickListener(tabClickListener);
        shadowTabLayout.setOnClickListener(tabClickListener);

        // Panels are only stored at this point, so a missing one surfaces as a
        // NullPointerException in the first selectTab call that touches it, not during
        // construction.
        colorPanel = (LinearLayout) root.findViewById(ViewIds.layout_font_tab_color);
        fontRecyclerView = (RecyclerView) root.findViewById(ViewIds.recycler_view_font_text);
        outlinePanel = (LinearLayout) root.findViewById(ViewIds.rl_stroke_layout_id);
        shadowPanel = (LinearLayout) root.findViewById(ViewIds.ll_adjust_more);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) { this.tabChangeListener = listener; }

    private void selectTab(int index) {
        // Re-tapping the active header returns early, with no redraw, no log entry and no listener
        // call.
        if (index == currentTab) return;
        // Stays empty for an index outside 0 to 3; in that case no view changes, but the empty
        // label is still logged and the index is still stored and reported.
        String tabName = "";
        switch (index) {
            case 0: {
                tabName = "字体";
                setTabHighlight(true, fontTabLayout);
                setTabHighlight(false, colorTabLayout);
                setTabHighlight(false, outlineTabLayout);
                setTabHighlight(false, shadowTabLayout);
                fontRecyclerView.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                outlinePanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                break;
            }
            case 1: {
                tabName = "颜色";
                setTabHighlight(false, fontTabLayout);
                setTabHighlight(true, colorTabLayout);
                setTabHighlight(false, outlineTabLayout);
                setTabHighlight(false, shadowTabLayout);
                fontRecyclerView.setVisibility(View.GONE);
                colorPanel.setVisibility(View.VISIBLE);
                outlinePanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                break;
            }
            case 2: {
                tabName = "描边";
                setTabHighlight(false, fontTabLayout);
                setTabHighlight(false, colorTabLayout);
                setTabHighlight(true, outlineTabLayout);
                setTabHighlight(false, shadowTabLayout);
                fontRecyclerView.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                outlinePanel.setVisibility(View.VISIBLE);
                shadowPanel.setVisibility(View.GONE);
                break;
            }
            case 3: {
                tabName = "阴影";
                setTabHighlight(false, fontTabLayout);
                setTabHighlight(false, colorTabLayout);
                setTabHighlight(false, outlineTabLayout);
                setTabHighlight(true, shadowTabLayout);
                fontRecyclerView.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                outlinePanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Logged before currentTab changes, so each real switch is recorded with the fixed label
        // chosen in the switch above.
        BubbleEventLogger.logStyleTabSelected(rootView.getContext(), tabName);

        currentTab = index;
        if (tabChangeListener != null) tabChangeListener.onTabChanged(index);
    }

    private void updateRegionVisibility(View root) {
        // None of these lookups is null-checked, so every id must exist under root or the
        // setVisibility calls below throw.
        View fontStyleImg = root.findViewById(ViewIds.tab_font_style_image_id);
        View fontStyleTv = root.findViewById(ViewIds.tab_font_style_tv_id);
        View fontColorImg = root.findViewById(ViewIds.tab_font_color_image);
        View fontColorTv = root.findViewById(ViewIds.tab_font_color_tv);
        View strokeImg = root.findViewById(ViewIds.tab_font_stroke_image);
        View strokeTv = root.findViewById(ViewIds.tab_font_stroke_tv);
        View shadowImg = root.findViewById(ViewIds.tab_font_shadow_image);
        View shadowTv = root.findViewById(ViewIds.tab_font_shadow_tv);

        // Text labels are shown in China, icons elsewhere
        boolean isChina = AppStateModel.getInstance().isInChina();
        fontStyleImg.setVisibility(isChina ? View.GONE : View.VISIBLE);
        fontColorImg.setVisibility(isChina ? View.GONE : View.VISIBLE);
        strokeImg.setVisibility(isChina ? View.GONE : View.VISIBLE);
        shadowImg.setVisibility(isChina ? View.GONE : View.VISIBLE);
        fontStyleTv.setVisibility(isChina ? View.VISIBLE : View.GONE);
        fontColorTv.setVisibility(isChina ? View.VISIBLE : View.GONE);
        strokeTv.setVisibility(isChina ? View.VISIBLE : View.GONE);
        shadowTv.setVisibility(isChina ? View.VISIBLE : View.GONE);
    }

    /**
     * Null layouts are skipped. A highlighted header gets the color_1affffff resource and every
     * other header the transparent one, both resolved through the root view's context on each
     * call.
     */
    public void setTabHighlight(boolean highlight, RelativeLayout layout) {
        if (layout != null) {
            int color = highlight ? rootView.getContext().getResources().getColor(ColorResources.color_1affffff)
                : rootView.getContext().getResources().getColor(ColorResources.transparent);
            layout.setBackgroundColor(color);
        }
    }
}
