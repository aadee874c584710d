/*
 * Shows a two-column grid of templates for one group code, taken either from a local cache or from
 * the network. initViews compares a per-group stored timestamp with the current time: within 12
 * hours it shows the cached list from TemplateLoader2, otherwise it requests page 1 through
 * loadTemplates. Both paths do their work on the io scheduler, deliver on the main thread and end
 * in applyTemplates, which rebuilds the adapter items or switches to the empty layout. After each
 * network request, RefreshHandler receives posted messages that stop the swipe spinner or show the
 * empty state. Subscriptions and pending messages are dropped when the view is destroyed.
 */
package com.selvanex.teldedex.editor.slideshow.funny;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.recycleviewutil.CustomRecyclerViewAdapter;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.teldedex.editor.slideshow.funny.view.FunnyFooterItem;
import com.selvanex.teldedex.editor.slideshow.funny.view.FunnyTemplateItem;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.data.api.TemplateApi2;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseList;
import com.selvanex.teldedex.template.download.TemplateLoader2;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.HashUtils;
import unnamed.ColorResources;
import unnamed.ViewIds;
import unnamed.LayoutIds2;
import unnamed.AppStringIds;
import unnamed.ClickBinder;

/**
 * Needs groupCode from the arguments set by newInstance before the view is built, since both the
 * cache key and the request use it.
 */
public class TemplateGroupFragment extends FragmentBase {
    /**
     * onCreate overwrites this default from the arguments, and Bundle.getString returns null if
     * the key is absent.
     */
    private String groupCode = "";
    private RecyclerView mRecyclerView;
    private CustomRecyclerViewAdapter adapter;
    /**
     * Adapter items: one FunnyTemplateItem per template followed by a single FunnyFooterItem,
     * rebuilt in full on every applyTemplates call.
     */
    private List<EffectItem> dataList = new ArrayList<>();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout emptyLayout;
    private TextView retryText;
    /**
     * Built per group in initViews, so each group keeps its own refresh time, stored as a string
     * of milliseconds.
     */
    private String lastRefreshKey;
    /**
     * Templates currently shown; later pages are appended to a copy of it, and showEmptyState
     * clears it.
     */
    private List<TemplateInfo> templateList = new ArrayList<>();
    private RefreshHandler handler = new RefreshHandler(this);
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // When offline, the spinner started by the pull gesture is stopped here, because no
            // request will run to stop it.
            if (!NetworkUtils.isNetworkAvailable(getContext(), true)) {
                ToastUtils.show(getContext(), AppStringIds.strComMsgNetworkInactive, Toast.LENGTH_LONG);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
            // Pull-to-refresh always fetches the first page, which replaces the list and rewrites
            // the cache.
            loadTemplates(1);
        }
    };

    /**
     * Stores the group code under the same key that onCreate reads back.
     */
    public static TemplateGroupFragment newInstance(String groupCode) {
        TemplateGroupFragment frag = new TemplateGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("funny_template_group_code", groupCode);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupCode = getArguments().getString("funny_template_group_code");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds2.editorFunnyCategoryFragmentLayout, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {
        emptyLayout = view.findViewById(ViewIds.emptyLayout);
        retryText = view.findViewById(ViewIds.btnRetry2);
        // The progress dialog shown here is dismissed in both the success and error callbacks of
        // loadTemplates.
        ClickBinder.setClickListener(v -> {
            ProgressDialogHelper.showProgress(getHostActivity(), AppStringIds.strComLoading, null, false);
            loadTemplates(1);
        }, retryText);
        mRecyclerView = view.findViewById(ViewIds.recTemplateInfo);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        adapter = new CustomRecyclerViewAdapter();
        mRecyclerView.setAdapter(adapter);
        swipeRefreshLayout = view.findViewById(ViewIds.funnyTemplateRefreshId);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(ColorResources.colorFf8e00);
        // Must be set before the timestamp check and before any load, because loadTemplates writes
        // the refresh time under this key.
        lastRefreshKey = "key_pref_pkg_funny_detail_refresh_last_time_" + groupCode;
        String lastRefreshTime = PreferenceStore.getInstance().getString(lastRefreshKey, "");
        // Cached templates are used only if the last refresh happened within 12 hours
        boolean needReload = TextUtils.isEmpty(lastRefreshTime) || Math.abs(System.currentTimeMillis() - HashUtils.parseLong(lastRefreshTime)) > 12 * 60 * 60 * 1000L;
        // Example: a refresh 13 hours ago gives 46,800,000 ms, above 43,200,000, so the network is
        // used; Math.abs also forces a reload when the stored time lies more than 12 hours in the
        // future, and an empty stored value always reloads.
        if (!needReload) {
            loadCachedTemplates();
        } else {
            loadTemplates(1);
        }
    }

    /**
     * Requests one page of up to 50 templates, maps it on the io thread and handles the result on
     * the main thread. Any non-null result, even an empty one, counts as success.
     */
    public void loadTemplates(int page) {
        TemplateApi2.getTemplateGroupList(groupCode, String.valueOf(327690), String.valueOf(page), String.valueOf(50))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(convertToFunnyTemplateList(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TemplateInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so onDestroyView can cancel it before it touches views that are
                        // gone.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<TemplateInfo> list) {
                        ProgressDialogHelper.dismissProgress();
                        // Stored even when the list is empty, so opening the group again within 12
                        // hours reads the cache instead of the network.
                        PreferenceStore.getInstance().putString(lastRefreshKey, "" + System.currentTimeMillis());
                        List<TemplateInfo> temp = new ArrayList<>();
                        if (list != null) {
                            // Later pages are applied as the current list plus the new page, so
                            // the grid grows; page 1 replaces everything.
                            if (page != 1) {
                                temp.addAll(templateList);
                                temp.addAll(list);
                                applyTemplates(temp);
                            } else {
                                applyTemplates(list);
                            }
                        } else {
                            // A null result becomes an empty list, which leads to the empty
                            // layout.
                            applyTemplates(temp);
                        }
                        // Posted after applyTemplates has run, so the spinner stops only once the
                        // new items are in place.
                        handler.sendMessage(handler.obtainMessage(16385, 131072));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogHelper.dismissProgress();
                        // On failure, old items are not kept: the empty layout with the retry text
                        // is shown first, then the spinner stops, because the messages run in the
                        // order they were sent.
                        handler.sendEmptyMessage(12292);
                        handler.sendMessage(handler.obtainMessage(16385, 65536));
                    }
                });
    }

    private void loadCachedTemplates() {
        // Reads the templates saved by an earlier page-1 load. The loader loads the group before
        // the list is read from it, and both steps run on the io thread.
        Single.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, List<TemplateInfo>>() {
                    @Override
                    public List<TemplateInfo> apply(Boolean aBoolean) throws Exception {
                        TemplateLoader2.getInstance().loadFunnyTemplates(getContext(), groupCode);
                        List<TemplateInfo> list = TemplateLoader2.getInstance().getFunnyTemplates(groupCode);
                        // A null list is replaced by an empty one, so onSuccess falls through to a
                        // network fetch.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TemplateInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<TemplateInfo> list) {
                        // An empty cache falls back to requesting page 1 from the network.
                        if (list == null || list.size() == 0) {
                            loadTemplates(1);
                        } else {
                            // Capped at the same page size of 50 that loadTemplates requests; for
                            // example, 70 cached templates show only the first 50.
                            if (list.size() > 50) {
                                list = list.subList(0, 50);
                            }
                            applyTemplates(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Stores the list reference as templateList. An empty list switches to the empty layout;
     * otherwise the grid is shown and its items are rebuilt from scratch, with the footer added
     * last.
     */
    private void applyTemplates(List<TemplateInfo> list) {
        templateList = list;
        if (templateList.size() == 0) {
            showEmptyState();
        } else {
            dataList.clear();
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // initViews creates the adapter before any load starts, so items are built whenever a
            // result arrives.
            if (adapter != null) {
                for (TemplateInfo item : list) {
                    dataList.add(new FunnyTemplateItem(getHostActivity(), groupCode, item));
                }
                dataList.add(new FunnyFooterItem(getHostActivity()));
                adapter.setData(dataList);
            }
        }
    }

    private void showEmptyState() {
        if (templateList != null) {
            templateList.clear();
        }
        // The grid and the empty layout are toggled together, so only one of them is visible at a
        // time.
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The page number is captured so that only a page-1 response is written to the cache, which
     * therefore holds the first page alone.
     */
    private Function<Response<TemplateResponseList>, List<TemplateInfo>> convertToFunnyTemplateList(int page) {

        return new Function<Response<TemplateResponseList>, List<TemplateInfo>>() {
            @Override
            public List<TemplateInfo> apply(Response<TemplateResponseList> response) throws Exception {
                // A missing response or body yields an empty list, which ends in the empty state
                // through onSuccess, not through onError.
                if (response == null || response.body() == null) {
                    return new ArrayList<>();
                }
                List<TemplateResponseInfo> list = response.body().templateInfoList;
                if (page == 1) {
                    // The raw response items are saved before conversion; loadCachedTemplates
                    // later reads them back as TemplateInfo.
                    TemplateLoader2.getInstance().saveFunnyTemplates(getContext(), groupCode, list);
                }
                return convertToTemplateInfo(list);
            }
        };
    }

    /**
     * Copies five fields from each response item into a new TemplateInfo; null or empty input
     * returns an empty list.
     */
    private List<TemplateInfo> convertToTemplateInfo(List<TemplateResponseInfo> list) {
        List<TemplateInfo> data = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (TemplateResponseInfo info : list) {
                TemplateInfo item = new TemplateInfo();
                item.ttid = info.index;
                item.strTitle = info.name;
                item.strScene = info.sceneName;
                item.strIcon = info.thumbUrl;
                item.templateExtend = info.templateExtend;
                data.add(item);
            }
        }
        return data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            // clear disposes the running subscriptions but keeps the composite usable if the view
            // is created again.
            compositeDisposable.clear();
        }
        if (handler != null) {
            // A null token removes every pending message, so no queued spinner or empty-state
            // message reaches the views of a destroyed layout.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static and holding the fragment weakly, so queued messages do not keep it alive. Message
     * 16385 stops the spinner, 12292 shows the empty state, and other codes are ignored.
     */
    public static class RefreshHandler extends Handler {
        private final WeakReference<TemplateGroupFragment> fragmentRef;

        public RefreshHandler(TemplateGroupFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TemplateGroupFragment fragment = fragmentRef.get();
            // The fragment has already been collected, so the message is dropped.
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case 16385:
                    if (fragment.swipeRefreshLayout != null) {
                        fragment.swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                case 12292:
                    fragment.showEmptyState();
                    break;
                default:
                    break;
            }
        }
    }
}
