/*
 * Lets the user pick an effect filter for the clip under the playhead and writes the choice into
 * the engine project. Three horizontal lists are built: package tabs, every template grouped by
 * package in one strip, and a recent list that appears in place of the strip. The first pick
 * starts an editing session, which snapshots every clip's filter. Each pick then runs a
 * FilterOperate on the selected clip. Leaving through the title bar or the back key compares the
 * filters with the snapshot and offers an undo to the engine backup; confirmEdit ends the session.
 * Scroll requests made before the template data arrives are stored and run once it loads.
 */
package com.selvanex.teldedex.editorx.board.filter.sub;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.filter.FilterSelectionTracker;
import com.selvanex.teldedex.editorx.board.filter.adapter.FilterChildAdapter;
import com.selvanex.teldedex.editorx.board.filter.adapter.FilterPackageAdapter;
import com.selvanex.teldedex.editorx.board.filter.adapter.XytInfoAdapter2;
import com.selvanex.teldedex.editorx.board.tab.MaterialShowTracker;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.teldedex.editorx.widget.magic.helper.MagicColorHelper;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateChildUIBean;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplatePackageUIBean;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.sdk.edit.action.FilterOperate;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.style.StyleProvider;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestTemplateStore;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.FilterInfo;
import com.selvanex.mobile.engine.project.EngineProject;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Holds no reference to its host until setRequest is called. Most methods dereference request
 * without a null check, so the host must call setRequest before any selection, reset, refresh or
 * confirm reaches this view.
 */
public class FilterSpecificSubView extends ConstraintLayout {
    /**
     * Key for the engine backup. snapshotFilters registers it, the restore dialog's confirm undoes
     * to it, and confirmEdit unregisters it.
     */
    private final String moduleKey = "Filter_Specific";
    /**
     * Host that supplies the project and the title controller and is told when editing starts and
     * ends; only selectTemplate and applyBean check it for null.
     */
    private EditHost request;
    /**
     * Cloud template whose download is still pending. Only a finished download whose bean is this
     * same object gets applied, so a later tap replaces an earlier pending choice.
     */
    private TemplateChildUIBean selectedBean = null;

    //effect
    private LatestTemplateStore templateManager;
    /**
     * Container for the recent list; it is shown while showingDetail is true and hidden when the
     * grouped strip is visible.
     */
    private FrameLayout emptyContainer;
    private TextView emptyText;
    private RecyclerView specificList;
    private XytInfoAdapter2 effectAdapter;

    //template
    private FilterPackageAdapter packageAdapter;
    private FilterChildAdapter templateAdapter;
    /**
     * Replaced with a new list on every load. The scroll listener reads the field each time it
     * runs, so it always searches the current packages.
     */
    private List<TemplatePackageUIBean> packageBeans = new ArrayList<>();
    /**
     * Kept as a field so code that jumps the strip programmatically can call
     * onScrolled(filterList, 0, 0) itself and resync the highlighted tab and show reports at once.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView packageList;
    private RecyclerView filterList;

    /**
     * Attached when an editing session starts. Dismissing the title runs the same restore check as
     * the back key.
     */
    private HoverCallback.DismissCallback titleListener = new HoverCallback.DismissCallback() {
        @Override
        public void onDismiss() {
            EditorXBehaviour.reportClickExitSecondPage("特效滤镜");
            restoreFilters();
        }
    };

    /**
     * The first call with a host present starts the session: it notifies the host, attaches the
     * title callback and snapshots every clip's filter, in that order. Without a host, editing
     * stays false and no snapshot is taken.
     */
    private void selectTemplate(final TemplateChildUIBean uiBean) {
        if (!editing) {
            if (request != null) {
                request.onEnter();
                request.getTitleController().attachCallback(titleListener);
                editing = true;
                snapshotFilters();
            }
        }
        // A cloud template with no local XytInfo cannot be applied yet. It is remembered in
        // selectedBean and downloaded, and it is applied only when the download succeeds.
        if (uiBean.getData().getTemplateMode() == TemplateMode.Cloud && uiBean.getData().getXytInfo() == null) {
            selectedBean = uiBean;
            TemplateMgr.getStyleProvider().download(uiBean.getData(), new StyleProvider.TemplateDownloadListener() {
                @Override
                public void onProgress(TemplateChild child) {
                    // Progress updates redraw the matching row with the child's current progress
                    // value.
                    if (templateAdapter != null) {
                        templateAdapter.refreshItemWithIndex(templateAdapter.findByChild(child), child.getProgress());
                    }
                }

                @Override
                public void onFailed(TemplateChild child, int errorCode, String errorMsg) {
                    // A failed download is only logged, so selectedBean keeps pointing at the bean
                    // and nothing is applied.
                    Log.d("JaminTemplate", "onSuccess.url=" + child.getQETemplateInfo().downUrl + ",errorCode=" + errorCode + ",errorMsg=" + errorMsg);
                }

                @Override
                public void onSuccess(TemplateChild child) {
                    // The adapter may have been replaced by a reload since the download began, so
                    // the bean is looked up again by child instead of reusing the captured one.
                    if (templateAdapter == null)
                        return;
                    TemplateChildUIBean uiBean = templateAdapter.findByChild(child);
                    if (uiBean != null) {
                        uiBean.setDownloading(false);
                        templateAdapter.refreshItemState(uiBean);


                        // Identity check: a download that finishes for an item the user no longer
                        // wants only clears its downloading state. Clearing selectedBean
                        // afterwards keeps a second success from applying it again.
                        if (uiBean == selectedBean) {
                            applyEffect(uiBean.getData());
                            recordUsage(uiBean);
                            templateAdapter.setSelectedChild(uiBean.getData());
                            selectedBean = null;
                            return;
                        }
                    }
                }
            });
        } else {
            // Local or already downloaded templates apply at once. The click is reported with a
            // false flag, while the same report from applyBean for the recent list passes true.
            templateAdapter.setSelectedChild(uiBean.getData());
            applyEffect(uiBean.getData());
            recordUsage(uiBean);
            FilterSelectionTracker.reportEffectClick(uiBean.getData().getTitle(), XytFacade.ttidLongToHex(uiBean.getData().getTTid()), uiBean.getPackage() != null ? uiBean.getPackage().getData().getTitle() : null, false);
        }


    }

    /**
     * Sets selectedChild to the template, pauses playback, then replaces the selected clip's
     * filter at strength 100 through a FilterOperate. The operation carries both the new filter
     * and a copy of the old one. A null template or one without XytInfo falls through to
     * resetToDefault. When no clip is selected, only selectedChild and the paused player change.
     */
    private void applyEffect(TemplateChild uiBean) {
        if (uiBean == null || uiBean.getXytInfo() == null) {
            resetToDefault();
            return;
        }

        selectedChild = uiBean;
        String url = uiBean.getXytInfo().getFilePath();
        uiBean.getTTid();

        EngineProject project = request.getProject();
        if (project == null) {
            return;
        }
        project.getPlayerApi().getPlayerControl().pause();

        Log.e("veryfuck", "applySpecialEffect: ");
        if (selectedClip != null) {
            // The previous filter is copied before setFxFilterInfo overwrites it, so the operation
            // gets the old value rather than the new one.
            FilterInfo prev = new FilterInfo(selectedClip.getFxFilterInfo());
            FilterInfo info = new FilterInfo(url, 100);
            selectedClip.setFxFilterInfo(info);
            // The clip's position is looked up by unique id in the project's clip API.
            FilterOperate operate = new FilterOperate(project.getClipApi().getClipIndex(selectedClip.getUniqueId()), true, info, prev, false);
            project.execute(operate);

        }
    }

    /**
     * Runs on the io thread from init. It stores the recent-template store in templateManager as a
     * side effect and returns that store's snapshot list.
     */
    LinkedList loadTemplates(TemplateType type) throws Exception {
        templateManager = TemplateMgr.getLatestGroup(10, type);
        LinkedList<TemplateChild> recentChild = templateManager.snapshotList();
        return recentChild;
    }

    /**
     * Builds a fresh recent-list adapter. Beans already held by templateAdapter are reused so
     * selection and download state stay shared between both lists. If templateAdapter does not
     * exist yet, it returns without building anything or changing the empty text.
     */
    private void showTemplates(LinkedList<TemplateChild> list) {
        List<TemplateChildUIBean> uiBeans = new ArrayList<>();
        if (templateAdapter == null) {
            return;
        }
        for (TemplateChild l : list) {
            TemplateChildUIBean uiBean = templateAdapter.findByChild(l);
            if (uiBean == null) {
                uiBean = new TemplateChildUIBean(l);
            }
            uiBeans.add(uiBean);
        }
        effectAdapter = new XytInfoAdapter2();
        effectAdapter.setData(uiBeans);
        effectAdapter.setListener(new XytInfoAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(TemplateChildUIBean itemData) {
                // Tapping the item that is already selected does nothing; the check compares
                // XytInfo objects by identity.
                if (itemData.getData().getXytInfo() != effectAdapter.getSelectedXytInfo()) {
                    if (TemplateLockHelper.isTemplateLocked(itemData.getData().getTTid())) {
                        // A locked template goes through the lock flow and is applied only if
                        // access is granted; the context must be an Activity for the cast.
                        TemplateLockHelper.createLockObservable((Activity) getContext(), itemData.getData().getTitle(), itemData.getData().getTTid())
                                .subscribe(granted -> {
                                    if (granted) {
                                        applyBean(itemData);
                                    }
                                });
                    } else {
                        applyBean(itemData);
                    }
                }
            }
        });
        specificList.setAdapter(effectAdapter);
        // Highlights whatever template is currently applied, so the new list matches the grouped
        // strip.
        effectAdapter.setSelectedXytInfo(selectedChild != null ? selectedChild.getXytInfo() : null);

        // INVISIBLE rather than GONE keeps the text's space in the layout while the list has
        // items.
        emptyText.setVisibility(uiBeans.isEmpty() ? VISIBLE : INVISIBLE);
    }

    /**
     * Same session start as selectTemplate, for items in the recent list. It updates the selection
     * in both adapters and then applies the template. There is no download path here, so a cloud
     * item without XytInfo ends in resetToDefault.
     */
    private void applyBean(TemplateChildUIBean itemData) {
        if (!editing) {
            if (request != null) {
                request.onEnter();
                request.getTitleController().attachCallback(titleListener);
                editing = true;
                snapshotFilters();
            }
        }
        if (templateAdapter != null) {
            templateAdapter.setSelectedChild(itemData.getData());
        }
        effectAdapter.setSelectedXytInfo(itemData.getData().getXytInfo());
        applyEffect(itemData.getData());
        FilterSelectionTracker.reportEffectClick(itemData.getData().getTitle(), XytFacade.ttidLongToHex(itemData.getData().getTTid()), itemData.getPackage() != null ? itemData.getPackage().getData().getTitle() : null, true);
    }

    /**
     * Pushes the template into the recent store; the recent list on screen is not rebuilt until it
     * is next opened.
     */
    private void recordUsage(TemplateChildUIBean uiBean) {
        if (templateManager != null) {
            templateManager.put(uiBean.getData());
        }
    }

    public FilterSpecificSubView(Context context) {
        this(context, null);
    }

    public FilterSpecificSubView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Every constructor ends here, so inflating the layout and both data loads start as soon as
     * the view is created.
     */
    public FilterSpecificSubView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    /**
     * Horizontal strip whose smooth scroller snaps the target to the start edge in both
     * directions. smoothScrollToPosition therefore places the item at the leading edge instead of
     * scrolling the least distance.
     */
    private void initFilterList() {
        filterList = findViewById(ViewIds.rvFilterSpecialFilter);
        filterList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(filterList.getContext()) {
                @Override
                public int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }

                @Override
                public int getHorizontalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }

            };

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }


        });
        // Remembers the last fully visible range. An unchanged range returns early, so repeated
        // callbacks do not reselect the tab or report the same shows again.
        scrollListener = new RecyclerView.OnScrollListener() {
            private String lastGroup = "";
            private int lastFirst = Integer.MIN_VALUE;
            private int lastLast = Integer.MIN_VALUE;

            private void updateVisibleRange() {
                if (templateAdapter == null || templateAdapter.data == null)
                    return;
                LinearLayoutManager manager = (LinearLayoutManager) filterList.getLayoutManager();
                // Either position can be RecyclerView.NO_POSITION (-1) when no item is fully
                // visible; the bounds check in the loop below skips such indices.
                int visibleFirst = manager.findFirstCompletelyVisibleItemPosition();
                int visibleLast = manager.findLastCompletelyVisibleItemPosition();

                if (lastFirst == visibleFirst && lastLast == visibleLast) {
                    return;
                }
                lastFirst = visibleFirst;
                lastLast = visibleLast;
                // When the first item is fully visible, the "null" tab is selected, the same key
                // onNoneClick uses.
                if (visibleFirst == 0) {
                    packageAdapter.selectGroup("null");
                } else {
                    // Picks the item in the middle of the visible range and highlights the package
                    // that contains it. For example, first 4 and last 9 give (4 + 9 + 1) / 2 = 7.
                    // A middle of 0 selects nothing.
                    int middle = (visibleFirst + visibleLast + 1) / 2;
                    if (middle > 0 && middle < templateAdapter.data.size()) {
                        TemplateChildUIBean middleBean = templateAdapter.data.get(middle);
                        for (TemplatePackageUIBean uiBean : packageBeans) {
                            if (uiBean.getChild().contains(middleBean)) {
                                lastGroup = uiBean.getData().getGroupCode();
                                packageAdapter.selectGroup(lastGroup);
                                break;
                            }
                        }
                    }
                }
                //是否有新出现的模板
                for (int i = visibleFirst; i <= visibleLast; i++) {
                    // Each fully visible index inside the data is reported as shown; null children
                    // are skipped.
                    if (i < 0 || i >= templateAdapter.data.size())
                        continue;
                    TemplateChild child = templateAdapter.data.get(i).getData();
                    if (child == null)
                        continue;
                    // Local and None templates report their ttid hex string under a fixed label.
                    // Cloud templates report their template code and group code.
                    switch (child.getTemplateMode()) {
                        case None:
                        case Local:
                            MaterialShowTracker.getInstance().reportShow(child.getXytInfo().getTtidHexStr(), "本地", MaterialShowTracker.MaterialType.effectfilter);
                            break;
                        case Cloud:
                            MaterialShowTracker.getInstance().reportShow(child.getQETemplateInfo().getTemplateCode(), child.getQETemplateInfo().getGroupCode(), MaterialShowTracker.MaterialType.effectfilter);
                            break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateVisibleRange();
            }
        };
        filterList.addItemDecoration(new RecyclerView.ItemDecoration() {
            int firstMargin = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPx(getContext(), 15);
            int lastMargin = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPx(getContext(), 9);
            int margin = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPx(getContext(), 3);

            // Spacing is 15dp before the first item, 3dp on each side inside a package, and 9dp at
            // package edges. Two neighbours in one package sit 3 + 3 = 6dp apart, while the gap
            // between packages is 9 + 9 = 18dp. Positions past the data, such as a footer row, get
            // 9dp on both sides.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index = parent.getChildAdapterPosition(view);
                if (index == 0) {
                    outRect.left = firstMargin;
                    outRect.right = lastMargin;
                    return;
                }
                // Reads templateAdapter without a null check, so this relies on the adapter being
                // set whenever rows exist.
                if (index >= templateAdapter.data.size()) {
                    outRect.left = lastMargin;
                    outRect.right = lastMargin;
                    return;
                }
                TemplateChildUIBean current = templateAdapter.data.get(index);

                outRect.left = margin;
                outRect.right = margin;
                if (templateAdapter.firstChildren.contains(current)) {
                    outRect.left = lastMargin;
                }

                if (templateAdapter.lastChildren.contains(current)) {
                    outRect.right = lastMargin;
                }
            }
        });
        // Added once here; later data loads swap adapters but keep this same listener.
        filterList.addOnScrollListener(scrollListener);
    }


    /**
     * Only the layout manager is set here; the adapter is attached by each data load.
     */
    private void initPackageList() {
        packageList = findViewById(ViewIds.rvFilterSpecialTitleId);
        packageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Recent list spacing is 15dp left of the first item and 3dp on every other side.
     */
    private void initEffectList() {
        emptyContainer = findViewById(ViewIds.flRecentId);
        emptyText = findViewById(ViewIds.tvRecentEmpty);
        specificList = findViewById(ViewIds.rvFilterSpecialRecent);
        specificList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        specificList.addItemDecoration(new RecyclerView.ItemDecoration() {
            int firstMargin = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPx(getContext(), 15);
            int lastMargin = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPx(getContext(), 9);
            int margin = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPx(getContext(), 3);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index = parent.getChildAdapterPosition(view);
                if (index == 0) {
                    outRect.left = firstMargin;
                } else {
                    outRect.left = margin;
                }
                outRect.right = margin;
            }
        });
    }

    /**
     * The layout must be inflated first, because each init step looks up views inside it.
     * initFilterList also creates the scroll listener that other code calls.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorx_filter_special_layout, this, true);

        initFilterList();
        initPackageList();
        initEffectList();

        // Opens the template store for effect filters; the context must be an Activity for the
        // cast.
        findViewById(ViewIds.ivFilterSpecialTemplateStoreId).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                TemplateType type = TemplateType.EFFECT_FILTER;
                bundle.putSerializable("MODEL_CODE", type);
                bundle.putString("TEMPLATE_FROM", "edit_store");
                TemplateXRouter.launchPackage((Activity) getContext(), bundle, type.getTypeCode());
                EditorXBehaviour.reportMaterialStoreEnter(type);
            }
        });

        // Loads the recent templates on the io thread and shows them on the main thread. Errors
        // are only printed. Because templateAdapter may still be null when this result arrives,
        // the first recent list can come out empty.
        Observable.just(TemplateType.EFFECT_FILTER).subscribeOn(Schedulers.io()).map(type -> loadTemplates(type)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LinkedList>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(LinkedList linkedList) {
                showTemplates(linkedList);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
        // Starts the grouped template load right after the recent load, so the two results arrive
        // independently.
        loadTemplateData();
    }


    /**
     * Clears dataReady so scroll requests made during the load are stored instead of run. On
     * success the footer is hidden. On error the downloaded groups are used instead and the footer
     * is shown, and its onMoreClick retries this load. Both paths replay the pending scrolls, the
     * ttid before the group, and then force a selection refresh.
     */
    public void loadTemplateData() {
        dataReady = false;
        TemplateMgr.getTemplateRepository().getMergeDetail(TemplateType.EFFECT_FILTER, new DataCallback<LinkedHashMap<QETemplatePackage, List<TemplateChild>>>() {


            @Override
            public void onSuccess(DataCallback.DataSource source, LinkedHashMap<QETemplatePackage, List<TemplateChild>> map) {
                dataReady = true;
                setupPackages(map);
                if (templateAdapter != null)
                    templateAdapter.setShowFooter(false);
                scrollToTtid(pendingTtid);
                scrollToGroup(pendingGroupCode);
                refreshSelection(true);
            }

            @Override
            public void onError(int code, String msg) {

                LinkedHashMap<QETemplatePackage, List<TemplateChild>> data = TemplateMgr.getDownloadProvider().getDownloadedGroups(TemplateType.EFFECT_FILTER);

                dataReady = true;
                setupPackages(data);
                if (templateAdapter != null)
                    templateAdapter.setShowFooter(true);
                scrollToTtid(pendingTtid);
                scrollToGroup(pendingGroupCode);
                refreshSelection(true);
            }

            // Rebuilds every UI bean from the map in iteration order. Each package gets the colour
            // for its index, and its children share that colour; for example, the third package
            // uses MagicColorHelper.getColor(2). Null children are skipped, and a null map yields
            // no packages.
            private void setupPackages(LinkedHashMap<QETemplatePackage, List<TemplateChild>> map) {
                packageBeans = new ArrayList<>();
                if (map != null) {
                    int index = 0;
                    int color;
                    List<TemplateChildUIBean> tempTemplate;
                    for (QETemplatePackage p : map.keySet()) {
                        //计算颜色
                        color = MagicColorHelper.getColor(index);

                        TemplatePackageUIBean td = new TemplatePackageUIBean(p);
                        tempTemplate = new ArrayList<>();
                        List<TemplateChild> children = map.get(p);
                        if (children != null) {
                            for (TemplateChild child : children) {
                                if (child != null) {
                                    TemplateChildUIBean cd = new TemplateChildUIBean(child);
                                    cd.setColor(color);
                                    cd.setPackage(td);
                                    tempTemplate.add(cd);
                                }
                            }
                        }
                        td.setChild(tempTemplate);
                        td.setColor(color);
                        packageBeans.add(td);
                        index++;
                    }
                }

                // New adapters and listeners replace the old ones on each load, so selection shown
                // afterwards comes from refreshSelection and the pending scrolls.
                packageAdapter = new FilterPackageAdapter();
                packageAdapter.setData(packageBeans);

                packageAdapter.setListener(new FilterPackageAdapter.PackageActionListener() {
                    // Switches to the recent list and rebuilds it from a fresh snapshot of the
                    // store, but only when coming from the grouped strip. The recent tab is
                    // highlighted either way.
                    @Override
                    public void onRecentClick() {
                        if (!showingDetail) {
                            showingDetail = true;
                            emptyContainer.setVisibility(VISIBLE);
                            filterList.setVisibility(GONE);

                            if (templateManager != null) {
                                LinkedList<TemplateChild> recentChild = templateManager.snapshotList();

                                showTemplates(recentChild);

                            }
                        }
                        packageAdapter.selectGroup("recent");
                    }

                    // Coming back from the recent list, the strip is restored and jumped to the
                    // package's first template. When the strip is already visible, it jumps only
                    // if that template is in the current data.
                    @Override
                    public void onPackageClick(TemplatePackageUIBean uiBean) {
                        if (showingDetail) {
                            showingDetail = false;

                            if (uiBean.getChild().size() > 0) {
                                TemplateChildUIBean chileUI = uiBean.getChild().get(0);
                                ((LinearLayoutManager) filterList.getLayoutManager()).scrollToPositionWithOffset(templateAdapter.data.indexOf(chileUI), 0);
                                scrollListener.onScrolled(filterList, 0, 0);
                            }
                            emptyContainer.setVisibility(GONE);
                            filterList.setVisibility(VISIBLE);
                        } else if (templateAdapter != null) {
                            if (uiBean.getChild().size() > 0) {

                                TemplateChildUIBean chileUI = uiBean.getChild().get(0);
                                if (templateAdapter.data.contains(chileUI)) {
                                    ((LinearLayoutManager) filterList.getLayoutManager()).scrollToPositionWithOffset(templateAdapter.data.indexOf(chileUI), 0);
                                    scrollListener.onScrolled(filterList, 0, 0);
                                }
                            }
                        }
                    }

                    // Always returns to the strip, scrolls to position 0 and highlights the "null"
                    // tab.
                    @Override
                    public void onNoneClick() {
                        if (showingDetail) {
                            showingDetail = false;
                            emptyContainer.setVisibility(GONE);
                            filterList.setVisibility(VISIBLE);
                        }

                        ((LinearLayoutManager) filterList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        packageAdapter.selectGroup("null");
                    }
                });
                // Turns off change animations on the package list so tab updates redraw in place.
                if (packageList.getItemAnimator() instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) packageList.getItemAnimator()).setSupportsChangeAnimations(false);
                }
                packageList.setAdapter(packageAdapter);

                // Receives the whole package list; its data, firstChildren and lastChildren read
                // elsewhere are derived from it.
                templateAdapter = new FilterChildAdapter();
                templateAdapter.setData(packageBeans);
                templateAdapter.setListener(new FilterChildAdapter.ChildActionListener() {
                    @Override
                    public void onMoreClick() {
                        FilterSpecificSubView.this.loadTemplateData();
                    }

                    @Override
                    public void onChildClick(TemplateChildUIBean child) {
                        // Ignores a tap on the selected template. A locked one is selected only
                        // after the grant, and then the whole strip is redrawn.
                        if (child.getData() != templateAdapter.getSelectedChild()) {
                            if (TemplateLockHelper.isTemplateLocked(child.getData().getTTid())) {
                                TemplateLockHelper.createLockObservable((Activity) getContext(), child.getData().getTitle(), child.getData().getTTid())
                                        .subscribe(granted -> {
                                            if (granted) {
                                                selectTemplate(child);
                                                templateAdapter.notifyDataSetChanged();
                                            }
                                        });
                            } else {
                                selectTemplate(child);
                            }
                        }
                    }
                });
                filterList.setAdapter(templateAdapter);
            }
        });
    }


    /**
     * Filter of each clip at session start, keyed by the clip object; null values mean the clip
     * had no filter.
     */
    Map<ClipModelV2, FilterInfo> clipFilterBackup = new HashMap<>();
    /**
     * True from the first selection until any exit path; onBackPressed uses it to decide whether
     * to consume the key.
     */
    private boolean editing;


    /**
     * True while the recent list is shown in place of the grouped strip.
     */
    private boolean showingDetail;

    //编辑时 backup
    private void snapshotFilters() {
        // Registers the engine backup, then stores a clone of each clip's filter so later in-place
        // edits to a clip's FilterInfo do not alter the snapshot. A failed clone is printed and
        // leaves that clip out of the map, which the restore step reads as null. Without a
        // project, neither step runs.
        EngineProject project = request.getProject();
        if (project == null) {
            return;
        }
        project.getEngineController().registerBackup(moduleKey);
        clipFilterBackup.clear();
        for (ClipModelV2 clipModelV2 : project.getClipApi().getClipList()) {
            try {
                clipFilterBackup.put(clipModelV2, clipModelV2.getFxFilterInfo() == null ? null : (FilterInfo) clipModelV2.getFxFilterInfo().clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Ends the session. Without a project, or when every clip still matches the snapshot, it
     * simply exits. Any difference instead opens a dialog that either undoes to the backup or
     * keeps the changes. Every path calls onExit, detaches the title callback and clears editing.
     */
    private void restoreFilters() {
        EngineProject project = request.getProject();
        if (project == null) {
            request.onExit();
            request.getTitleController().detachCallback();
            editing = false;
            return;
        }
        List<ClipModelV2> curClipData = project.getClipApi().getClipList();
        boolean needReset = false;
        for (ClipModelV2 newClip : curClipData) {
            FilterInfo newInfo = newClip.getFxFilterInfo();
            FilterInfo oldInfo = clipFilterBackup.get(newClip);
            // Both null counts as unchanged. Exactly one null, or a clip missing from the snapshot
            // while it now has a filter, counts as changed and stops the scan.
            if (newInfo == null && oldInfo == null) {
                continue;
            }
            if (newInfo == null) {
                needReset = true;
                break;
            }
            if (oldInfo == null) {
                needReset = true;
                break;
            }
            //空路径按内置默认滤镜处理
            if (TextUtils.isEmpty(oldInfo.filterPath)) {
                // An empty path is rewritten, in the stored object itself, to the built-in default
                // path before comparing. For example, an empty old path and a new default path
                // compare equal, so no dialog appears.
                oldInfo.filterPath = "assets_android://teldedex/imageeffect/0x0400000000000000.xyt";
                TemplateChild internel = TemplateMgr.getDownloadProvider().getFilterChild(TemplateType.EFFECT_FILTER);
                if (internel.getXytInfo() == null) {
                    EffectFilterLoader.prepare();
                    EffectFilterLoader.release();
                }
            }
            if (TextUtils.isEmpty(newInfo.filterPath)) {
                newInfo.filterPath = "assets_android://teldedex/imageeffect/0x0400000000000000.xyt";
                TemplateChild internel = TemplateMgr.getDownloadProvider().getFilterChild(TemplateType.EFFECT_FILTER);
                if (internel.getXytInfo() == null) {
                    EffectFilterLoader.prepare();
                    EffectFilterLoader.release();
                }
            }
            // Paths are compared as strings; the first mismatch is enough to ask the user.
            if (!TextUtils.equals(newInfo.filterPath, oldInfo.filterPath)) {
                needReset = true;
                break;
            }
        }

        if (!needReset) {
            request.onExit();
            request.getTitleController().detachCallback();
            editing = false;
            return;
        }
        ConfirmDialogHelper.showConfirmDialog(getContext(), new ConfirmDialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                EngineProject project = request.getProject();
                // Undoes every change made since the backup was registered under moduleKey, then
                // leaves editing mode.
                project.getEngineController().undoToBackup(moduleKey);
                request.onExit();
                request.getTitleController().detachCallback();
                editing = false;
            }

            @Override
            public void onCancel() {
                request.onExit();
                request.getTitleController().detachCallback();
                editing = false;
            }
        });
    }


    /**
     * Template currently applied or highlighted; the recent list uses it to mark its selection.
     */
    private TemplateChild selectedChild;

    /**
     * Clears selectedChild and, when a clip is selected, gives that clip the built-in default
     * filter at strength 100 and highlights the default template in the strip. The path comes from
     * the built-in child's XytInfo when it has one, otherwise from the fixed asset path. Unlike
     * applyEffect, the operation carries no previous filter and finds the clip by its position in
     * the clip list.
     */
    public void resetToDefault() {
        selectedChild = null;
        EngineProject project = request.getProject();
        if (project == null) {
            return;
        }
        if (selectedClip != null) {
            TemplateChild child = TemplateMgr.getDownloadProvider().getFilterChild(TemplateType.EFFECT_FILTER);
            if (child.getXytInfo() == null) {
                EffectFilterLoader.prepare();
                EffectFilterLoader.release();
            }
            String path = child.getXytInfo() != null ? child.getXytInfo().getFilePath() : "assets_android://teldedex/imageeffect/0x0400000000000000.xyt";
            FilterInfo info = new FilterInfo(path, 100);
            selectedClip.setFxFilterInfo(info);
            // indexOf gives -1 if the clip is no longer in the project's list.
            FilterOperate operate = new FilterOperate(project.getClipApi().getClipList().indexOf(selectedClip), true, info, null, false);
            project.execute(operate);
            templateAdapter.setSelectedChild(child);
        }
    }

    /**
     * Clip under the playhead as of the last refreshSelection; both applying and resetting target
     * it.
     */
    private ClipModelV2 selectedClip;
    private boolean dataReady;
    /**
     * A ttid and a group code requested before the data loaded; the load callbacks replay them and
     * the scroll methods clear them.
     */
    private String pendingTtid;
    private String pendingGroupCode;

    /**
     * Finds the clip at the current player time and updates selectedClip only when forced or when
     * the clip changed. It then highlights the template whose file path matches the clip's filter,
     * or the first template in the strip when the clip has no filter or an empty path. The recent
     * list follows when it exists.
     */
    public void refreshSelection(boolean force) {
        EngineProject project = request.getProject();
        if (project == null) {
            return;
        }
        ClipModelV2 cur = project.getClipApi().getClipAt(project.getPlayerApi().getPlayerControl().getCurrentPlayerTime());
        // The non-short-circuit | evaluates both sides, with the same result as ||.
        if (!(force | selectedClip != cur)) {
            return;
        }
        selectedClip = cur;
        if (selectedClip == null)
            return;
        FilterInfo info = selectedClip.getFxFilterInfo();
        if (templateAdapter == null)
            return;

        if (info != null && !TextUtils.isEmpty(info.filterPath)) {
            // The bean is dereferenced directly, so this expects every clip filter path to match a
            // template in the strip.
            TemplateChildUIBean childUIBean = templateAdapter.findByFilePath(info.filterPath);
            templateAdapter.setSelectedChild(childUIBean.getData());
            selectedChild = childUIBean.getData();
            if (effectAdapter == null)
                return;
            effectAdapter.setSelectedXytInfo(selectedChild != null ? selectedChild.getXytInfo() : null);

        } else {
            TemplateChildUIBean childUIBean = templateAdapter.data.get(0);
            templateAdapter.setSelectedChild(childUIBean.getData());
            selectedChild = childUIBean.getData();
            if (effectAdapter == null)
                return;
            effectAdapter.setSelectedXytInfo(selectedChild != null ? selectedChild.getXytInfo() : null);
        }
    }

    /**
     * Ends editing mode before anything else, so the host is notified even without a project. It
     * drops the engine backup and reports the selected template with the flag !cancel. Unless
     * cancelled, it then runs one more FilterOperate at index 0 with the last flag set, using the
     * selected template's file path at strength 100.
     */
    public void confirmEdit(boolean cancel) {
        request.onExit();
        request.getTitleController().detachCallback();
        editing = false;

        EngineProject project = request.getProject();
        if (project == null || templateAdapter == null)
            return;

        project.getEngineController().unregisterBackup(moduleKey);
        TemplateChildUIBean childUIBean = templateAdapter.findSelectedUIBean();
        if (childUIBean == null)
            return;

        FilterSelectionTracker.reportEffectAdd(childUIBean.getData().getTitle(), XytFacade.ttidLongToHex(childUIBean.getData().getTTid()), childUIBean.getPackage() != null ? childUIBean.getPackage().getData().getTitle() : null, !cancel);

        if (cancel) {
            return;
        }
        XytInfo xytInfo = templateAdapter.getSelectedChild().getXytInfo();
        FilterInfo info = new FilterInfo(xytInfo.getFilePath(), 100);
        FilterOperate operate = new FilterOperate(0, true, info, null, true);
        project.execute(operate);

    }

    /**
     * Consumes the back key only during a session and runs the same restore check as dismissing
     * the title.
     */
    public boolean onBackPressed() {
        if (editing) {
            restoreFilters();
            return true;
        }
        return false;
    }

    public void setRequest(EditHost request) {
        this.request = request;
    }

    /**
     * Host contract: onEnter and onExit bracket a session, getTitleController provides the
     * title-bar callback slot, and getProject may return null.
     */
    public interface EditHost {
        void onEnter();

        void onExit();

        HoverCallback getTitleController();

        EngineProject getProject();
    }

    /**
     * Before data is ready, the ttid is stored and replayed later. After that, it is converted
     * from hex, where -1 means it could not be read, and matched to a template. The scroll runs
     * 200ms later, but the template is selected, and the session started, right away.
     */
    public void scrollToTtid(String ttid) {
        if (TextUtils.isEmpty(ttid))
            return;
        if (!dataReady) {
            pendingTtid = ttid;
            return;
        }
        pendingTtid = null; //置空，不需要重复执行

        if (emptyContainer == null || templateAdapter == null || filterList == null) {
            return;
        }
        if (showingDetail) {
            showingDetail = false;
            emptyContainer.setVisibility(GONE);
            filterList.setVisibility(VISIBLE);
        }
        long longId = XytFacade.ttidHexStrToLong(ttid);
        if (longId == -1)
            return;
        TemplateChildUIBean bean = templateAdapter.findByTtid(longId);
        if (bean != null) {
            // Positions the item so its start sits at half the list width minus 30dp. For a
            // 1080px-wide list at density 3, that is 540 - 90 = 450px. The package tab is placed
            // the same way.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) filterList.getLayoutManager()).scrollToPositionWithOffset(templateAdapter.data.indexOf(bean), (filterList.getWidth() / 2) - com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPx(getContext(), 30));
                    scrollListener.onScrolled(filterList, 0, 0);
                    ((LinearLayoutManager) packageList.getLayoutManager()).scrollToPositionWithOffset(packageAdapter.data.indexOf(bean.getPackage()), (packageList.getWidth() / 2) - DensityUtil.dpToPx(getContext(), 30));
                }
            }, 200);

        } else {
            return;
        }

        selectTemplate(bean);
    }

    /**
     * Stored and replayed like scrollToTtid. Otherwise it leaves the recent list and, 200ms later,
     * aligns the package's first template to the strip's start edge and places its tab at half the
     * tab list width minus 30dp. Unlike scrollToTtid, it selects nothing.
     */
    public void scrollToGroup(String groupCode) {
        if (TextUtils.isEmpty(groupCode))
            return;
        if (!dataReady) {
            pendingGroupCode = groupCode;
            return;
        }
        pendingGroupCode = null; //置空，不需要重复执行
        if (emptyContainer == null || packageAdapter == null || templateAdapter == null || filterList == null) {
            return;
        }
        if (showingDetail) {
            showingDetail = false;
            emptyContainer.setVisibility(GONE);
            filterList.setVisibility(VISIBLE);
        }

        TemplatePackageUIBean packageUIBean = packageAdapter.findByGroupCode(groupCode);
        if (packageUIBean == null || packageUIBean.getChild() == null || packageUIBean.getChild().size() <= 0) {
            return;
        }
        TemplateChildUIBean chileUI = packageUIBean.getChild().get(0);
        if (templateAdapter.data.contains(chileUI)) {
            // Skipped when the package's first template is not in the strip's current data.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) filterList.getLayoutManager()).scrollToPositionWithOffset(templateAdapter.data.indexOf(chileUI), 0);
                    scrollListener.onScrolled(filterList, 0, 0);
                    ((LinearLayoutManager) packageList.getLayoutManager()).scrollToPositionWithOffset(packageAdapter.data.indexOf(chileUI.getPackage()), (packageList.getWidth() / 2) - DensityUtil.dpToPx(getContext(), 30));
                }
            }, 200);
        }
    }
}
