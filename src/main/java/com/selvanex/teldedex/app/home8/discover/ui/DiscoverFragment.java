/*
 * Shows the Discover list: a vertical RecyclerView whose adapter is filled from the
 * DiscoverViewModel's results, with a no-network panel and a retry button. onViewCreated wires the
 * list, starts observing results, and then asks the view model to load brands. Each non-null
 * result marks the data as loaded, hides the panel and replaces the adapter data. Views are looked
 * up through a per-fragment id cache that is cleared when the view is destroyed.
 */
package com.selvanex.teldedex.app.home8.discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.selvanex.teldedex.app.home8.discover.adapter.DiscoverAdapter;
import com.selvanex.teldedex.app.home8.discover.model.DiscoverModel;
import com.selvanex.teldedex.app.home8.discover.viewmodel.DiscoverViewModel;
import com.selvanex.mobile.platform.monitor.util.NetworkUtils;

import java.util.HashMap;
import java.util.List;

import unnamed.LayoutIds2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * “发现”主页面
 */
public final class DiscoverFragment extends Fragment {

    /**
     * Maps a view id to the View found under the current root. It is created on the first lookup
     * and emptied in onDestroyView, so no view from a destroyed hierarchy is handed out.
     */
    private HashMap viewIdCache;

    /**
     * Resolved on the first getViewModel call through ViewModelLoader, so the view model comes
     * from this fragment's ViewModelStore and outlives view recreation.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelLoader(this));

    private final DiscoverAdapter adapter = new DiscoverAdapter();

    private final Lazy emptyCallback = LazyKt.lazy(NoOpInitializer.INSTANCE);

    /**
     * Becomes true on the first non-null list and is never reset here; the retry button uses it to
     * skip a reload once data has arrived.
     */
    private boolean dataLoaded;

    static final class NoOpInitializer extends Lambda implements Function0 {
        public static final NoOpInitializer INSTANCE = new NoOpInitializer();

        public NoOpInitializer() {
            super(0);
        }

        public final void doNothing() {
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            doNothing();
            return Unit.INSTANCE;
        }
    }

    public DiscoverFragment() {
    }

    private final DiscoverViewModel getViewModel() {
        return (DiscoverViewModel) this.viewModel.getValue();
    }

    /**
     * Bound to the view lifecycle owner, so the observer stops with the view and a new one is
     * added each time the view is recreated. Null values are ignored; an empty list still counts
     * as loaded.
     */
    private final void observeData() {
        getViewModel().getResults().observe(getViewLifecycleOwner(), new Observer() {
            public final void onDataChanged(List<DiscoverModel> list) {
                if (list != null) {
                    DiscoverFragment.this.dataLoaded = true;
                    LinearLayout llNoNetWork = (LinearLayout) DiscoverFragment.this.findCachedView(ViewIds.llNoNetWork);
                    Intrinsics.checkNotNullExpressionValue(llNoNetWork, "llNoNetWork");
                    // Any delivered list hides the no-network panel.
                    llNoNetWork.setVisibility(View.GONE);
                    DiscoverFragment.this.adapter.setData(list);
                }
            }

            @Override // androidx.lifecycle.Observer
            public void onChanged(Object obj) {
                onDataChanged((List) obj);
            }
        });
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewIdCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null without caching when the fragment has no view yet. A null result from
     * findViewById is stored too, but because get then returns null, the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewIdCache == null) {
            this.viewIdCache = new HashMap();
        }
        View view = (View) this.viewIdCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewIdCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(LayoutIds2.app_home8_fragment_discover_layout, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops references into the destroyed hierarchy;
        // without it, a recreated view would receive stale, detached views from the cache.
        clearViewCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView rvList = (RecyclerView) findCachedView(ViewIds.rvList);
        Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvList);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvList");
        recyclerView.setAdapter(this.adapter);
        // The snap helper settles the nearest item into place when a scroll or fling ends.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView((RecyclerView) findCachedView(ViewIds.rvList));
        ((RecyclerView) findCachedView(ViewIds.rvList)).addOnScrollListener(new ScrollListener());
        // Observation starts before loadBrands sends its request, so the view is already listening
        // when the view model posts the list.
        observeData();
        getViewModel().loadBrands();
        // 是否连网
        boolean isNetworkConnected = NetworkUtils.isNetworkConnected(getContext());
        // The connectivity check runs only once, at view creation, and the load above is started
        // either way. Only when offline at that moment is the panel shown and
        // the retry button wired.
        if (!isNetworkConnected) {
            LinearLayout llNoNetWork = (LinearLayout) findCachedView(ViewIds.llNoNetWork);
            Intrinsics.checkNotNullExpressionValue(llNoNetWork, "llNoNetWork");
            llNoNetWork.setVisibility(View.VISIBLE);
            ((Button) findCachedView(ViewIds.btnRetry)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    // A tap reloads only while no list has arrived; after a successful load the
                    // button does nothing. The panel stays visible until a non-null list is
                    // delivered.
                    if (!DiscoverFragment.this.dataLoaded) {
                        DiscoverFragment.this.getViewModel().loadBrands();
                    }
                }
            });
        }
    }

    public static final class ScrollListener extends RecyclerView.OnScrollListener {
        @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        }
    }

    /**
     * Supplies the lazy view model: ViewModelProvider, with the fragment's store and default
     * factory, returns the same DiscoverViewModel for repeated calls within that store.
     */
    static final class ViewModelLoader extends Lambda implements Function0 {
        final DiscoverFragment fragment;

        ViewModelLoader(DiscoverFragment discoverFragment) {
            super(0);
            this.fragment = discoverFragment;
        }

        public final DiscoverViewModel load() {
            return new ViewModelProvider(this.fragment.getViewModelStore(), this.fragment.getDefaultViewModelProviderFactory()).get(DiscoverViewModel.class);
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            return load();
        }
    }
}
