/*
 * Shows one template group in a two-column staggered grid and pages through it with load-more.
 * loadData stores the page and an optional callback, then asks the presenter for that page of
 * groupCode. The presenter answers through onDataLoaded or onLoadError: page 1 replaces the list,
 * later pages append, then duplicates are pruned, the load-more footer is settled and the empty
 * view is shown if nothing is left. The arguments can carry a template id; once page 1 arrives,
 * that template is scrolled to and opened one time. onCreateView must build the presenter and
 * adapter before onViewCreated requests page 1.
 */
package com.selvanex.teldedex.app.home8.template.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.app.home8.template.adapter.TemplateItemAdapter;
import com.selvanex.teldedex.app.event.AppEventTracker;
import com.selvanex.teldedex.app.home8.template.contract.TemplateItemView;
import com.selvanex.teldedex.app.home8.template.contract.Callback;
import com.selvanex.teldedex.app.home8.template.presenter.TemplateItemPresenter;
import com.selvanex.teldedex.app.home8.template.data.HomeTemplateHolder;
import com.selvanex.teldedex.app.home8.template.view.LoadMoreFooterView;
import com.selvanex.teldedex.app.home8.videosame.widget.EmptyStateView;
import com.selvanex.teldedex.app.router.AppPageRouter;
import com.selvanex.teldedex.app.school.SchoolEventTracker;
import com.selvanex.teldedex.app.school.TemplateUseHelper;
import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.templatex.datacenter.DataCallback.DataSource;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.ui.view.HotFixRecyclerView;
import com.selvanex.mobile.component.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TemplateItemFragment extends FragmentBase implements BaseQuickAdapter.RequestLoadMoreListener,
        TemplateItemView {
    private Context mContext;
    private HotFixRecyclerView recyclerView;
    private TemplateItemAdapter adapter;
    private TemplateItemPresenter presenter;
    /**
     * One-based page of the latest request. Page 1 replaces the adapter data and later pages are
     * appended; onLoadMoreRequested increments it before it asks for the next page.
     */
    private int page = 1;
    /**
     * Passed to setPreLoadNumber, so load-more fires once the grid is scrolled to within 5 items
     * of the end.
     */
    private int OFFSET = 5;
    /**
     * Callback of the latest loadData call; onComplete runs when that load succeeds or fails.
     * Load-more passes null, which clears any earlier callback.
     */
    private Callback callback;
    private LoadMoreFooterView.OnRetryListener retryListener = new LoadMoreFooterView.OnRetryListener() {
        @Override
        public void onRetry() {
            AppPageRouter.open(getActivity(), 1, null);
        }
    };
    private String groupCode;
    private int labelKey;
    private String labelName;
    private boolean fromCreatePage;
    /**
     * Template to locate after page 1 loads. It is set to null once found, so a later page-1
     * reload does not open it again.
     */
    private String templateId;

    private void initRecyclerView() {
        presenter = new TemplateItemPresenter();
        presenter.attachView(this);
        presenter.setContext(getContext());
        // Exceptions thrown during the layout pass are printed instead of propagating, so a bad
        // layout pass does not crash the screen.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 0 is GAP_HANDLING_NONE, so items are not moved between the two columns to close gaps
        // while scrolling.
        layoutManager.setGapStrategy(0);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Needs the presenter from initRecyclerView, so it works only after onCreateView. The response
     * is handled with whatever page value is current when it arrives.
     */
    public void loadData(int page, Callback callback) {
        this.page = page;
        this.callback = callback;
        presenter.loadTemplates(groupCode, page);
    }

    /**
     * Checks only the first column's first visible position. For example, {0, 1} gives true and
     * {2, 3} gives false; before the view exists the result is false.
     */
    public boolean isAtTop() {
        if (recyclerView == null) {
            return false;
        }
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int[] firstPositions = layoutManager.findFirstVisibleItemPositions(null);
        if (firstPositions != null && firstPositions.length>0 && firstPositions[0] == 0){
            return true;
        }
        return false;
    }

    @Override
    public void onDataLoaded(DataSource source, List<QETemplateInfo> appInfos) {
        // Responses that arrive after the host activity is finishing, or while the fragment is
        // detached, are dropped.
        if (getContext() != null && !((FragmentActivity) getContext()).isFinishing()) {
            if (adapter == null || recyclerView == null) {
                return;
            }
            if (callback != null) {
                callback.onComplete();
            }
            if (page == 1) {
                adapter.setNewData(appInfos);
                locateTemplate(appInfos);
            } else {
                adapter.addData(appInfos);
            }
            // If the presenter reports true for the adapter's list, the whole grid is redrawn
            // rather than only the appended range.
            if (presenter.removeDuplicates(adapter.getData())) {
                adapter.notifyDataSetChanged();
            }
            // A null or empty page ends load-more so the footer stops requesting pages. Otherwise
            // the current load is marked complete, which lets the next scroll trigger another
            // load.
            finishLoadMore(appInfos == null || appInfos.size() == 0);
            showEmptyViewIfNeeded();
        }
    }

    /**
     * Runs only on page 1 data and searches it linearly by template code. The first match is
     * scrolled to and opened through itemClick. If there is no match on page 1, templateId stays
     * set and later pages are not searched.
     */
    public void locateTemplate(List<QETemplateInfo> appInfos) {
        if(TextUtils.isEmpty(templateId) || templateId == null || appInfos == null) {
            return;
        }
        int size = appInfos.size();
        for(int i=0; i< size; i++) {
            QETemplateInfo info = appInfos.get(i);
            if(info!= null && templateId.equals(info.getTemplateCode())) {
                scrollToItem(i);
                itemClick(i);
                templateId = null;
                return;
            }
        }
    }

    public void scrollToTop(boolean smooth) {
        if(recyclerView == null) {
            return;
        }
        if (smooth) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            recyclerView.scrollToPosition(0);
        }

    }

    /**
     * Positions at or past the data size are ignored. Before the detail screen opens, the click is
     * recorded with the tab label and template type.
     */
    public void itemClick(int position) {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0 || position >= adapter.getData().size()) {
            return;
        }
        QETemplateInfo appInfo = adapter.getData().get(position);
        if (appInfo == null) {
            return;
        }
        int templateType = TemplateUseHelper.getTemplateType(appInfo);
        AppEventTracker.onTemplateClick(appInfo.getTemplateCode(), labelName, SchoolEventTracker.getTemplateTypeName(templateType));
        HomeTemplateHolder.getInstance().setTabName(labelName);
        // The detail screen receives the whole loaded list through the holder and starts at
        // position. Its last argument is 0 when the fragment came from the create page and 1
        // otherwise.
        HomeTemplateHolder.getInstance().setTemplateList(adapter.getData());
        ClickLogger.logClick("3002");
        TemplateDetailAct.launch(getActivity(), position, fromCreatePage?0:1);
    }

    /**
     * 加载数据完定位模版
     */
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Ignores positions at or past the current data size, for example position 10 with 10 items.
     */
    public void scrollToItem(int position) {
        if (recyclerView == null) {
            return;
        }
        if(adapter == null || adapter.getData() == null || adapter.getData().size() <= position) {
            return;
        }
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the context captured in onAttach.
        View contentView = LayoutInflater.from(mContext).inflate(LayoutIds2.app_frag_template_item_layout, container, false);
        recyclerView = contentView.findViewById(ViewIds.frag_template_recy);
        // Order matters: the layout manager and presenter come first, then the adapter binds to
        // this recycler, and the touch listener is added last.
        initRecyclerView();
        initAdapter();
        AppLog.debug("TemplateItemFragment : onCreateView mLabelName = " + labelName);
        setListener();
        return contentView;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: page 1 becomes 2 before the request, and no completion callback is
        // passed.
        loadData(++page, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Page 1 is requested every time the view is created.
        loadData(1, null);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        if (getContext() != null && !((FragmentActivity) getContext()).isFinishing()) {
            if (adapter == null || recyclerView == null) {
                return;
            }
            if (callback != null) {
                callback.onComplete();
            }
            // A failed load stops load-more the same way an empty page does.
            adapter.loadMoreEnd(false);
            showEmptyViewIfNeeded();
        }
    }

    private void initAdapter() {
        adapter = new TemplateItemAdapter(new ArrayList<>(), labelName);
        adapter.setOnLoadMoreListener(this, null);
        LoadMoreFooterView footer = new LoadMoreFooterView();
        footer.setRetryListener(retryListener);
        adapter.setLoadMoreView(footer);
        adapter.setPreLoadNumber(OFFSET);
        adapter.setEnableLoadMore(true);
        adapter.bindToRecyclerView(recyclerView);
    }

    private void showEmptyViewIfNeeded() {
        if (adapter == null) {
            return;
        }
        // createEmptyView returns null when there is no usable context, which skips this step. A
        // new empty view is attached only when the list is empty.
        if (createEmptyView() != null) {
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                adapter.setEmptyView(createEmptyView());
            }
        }
    }

    private void finishLoadMore(boolean enable) {
        if (enable) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * The empty view is 400dp tall, and its retry action reloads from page 1.
     */
    private EmptyStateView createEmptyView() {
        if (getContext() == null || ((FragmentActivity) getContext()).isFinishing()) {
            return null;
        }
        EmptyStateView emptyView = new EmptyStateView(getContext());
        emptyView.setTip(getContext().getResources().getString(AppStringIds.appHomeTemplateEmptyText));
        emptyView.setLayoutHeight(DensityUtils.dpToPx(400.0F));
        emptyView.setImageRes(EditorDrawableIds.app_home8_template_empty_icon);
        emptyView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(1, null);
            }
        });
        return emptyView;
    }

    /**
     * Fields are read only when labelkey is non-zero; otherwise they keep their defaults.
     * isFromCreatePage defaults to true. labelName must be set before onCreateView, because
     * initAdapter passes it to the adapter.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (getArguments() != null) {
            if (getArguments().getInt("labelkey") != 0) {
                labelKey = getArguments().getInt("labelkey");
                groupCode = getArguments().getString("groupCode");
                templateId = getArguments().getString("templateId");
                labelName = getArguments().getString("labelName");
                fromCreatePage = getArguments().getBoolean("isFromCreatePage", true);
            }
        }
    }

    private void setListener() {
        // Taps resolve to an adapter position and go through itemClick, the same path
        // locateTemplate uses.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
               itemClick(position);
            }
        });
    }
}
