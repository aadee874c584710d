/*
 * Shows the Others gallery tab through a TabBarManager for GALLERY_TAB_OTHERS, with no login
 * layout. Besides passing the launch options to the manager, initContentView picks the starting
 * page size from the launch action. For 6, and for 8 or 9, it also sets the ImgPreviewCache mode
 * and forces a fixed size; any other value uses the cached size. The handler and empty view reach
 * the manager only at construction, so their setters must be called first.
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

public class OthersTabFragment extends GalleryFragment {
    private TabBarManager tabController;

    public static GalleryFragment newInstance(int addMode, boolean hdSupport, int fromType) {
        Bundle args = new Bundle();
        OthersTabFragment fragment = new OthersTabFragment();
        args.putBoolean("key_intent_hdsupport", hdSupport);
        args.putInt("key_intent_addmode", addMode);
        args.putInt("key_gallery_action", fromType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContentView(LayoutInflater inflater, ViewGroup container) {
        // initialize each part of view
        rootView = inflater.inflate(LayoutIds2.galleryFragmentOthers, container, false);
        listView = (RecyclerView) rootView.findViewById(ViewIds.rcFolderId);
        dateRecyclerView = (RecyclerView) rootView.findViewById(ViewIds.galleryDetailListviewId);
        setupDateHeader();
        tabController = new TabBarManager(getHostActivity(), GalleryTab.GALLERY_TAB_OTHERS, listView, dateRecyclerView, headerView);
        tabController.setCallbackHandler(handler);
        tabController.setEmptyView(emptyView);
        // Stays 0 when there are no arguments, which falls through to the cached page size below.
        int fromType = 0;
        if (getArguments() != null) {
            fromType = getArguments().getInt("key_gallery_action");
        }
        if (getArguments() != null) {
            tabController.setLaunchParams(getArguments().getInt("key_intent_addmode"), getArguments().getBoolean("key_intent_hdsupport"), fromType);
        }
        int pageSize;
        // Example: fromType 6 sets cache mode 6 and page size 1, and fromType 9 sets mode 9 and
        // page size 0. fromType 3 leaves the cache mode as it is and reads its current page size.
        if (fromType == 6) {
            ImgPreviewCache.getInstance().setMode(fromType);
            pageSize = 1;
        } else if (fromType == 8 || fromType == 9) {
            ImgPreviewCache.getInstance().setMode(fromType);
            pageSize = 0;
        } else {
            pageSize = ImgPreviewCache.getInstance().getPageSize();
        }
        updateSelection(pageSize, true);
    }

    @Override
    public void updateSelection(int pageSize, boolean showIndex) {
        if (tabController != null) {
            tabController.updateSelection(pageSize, showIndex);
        }
    }

    @Override
    public void refreshContent() {
        // Reads the field once into a local, so the null check and the call use the same
        // reference.
        TabBarManager tabController = this.tabController;
        if (tabController != null) {
            tabController.refreshContent();
        }
    }

    @Override
    public boolean isEditMode() {
        // True when the manager is missing; isAllSelected returns false in that case.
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
    public void onDetach() {
        super.onDetach();
        if (tabController != null) {
            tabController.release();
        }
    }

    @Override
    public void setCallbackHandler(Handler handler) {
        // Only the fragment's field changes; a manager built earlier keeps its handler.
        this.handler = handler;
    }

}
