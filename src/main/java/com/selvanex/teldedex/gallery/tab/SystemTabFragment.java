/*
 * Shows the System gallery tab by creating a TabBarManager for GALLERY_TAB_SYSTEM over the
 * inflated layout and delegating selection, refresh and state queries to it; this tab has no login
 * layout. The handler and empty view are copied into the manager only when initContentView creates
 * it, so their setters must come first.
 */
package com.selvanex.teldedex.gallery.tab;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.gallery.GalleryFragment;
import com.selvanex.teldedex.gallery.GalleryTab;
import com.selvanex.teldedex.gallery.ImgPreviewCache;
import com.selvanex.teldedex.gallery.tabbar.TabBarManager;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SystemTabFragment extends GalleryFragment {
    private TabBarManager tabController;

    /**
     * The argument keys must match those read in initContentView; a missing int reads as 0 and a
     * missing boolean as false.
     */
    public static GalleryFragment newInstance(int addMode, boolean hdSupport, int fromType) {
        Bundle args = new Bundle();
        SystemTabFragment fragment = new SystemTabFragment();
        args.putBoolean("key_intent_hdsupport", hdSupport);
        args.putInt("key_intent_addmode", addMode);
        args.putInt("key_gallery_action", fromType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContentView(LayoutInflater inflater, ViewGroup container) {
        // initialize each part of view
        rootView = inflater.inflate(LayoutIds2.galleryFragmentSystem, container, false);
        listView = (RecyclerView) rootView.findViewById(ViewIds.rcFolderId);
        dateRecyclerView = (RecyclerView) rootView.findViewById(ViewIds.galleryDetailListviewId);
        setupDateHeader();
        tabController = new TabBarManager(getHostActivity(), GalleryTab.GALLERY_TAB_SYSTEM, listView, dateRecyclerView, headerView);
        tabController.setCallbackHandler(handler);
        tabController.setEmptyView(emptyView);
        if (getArguments() != null) {
            tabController.setLaunchParams(getArguments().getInt("key_intent_addmode"), getArguments().getBoolean("key_intent_hdsupport"), getArguments().getInt("key_gallery_action"));
        }
        // Starts with the page size stored in ImgPreviewCache and showIndex true.
        updateSelection(ImgPreviewCache.getInstance().getPageSize(), true);
    }

    @Override
    public void updateSelection(int pageSize, boolean showIndex) {
        if (tabController != null) {
            tabController.updateSelection(pageSize, showIndex);
        }
    }

    @Override
    public void refreshContent() {
        tabController.refreshContent();
    }

    /**
     * With no manager yet this returns false, so a fragment whose view was never built is not
     * treated as being in edit mode.
     */
    @Override
    public boolean isEditMode() {
        // Reports the manager's edit state, like the other gallery tabs.
        return tabController != null && tabController.isEditMode();
    }

    @Override
    public boolean isAllSelected() {
        // False until initContentView has created the manager.
        return tabController != null && tabController.isAllSelected();
    }

    @Override
    public void onHeaderBind(View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Guards against being detached before initContentView ran.
        if (tabController != null) {
            tabController.release();
        }
    }

    @Override
    public void setCallbackHandler(Handler handler) {
        // Takes effect on the manager only if set before initContentView.
        this.handler = handler;
    }
}
