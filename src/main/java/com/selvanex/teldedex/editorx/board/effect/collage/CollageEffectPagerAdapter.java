/*
 * Pager adapter for a three-tab media picker, with photo, video and search pages, that sends item
 * events from every page to one outside listener. Tabs are kept in a fixed list and told apart by
 * labels "1", "2" and "3". getItemType maps these to view types 0, 1 and 2, and getContentView
 * builds each page once, when no view is passed in. Each page's callback forwards to the listener
 * given through setCallback; after a selection, releaseViews clears every page built so far. The
 * adapter also keeps a keyword, a selected code and a category id for its EditTarget role.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.ui.EffectBoardView;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.ui.effectTab.EffectTab;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.editorx.widget.viewpager.EffectViewPager;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.templatex.latest.LatestData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class CollageEffectPagerAdapter extends EffectViewPager.PagerAdapterBase implements EditTarget {
    private String categoryId;
    private CollageView host;
    private String keyword = "";
    /**
     * Starts empty, and setSelectedCode maps null to empty, so getSelectedCode never returns null.
     */
    private String selectedCode = "";
    /**
     * Position in this list is the pager position; addTabs fixes the order as photo, video,
     * search.
     */
    private List<EffectTab> tabs = new ArrayList<>();
    /**
     * Taken once in the constructor from the host's recent list; this class never reloads it.
     */
    protected List<LatestData> recentItems;
    private GifSearchPanel thirdTabView;
    private PhotoPanel extraTabView;
    private CollageItemListener callback;

    private CollageMediaView firstTabView;
    private CollageMediaView secondTabView;

    public CollageEffectPagerAdapter(CollageView host, Context context) {
        this.host = host;
        this.recentItems = host.getRecent().snapshotList();
        addTabs(context);
    }

    private void addTabs(Context context) {
        // The first argument is the title shown by getTabView. The second is the label that picks
        // the page type and is passed to the lock-state lookup.
        EffectTab photoTab = new EffectTab(context.getString(AppStringIds.strVeGalleryFilterMenuItemPhotoOnly), "1");
        EffectTab videoTab = new EffectTab(context.getString(AppStringIds.strCommunitySearchTabVideo), "2");
        EffectTab aiTab = new EffectTab(context.getString(AppStringIds.strGifActionItem), "3");
        tabs.add(photoTab);
        tabs.add(videoTab);
        tabs.add(aiTab);
    }

    @Override
    public int getItemType(int position) {
        // Example: position 1 holds label "2", so it returns view type 1.
        if (tabs.get(position).getLabel().equals("1")) {
            return 0;
        } else if (tabs.get(position).getLabel().equals("2")) {
            return 1;
        } else if (tabs.get(position).getLabel().equals("3")) {
            return 2;
        }
        // Reached only for a label outside "1" to "3", which addTabs never adds.
        return super.getItemType(position);
    }

    @Override
    public View getContentView(final int position, View convertView, ViewGroup container) {
        final EffectTab tab = tabs.get(position);
        // Pages are built only when no view is passed in; a passed-in view is returned unchanged.
        // Building a page again replaces the stored reference, so the release and pause calls
        // reach only the newest instance.
        if (convertView == null) {
            if (tab.getLabel().equals("1")) {
                firstTabView = new CollageMediaView(container.getContext(), CollageEffectPagerAdapter.this, host);
                firstTabView.setCallback(new CollageItemListener() {
                    @Override
                    public void onItemSelected(String tabName, LatestData mediaItem, int position) {
                        // Selection is dropped while no callback is set, and the other pages are
                        // cleared only after the outside listener has handled the item.
                        if (callback != null) {
                            callback.onItemSelected(tabName, mediaItem, position);
                            releaseViews();
                        }
                    }

                    @Override
                    public void onItemClicked(String tabName, LatestData mediaItem, int position) {
                        // Forwarded with no null check, so setCallback must be called before
                        // items can be clicked.
                        callback.onItemClicked(tabName, mediaItem, position);
                    }
                });
                firstTabView.loadMedia(1);
                convertView = firstTabView;
            } else if (tab.getLabel().equals("2")) {
                secondTabView = new CollageMediaView(container.getContext(), CollageEffectPagerAdapter.this, host);
                secondTabView.setCallback(new CollageItemListener() {
                    @Override
                    public void onItemSelected(String tabName, LatestData mediaItem, int position) {
                        if (callback != null) {
                            callback.onItemSelected(tabName, mediaItem, position);
                            releaseViews();
                        }
                    }

                    @Override
                    public void onItemClicked(String tabName, LatestData mediaItem, int position) {
                        callback.onItemClicked(tabName, mediaItem, position);
                    }
                });
                secondTabView.loadMedia(0);
                convertView = secondTabView;
            } else if (tab.getLabel().equals("3")) {
                thirdTabView = new GifSearchPanel(container.getContext(), host, CollageEffectPagerAdapter.this);
                // The search starts before the callback is attached, unlike the two media pages,
                // which get their callback before loading.
                thirdTabView.searchTemplates();
                thirdTabView.setCallback(new CollageItemListener() {
                    @Override
                    public void onItemSelected(String tabName, LatestData mediaItem, int position) {
                        if (callback != null) {
                            callback.onItemSelected(tabName, mediaItem, position);
                            releaseViews();
                        }
                    }

                    @Override
                    public void onItemClicked(String tabName, LatestData mediaItem, int position) {
                        callback.onItemClicked(tabName, mediaItem, position);
                    }
                });
                convertView = thirdTabView;
            }
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public int getItemPosition(Object tabType) {
        return -1;
    }

    /**
     * Refreshes only the extra tab; the other pages are left as they are.
     */
    public void pauseCustomView() {
        if (extraTabView != null) {
            extraTabView.refreshAdapter();
        }
    }

    @Override
    public int getTabCount() {
        // A fixed 3 that must match the number of tabs added in addTabs; getCount reads the list
        // size instead.
        return 3;
    }


    @Override
    public View getTabView(int position, View convertView, ViewGroup viewGroup) {
        // A new holder is made on every call, and it is replaced by the stored tag when a view is
        // reused.
        TabViewHolder holder = new TabViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds2.editorx_effect_uptoexpand_tab_item, viewGroup, false);
            holder.titleView = (TextView) convertView.findViewById(ViewIds.tvTabId);
            holder.iconView = (ImageView) convertView.findViewById(ViewIds.ivVipId);
            holder.dividerView = convertView.findViewById(ViewIds.viewTab);
            holder.containerView = (FrameLayout) convertView.findViewById(ViewIds.mainLayoutSnakeId);
            convertView.setTag(holder);
        } else {
            holder = (TabViewHolder) convertView.getTag();
        }
        EffectTab item = tabs.get(position);
        holder.titleView.setText(item.getKey());
        // The lock icon comes from the purchase lock state for the tab's label, for example "2"
        // for the video tab.
        holder.iconView.setImageDrawable(LockStateChecker.getLockIconLarge(Long.valueOf(IapManager3.getInstance().getGroupLockState(item.getLabel()))));
        return convertView;
    }

    /**
     * Called after each forwarded selection. Media pages clear their selection and list panels
     * clear their adapters; pages not built yet are skipped.
     */
    public void releaseViews() {
        if (firstTabView != null) {
            firstTabView.clearSelection();
        }
        if (secondTabView != null) {
            secondTabView.clearSelection();
        }
        if (extraTabView != null) {
            extraTabView.clearAdapter();
        }
        if (thirdTabView != null) {
            thirdTabView.clearAdapter();
        }
    }

    /**
     * Refreshes each page built so far, in the same null-checked way as releaseViews.
     */
    public void pauseViews() {
        if (firstTabView != null) {
            firstTabView.refresh();
        }
        if (secondTabView != null) {
            secondTabView.refresh();
        }
        if (extraTabView != null) {
            extraTabView.refreshAdapter();
        }
        if (thirdTabView != null) {
            thirdTabView.refreshAdapter();
        }
    }

    public void setCallback(CollageItemListener callback) {
        this.callback = callback;
    }

    @Override
    public void setKeyword(String str) {
        this.keyword = str;
    }

    @Override
    public String getKeyword() {
        return this.keyword;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Always returns null, so callers must handle a missing board.
     */
    public EffectBoardView getEffectBoard() {
        return null;
    }

    public interface CollageItemListener {
        void onItemSelected(String key, LatestData latestData, int position);

        void onItemClicked(String key, LatestData latestData, int position);
    }

    public static class TabViewHolder {
        public TextView titleView;
        public View dividerView;
        public ImageView iconView;
        public FrameLayout containerView;
    }

    @Override
    public String getSelectedCode() {
        return selectedCode;
    }

    @Override
    public void setSelectedCode(String templateCode) {
        this.selectedCode = templateCode == null ? "" : templateCode;
    }
}
