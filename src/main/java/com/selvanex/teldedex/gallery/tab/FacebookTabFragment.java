/*
 * Shows the Facebook gallery tab by building a TabBarManager over the inflated layout's two
 * RecyclerViews, header, empty view and login layout, then forwarding selection, refresh and state
 * queries to it. The handler and empty view are copied into the manager only when it is built, so
 * setCallbackHandler and onHeaderBind must run before initContentView.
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

public class FacebookTabFragment extends GalleryFragment {

    private TabBarManager tabController;
    private View loginLayout;

    /**
     * The three keys written here are read back under the same names in initContentView; if one
     * side is renamed, the read silently yields the Bundle defaults of 0 or false.
     */
    public static GalleryFragment newInstance(int addMode, boolean hdSupport, int fromType) {
        Bundle args = new Bundle();
        FacebookTabFragment fragment = new FacebookTabFragment();
        args.putBoolean("key_intent_hdsupport", hdSupport);
        args.putInt("key_intent_addmode", addMode);
        args.putInt("key_gallery_action", fromType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContentView(LayoutInflater inflater, ViewGroup container) {
        // initialize each part of view
        rootView = inflater.inflate(LayoutIds2.gallery_fragment_facebook, container, false);
        listView = (RecyclerView) rootView.findViewById(ViewIds.rcFolderId);
        dateRecyclerView = (RecyclerView) rootView.findViewById(ViewIds.galleryDetailListviewId);
        setupDateHeader();
        loginLayout = rootView.findViewById(ViewIds.layout_sns_login);
        tabController = new TabBarManager(getHostActivity(), GalleryTab.GALLERY_TAB_FACEBOOK, listView, dateRecyclerView, headerView);
        tabController.setCallbackHandler(handler);
        tabController.setEmptyView(emptyView);
        tabController.setLoginView(loginLayout);
        if (getArguments() != null) {
            tabController.setLaunchParams(getArguments().getInt("key_intent_addmode"), getArguments().getBoolean("key_intent_hdsupport"), getArguments().getInt("key_gallery_action"));
        }
        // Seeds the manager with the page size held by the shared ImgPreviewCache and showIndex
        // true, going through the null-checked updateSelection below.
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

    @Override
    public boolean isEditMode() {
        // With no manager yet this reports edit mode as true, while isAllSelected below reports
        // false in the same case.
        return tabController == null || tabController.isEditMode();
    }

    @Override
    public boolean isAllSelected() {
        return tabController != null && tabController.isAllSelected();
    }

    @Override
    public void onHeaderBind(View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The check covers a fragment detached before initContentView created the manager.
        if (tabController != null) {
            tabController.release();
        }
    }

    @Override
    public void setCallbackHandler(Handler handler) {
        this.handler = handler;
    }
}
