/*
 * Shows and hides a pop-up panel view and reports clicks on two of its child views to a
 * PanelListener. The constructor converts 15dp to pixels, looks up the child views by id and wires
 * the click handlers; a click on the panel itself hides it. The panelVisible flag must change each
 * time the panel's visibility does, because togglePanel and hidePanel both decide what to do from
 * it. When no listener is set, the button clicks are ignored.
 */
package com.selvanex.teldedex.editorx.controller;

import android.view.View;

import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import unnamed.ViewIds;

/**
 * 面板开关控制器
 */

public class PanelToggle {

    //面板作为一个弹出view 可以切换显示隐藏

    private PanelListener listener;

    private View firstButton;
    private View secondButton;
    private View thirdButton;
    private View panelView;

    /**
     * Changed only by togglePanel and hidePanel; if the panel's visibility is changed anywhere
     * else, the next toggle can pick the wrong branch.
     */
    private boolean panelVisible;
    private int margin;
    private int offset;

    public PanelToggle(View panelView) {
        this.panelView = panelView;
        margin = DensityUtil.dpToPx(panelView.getContext(), 15);
        offset = margin;
        // offset mirrors margin and is negated when ClickGuard.isRtl() is true.
        if (ClickGuard.isRtl()) {
            offset = -offset;
        }

        firstButton = panelView.findViewById(ViewIds.llJustExit);
        secondButton = panelView.findViewById(ViewIds.llSaveExitId);
        thirdButton = panelView.findViewById(ViewIds.rlButtonRoot);

        // Only the first two buttons get click handlers.
        firstButton.setOnClickListener(this::onFirstButtonClick);
        secondButton.setOnClickListener(this::onSecondButtonClick);

        // The lambda passes panelView as the view to hide, so tapping the panel's own area closes
        // it.
        panelView.setOnClickListener(view -> hidePanel(panelView, view));
    }

    public void setListener(PanelListener listener) {
        this.listener = listener;
    }

    /**
     * Always returns true. Two calls in a row show the panel and then hide it again.
     */
    public boolean togglePanel() {
        //显示与隐藏的切换
        if (!panelVisible) {
            panelVisible = true;
            panelView.setVisibility(View.VISIBLE);
        } else {
            panelVisible = false;
            panelView.setVisibility(View.GONE);
        }
        return true;
    }


    /**
     * Has the same effect as a click on the first button: the listener's onHide.
     */
    public void requestHide() {
        if (listener != null) {
            listener.onHide();
        }
    }

    private void onFirstButtonClick(View view) {
        if (listener != null) {
            listener.onHide();
        }
    }

    /**
     * The second button reports onShow, not onHide.
     */
    private void onSecondButtonClick(View view) {
        if (listener != null) {
            listener.onShow();
        }
    }


    private void hidePanel(View view, View view2) {
        //隐藏面板
        if (panelVisible) {
            panelVisible = false;
            view.setVisibility(View.GONE);
        }
    }


    public interface PanelListener {
        void onHide();

        void onShow();
    }

}
