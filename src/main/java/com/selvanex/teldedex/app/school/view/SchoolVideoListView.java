/*
 * Shows a vertical, paged list of school videos for one category, backed by SchoolVideoListAdapter
 * and SchoolApi. setCategory stores the category and loads page 1; the adapter's load-more
 * callback then requests pageNum + 1. Both paths end in onPageLoaded, which replaces or appends
 * rows and decides whether paging stops. An empty view's retry button clears the rows and reloads
 * page 1. NetStateListener hears about loading start on retry and about loading end after each
 * first page, but not after later pages.
 */
package com.selvanex.teldedex.app.school.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.app.home8.template.view.LoadMoreFooterView;
import com.selvanex.teldedex.app.home8.videosame.widget.EmptyStateView;
import com.selvanex.teldedex.app.school.SchoolApi;
import com.selvanex.teldedex.app.school.callback.SchoolListCallback;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.mobile.platform.school.api.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import androidx.lifecycle.LifecycleObserver;
import unnamed.EditorDrawableIds;

public class SchoolVideoListView extends RecyclerView implements LifecycleObserver, BaseQuickAdapter.RequestLoadMoreListener {

    private SchoolVideoListAdapter adapter;
    /**
     * Holds the page number echoed back by the last response rather than the one requested, so the
     * next load-more asks for the page after that.
     */
    private int pageNum;
    /**
     * Set only from page 1; the end check in onPageLoaded compares against each response's own
     * count, not this field.
     */
    private int totalCount;
    /**
     * Stays -1 until setCategory runs, so a retry or load-more before then requests category -1.
     */
    private int categoryId = -1;
    private NetStateListener netStateListener;

    public SchoolVideoListView(Context context) {
        super(context);
        init();
    }

    public SchoolVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SchoolVideoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * All three constructors route here, so every instance gets the same layout manager and a
     * fresh, empty adapter.
     */
    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new SchoolVideoListAdapter(new ArrayList());
        setupAdapter();
    }

    private void setupAdapter() {

        adapter.setOnLoadMoreListener(this,null);
        LoadMoreFooterView footView = new LoadMoreFooterView();
        footView.setShowTip(false);
        adapter.setLoadMoreView(footView);
        // Asks the adapter to request the next page while 5 items are still ahead of the end, so
        // paging starts before the user reaches the footer.
        adapter.setPreLoadNumber(5);
        adapter.setEnableLoadMore(true);
        // Binds the adapter after load-more is configured and before the empty view is set, since
        // the empty view is attached through the bound adapter.
        adapter.bindToRecyclerView(SchoolVideoListView.this);
        EmptyStateView emptyView = new EmptyStateView(getContext());
        emptyView.setImageRes(EditorDrawableIds.app_home8_ico_template_empty);
        // Always shows the network-error text, including when a category simply has no videos.
        emptyView.setTip(getContext().getString(AppStringIds.gallery_network_error));

        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the rows without notifying the adapter; the setNewData call in
                // onPageLoaded replaces and redraws them when page 1 returns.
                adapter.getData().clear();
                if (netStateListener!=null){
                    netStateListener.onLoadingChanged(true);
                }
                loadFirstPage();
            }
        };
        emptyView.setRetryListener(clickListener);
        adapter.setEmptyView(emptyView);
    }

    /**
     * The request starts before the flag reaches the adapter.
     */
    public void setCategory(int categoryId,boolean isFromCreatePage) {
        this.categoryId = categoryId;
        loadFirstPage();
        adapter.setIsFromCreatePage(isFromCreatePage);
    }

    /**
     * Resets pageNum before the request; the current language and country codes are read fresh on
     * every call.
     */
    public void loadFirstPage() {
        pageNum = 1;
        SchoolApi.getInstance().requestVideoList(categoryId, pageNum, new SchoolListCallback() {
            @Override
            public void onLoaded(int category, int num, int totalcount, List<VideoInfo> list) {
                onPageLoaded(category, num, totalcount, list);
                if (netStateListener!=null){
                    netStateListener.onLoadingChanged(false);
                    netStateListener.onDataLoaded();
                }
            }
        }, ClickGuard.getLanguageCode(), AppStateModel.getInstance().getCountryCode());
    }

    /**
     * Page 1 replaces the adapter's rows and later pages append to them. totalCount is kept only from
     * page 1. Loading ends when the list holds at least count items or a page comes back empty:
     * count 20 with 10 rows allows more, while 20 rows ends it.
     */
    public void onPageLoaded(int category, int num, int count, List<VideoInfo> list) {
        // An empty list marks the end even when fewer than count rows are held, which stops paging
        // on a short server response.
        pageNum = num;
        if (pageNum == 1) {
            totalCount = count;
            adapter.setNewData(new ArrayList<>(list));
        } else {
            adapter.addData(list);
        }
        updateLoadMoreState(list.isEmpty() || adapter.getData().size() >= count);
    }

    private void updateLoadMoreState(boolean isEnd) {
        if (isEnd) {
            // Marks paging as finished; loadMoreComplete instead lets the adapter request again as
            // the user nears the end.
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Unlike loadFirstPage, this path never calls NetStateListener.
        SchoolApi.getInstance().requestVideoList(categoryId, pageNum + 1, new SchoolListCallback() {
            @Override
            public void onLoaded(int category, int num, int count, List<VideoInfo> list) {
                onPageLoaded(category, num, count, list);
            }
        }, ClickGuard.getLanguageCode(), AppStateModel.getInstance().getCountryCode());
    }

    public interface NetStateListener {
        void onDataLoaded();
        void onLoadingChanged(boolean isloading);
    }

    /**
     * Forwarded straight to the adapter, so it should be set before data arrives or the first
     * bound rows are missed.
     */
    private SchoolVideoListAdapter.ItemSelectListener convertListener;

    public void setConvertListener(SchoolVideoListAdapter.ItemSelectListener listener) {
        convertListener = listener;
        adapter.setItemListener(convertListener);
    }

    public void setNetStateListener(NetStateListener listener) {
        netStateListener = listener;
    }
}
