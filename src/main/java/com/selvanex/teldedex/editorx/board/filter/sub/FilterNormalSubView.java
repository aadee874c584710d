/*
 * Shows the normal filter board and applies the chosen filter, at a chosen strength, to the clip
 * under the play head. The board has a horizontal list of filter templates grouped by package, a
 * package title strip that follows the scroll position, and a recent-use list. Template data
 * arrives through TemplateLoadCallback, which builds the adapters and then replays any
 * selectByTtid or selectByGroupCode request made before loading finished. The first filter change
 * in a session calls startEdit on the EditHost, registers an engine backup and snapshots every
 * clip's filter. Leaving through back or the title dismiss callback compares the clips against
 * that snapshot and may roll them back, while commitFilter ends the session directly.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.filter.FilterMenu;
import com.selvanex.teldedex.editorx.board.filter.FilterSelectionTracker;
import com.selvanex.teldedex.editorx.board.filter.adapter.FilterPackageAdapter;
import com.selvanex.teldedex.editorx.board.filter.adapter.TemplateChildAdapter;
import com.selvanex.teldedex.editorx.board.filter.adapter.XytInfoAdapter;
import com.selvanex.teldedex.editorx.board.tab.MaterialShowTracker;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.editorx.widget.LoadingImageView;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateChildUIBean;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplatePackageUIBean;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.sdk.edit.action.FilterOperate;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.style.StyleProvider;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestTemplateStore;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.FilterInfo;
import com.selvanex.mobile.engine.project.EngineProject;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FilterNormalSubView extends ConstraintLayout {
    /**
     * Kept in a field so that programmatic jumps in selectByTtid, selectByGroupCode and the
     * package listener can call onScrolled directly and refresh the group highlight and the show
     * reports.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Filter state of each clip at session start, keyed by clip. A null value means the clip had
     * no filter or its clone failed, and confirmExit reads both cases as having no filter.
     */
    Map<ClipModelV2, FilterInfo> snapshotFilters = new HashMap<>();
    /**
     * Dismissing the title bar takes the same exit path as onBackPressed, so unsaved changes can
     * trigger the confirm dialog.
     */
    private HoverCallback.DismissCallback titleListener = () -> {
        EditorXBehaviour.reportClickExitSecondPage("调色滤镜");
        confirmExit();
    };
    private TextView emptyHint;
    /**
     * Runs on the io thread from init. It assigns latestStore as a side effect, and until that
     * happens updateLatestStore records nothing and onRecentClick shows no list.
     */
    LinkedList loadChildList(TemplateType templateType) throws Exception {
        latestStore = TemplateMgr.getLatestGroup(10, templateType);
        return latestStore.snapshotList();
    }
    /**
     * Implemented by the owner of this view. startEdit and endEdit bracket one editing session,
     * and getEngineProject may return null, which most callers here treat as nothing to apply.
     */
    public interface EditHost {
        void startEdit();

        void endEdit();

        HoverCallback getTitleController();

        EngineProject getEngineProject();
    }

    private RecyclerView filterList;
    private RecyclerView packageList;

    private TemplateChildAdapter templateAdapter;
    private FilterPackageAdapter packageAdapter;
    /**
     * Cloud item whose download is still running. Only the bean stored here is applied when its
     * download finishes, so a later click replaces an earlier pending one.
     */
    private TemplateChildUIBean selectedBean = null;
    private TemplateChild selectedChild;//当前选择的
    private EditHost host;
    private FilterMenu filterMenu;

    private List<TemplatePackageUIBean> packageBeans = new ArrayList<>();
    private LoadingImageView loadingView;
    private View loadingLayout;
    private ClipModelV2 currentClip;
    /**
     * Strength per template in the units given to FilterInfo; the slider in FilterMenu works in
     * tenths of this value.
     */
    private Map<TemplateChild, Integer> progressMap = new HashMap<>();
    private FrameLayout recentContainer;
    private RecyclerView bottomList;
    private XytInfoAdapter subAdapter;
    private LatestTemplateStore latestStore;
    /**
     * True while the recent container replaces the filter list; the selection methods and the
     * package listener switch back before scrolling.
     */
    private boolean isRecentShown = false;
    /**
     * Requests that arrive while isDataReady is false are parked here and replayed by
     * TemplateLoadCallback after data loads.
     */
    private String pendingTtid;
    private String pendingGroupCode;
    private boolean isDataReady;// 标记数据是否已加载完成
    /**
     * Guards the one-time session start in onTemplateSelected, applyTemplate and showFilterMenu;
     * confirmExit and commitFilter clear it.
     */
    private boolean isEditing;

    public FilterNormalSubView(Context context) {
        this(context,null);
    }

    public FilterNormalSubView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private final String tag = "Filter_Normal";
    public FilterNormalSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout, wires the three lists and starts both data loads.
        init();
    }

    /**
     * 获取对应滤镜的进度，若没有则记为100
     *
     * @param child 滤镜数据
     * @return 进度
     */
    private int getProgress(TemplateChild child) {
        // A template never adjusted reads as 100 and is stored at 100 on first read. If the slider
        // was left at 7, the map holds 70 and the same value is returned.
        if (progressMap.containsKey(child)) {//有数据，说明调过了
            return progressMap.get(child);
        }
        //map里保存下进度数据
        progressMap.put(child, 100);
        return 100;
    }

    private void onTemplateSelected(final TemplateChildUIBean selectedBean) {
        // The first selection in a session starts editing, attaches the dismiss callback and takes
        // the filter snapshot; without a host none of this happens and isEditing stays false.
        if (!isEditing) {
            if (host != null) {
                host.startEdit();
                host.getTitleController().attachCallback(titleListener);
                isEditing = true;
                snapshotClipFilters();
            }
        }
        // A cloud template without local XYT info must be downloaded before it can be applied;
        // anything else is applied at once in the else branch.
        if (selectedBean.getData().getTemplateMode() == TemplateMode.Cloud && selectedBean.getData().getXytInfo() == null) {//需要下载
            this.selectedBean = selectedBean;
            // Download callbacks look the item up again through findBean, so progress and
            // completion reach the list row that currently shows the template.
            TemplateMgr.getStyleProvider().download(selectedBean.getData(), new StyleProvider.TemplateDownloadListener() {
                @Override
                public void onFailed(TemplateChild templateInfo, int errorCode, String errorMsg) {
                    Log.d("JaminTemplate", "onSuccess.url=" + templateInfo.getQETemplateInfo
                            ().downUrl + ",errorCode=" + errorCode + ",errorMsg=" + errorMsg);
                }

                @Override
                public void onProgress(TemplateChild template) {//下载进度回调
                    if (templateAdapter != null) {
                        TemplateChildUIBean item = templateAdapter.findBean(template);
                        templateAdapter.setItemProgress(item, template.getProgress());
                    }
                }

                @Override
                public void onSuccess(TemplateChild child) {//下载状态：下载完成，失败，取消等非下载情况
                    if (templateAdapter == null) {
                        return;
                    }
                    TemplateChildUIBean item = templateAdapter.findBean(child);
                    if (item == null) {
                        return;
                    }
                    item.setDownloading(false);
                    templateAdapter.setItemLoading(item);
                    // Applies only if this item is still the most recent pending click; a download
                    // started earlier and overtaken by another click only stops its loading state.
                    if (item == FilterNormalSubView.this.selectedBean) { //点击应用
                        applyFilterToClip(item.getData(), getProgress(item.getData()));
                        //插入最近使用缓存
                        updateLatestStore(item);
                        //列表状态变化为选中
                        templateAdapter.setSelectedChild(item.getData());
                        FilterNormalSubView.this.selectedBean = null;
                    }
                }
            });
        } else {//没有下载，可以直接用
            // Marks the row as selected, moves the slider to the stored strength, applies the
            // filter, records the template as recently used and reports the click with the false
            // flag.
            templateAdapter.setSelectedChild(selectedBean.getData());
            final int progress = getProgress(selectedBean.getData());
            if (filterMenu != null){
                filterMenu.setProgress(progress);
            }
            applyFilterToClip(selectedBean.getData(), progress);
            updateLatestStore(selectedBean);
            FilterSelectionTracker.reportColorClick(selectedBean.getData().getTitle(),
                XytFacade.ttidLongToHex(selectedBean.getData().getTTid()),
                selectedBean.getPackage() != null ? selectedBean.getPackage().getData().getTitle() : null,
                false);
        }
    }

    private void applyTemplate(TemplateChildUIBean bean) {
        // Reached from the recent list through XytItemListener. It differs from onTemplateSelected
        // by also updating the recent list's selection, never downloading, not touching the recent
        // store and reporting with the true flag.
        if (!isEditing) {
            if (host != null) {
                host.startEdit();
                host.getTitleController().attachCallback(titleListener);
                isEditing = true;
                snapshotClipFilters();
            }
        }
        if (templateAdapter != null) {
            templateAdapter.setSelectedChild(bean.getData());
        }
        // subAdapter is non-null here because only its own item listener leads to this method.
        subAdapter.setSelectedXytInfo(bean.getData().getXytInfo());
        final int progress = getProgress(bean.getData());
        if (filterMenu != null){
            filterMenu.setProgress(progress);
        }
        applyFilterToClip(bean.getData(), progress);
        FilterSelectionTracker.reportColorClick(bean.getData().getTitle(),
            XytFacade.ttidLongToHex(bean.getData().getTTid()),
            bean.getPackage() != null ? bean.getPackage().getData().getTitle() : null, true);
    }

    private void updateLatestStore(TemplateChildUIBean bean) {
        // latestStore is null until loadChildList has run on the io thread.
        if (latestStore != null){
            latestStore.put(bean.getData());
        }
    }

    private void buildBottomList(LinkedList list) {
        // Maps each recent template to the bean already shown in the main list when one exists, so
        // selection state is shared; otherwise a fresh bean is wrapped.
        List<TemplateChildUIBean> listBean = new ArrayList<>();
        // Nothing is built while the template data is still loading; onRecentClick calls this
        // again later with the store's snapshot.
        if (this.templateAdapter != null) {
            for (Object child : list) {
                TemplateChildUIBean item = templateAdapter.findBean((TemplateChild) child);
                TemplateChildUIBean bean = item == null ? new TemplateChildUIBean((TemplateChild) child) : item;
                listBean.add(bean);
            }
            subAdapter = new XytInfoAdapter();
            subAdapter.setData(listBean);
            subAdapter.setListener(new XytItemListener(this));
            bottomList.setAdapter(subAdapter);
            // Highlights the currently applied filter in the new recent list, if it is there.
            subAdapter.setSelectedXytInfo(selectedChild == null? null : selectedChild.getXytInfo());
            // The empty hint is shown only when the recent list has no items.
            emptyHint.setVisibility((listBean.isEmpty()) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void applyFilterToClip(TemplateChild child, int progress) {
        // A template without XYT info cannot be applied, so the clip falls back to the default
        // filter through resetSelection.
        if (child != null && child.getXytInfo() != null) {
            this.selectedChild = child;
            String filePath = child.getXytInfo().getFilePath();
            child.getTTid();
            // Progress is recorded before the project check, so the strength is remembered even
            // when nothing can be applied.
            progressMap.put(child, progress);
            EngineProject engineProject = host.getEngineProject();
            if (engineProject == null) {
                return;
            }
            // Playback pauses before the filter operation runs.
            engineProject.getPlayerApi().getPlayerControl().pause();
            if (currentClip != null) {
                // Built from the clip's filter before setFilterInfo replaces it, and passed to
                // FilterOperate next to the new value.
                FilterInfo oldInfo = new FilterInfo(currentClip.getFilterInfo());
                FilterInfo newInfo = new FilterInfo(filePath, progress);
                currentClip.setFilterInfo(newInfo);
                engineProject.execute(new FilterOperate(
                    engineProject.getClipApi().getClipIndex(currentClip.getUniqueId()), false, newInfo, oldInfo,
                    false));
            }
            return;
        }
        resetSelection();
    }


    private void initFilterList() {
        // filterList must be assigned before the next line, because the SnapLinearLayoutManager
        // constructor reads it through getFilterList.
        filterList = findViewById(ViewIds.rvFilterNormalFilter);
        filterList.setLayoutManager(new SnapLinearLayoutManager(this,getContext(), LinearLayoutManager
                .HORIZONTAL, false));
        scrollListener = new RecyclerView.OnScrollListener() {
            private String groupCode = "";
            // Both start at Integer.MIN_VALUE so that the first callback always counts as a
            // change.
            private int firstPos = Integer.MIN_VALUE, lastPos = Integer.MIN_VALUE;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 更新可见页面的item
                updateVisibleItems();
            }

            private void updateVisibleItems() {
                if (templateAdapter == null || templateAdapter.data == null) {
                    return;
                }
                // 更新分组选中状态
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) filterList.getLayoutManager();
                int firstPos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastPos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // Repeated callbacks with the same completely visible range do nothing, so
                // highlights and show reports happen once per range.
                if (this.firstPos != firstPos || this.lastPos != lastPos) {
                    this.firstPos = firstPos;
                    this.lastPos = lastPos;
                    // "null" is the same group key onNoneClick selects for the no-filter entry at
                    // position 0.
                    if (firstPos == 0) {//滚动到最开始
                        packageAdapter.selectGroup("null");
                    } else {
                        //找到可见item中间的item的分组
                        int center = (firstPos + lastPos + 1) / 2;
                        if (center > 0 && center < templateAdapter.data.size()) {
                            final TemplateChildUIBean bean = templateAdapter.data.get(center);
                            for (TemplatePackageUIBean packageBean : packageBeans) {
                                if (packageBean.getChild().contains(bean)) {
                                    groupCode = packageBean.getData().getGroupCode();
                                    packageAdapter.selectGroup(groupCode);
                                    break;
                                }
                            }
                        }
                    }
                    //进行上报
                    for (int i = firstPos; i <= lastPos; i++) {
                        if (i >= 0 && i < templateAdapter.data.size()) {
                            TemplateChild child = templateAdapter.data.get(i).getData();
                            if (child == null){
                                continue;
                            }
                            switch (child.getTemplateMode()){
                                case Cloud:
                                    MaterialShowTracker.getInstance().reportShow(
                                        child.getQETemplateInfo().getTemplateCode(),
                                        child.getQETemplateInfo().getGroupCode(),
                                        MaterialShowTracker.MaterialType.colorfilter);
                                    break;
                                case Local:
                                case None:
                                    MaterialShowTracker.getInstance().reportShow(
                                        child.getXytInfo().getTtidHexStr(),
                                        "本地",
                                        MaterialShowTracker.MaterialType.colorfilter);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        };
        filterList.addOnScrollListener(scrollListener);
        filterList.addItemDecoration(new RecyclerView.ItemDecoration() {
            int firstOffset = DensityUtil.dpToPx(getContext(), 15), lastOffset =
                DensityUtil.dpToPx(getContext(), 9),
                gapOffset = DensityUtil.dpToPx(getContext(), 3);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // The first item gets 15dp on the left and 9dp on the right. Other items get 3dp
                // on each side, widened to 9dp at a package's first or last child, so packages
                // appear as visual groups.
                if (position == 0) {
                    outRect.left = firstOffset;
                    outRect.right = lastOffset;
                } else if (position < templateAdapter.data.size()) {
                    TemplateChildUIBean child = templateAdapter.data.get(position);
                    outRect.left = outRect.right = gapOffset;
                    if (templateAdapter.firstChildren.contains(child)) {
                        outRect.left = lastOffset;
                    }
                    if (templateAdapter.lastChildren.contains(child)) {
                        outRect.right = lastOffset;
                    }
                } else {
                    outRect.left = lastOffset;
                    outRect.right = lastOffset;
                }
            }
        });

    }

    private void initPackageList() {
        packageList = findViewById(ViewIds.rvFilterNormalTitle);
        packageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void initBottomList() {
        recentContainer = findViewById(ViewIds.flRecentId);
        emptyHint = findViewById(ViewIds.tvRecentEmpty);
        bottomList = findViewById(ViewIds.rvFilterNormalRecent);
        bottomList.addItemDecoration(new RecyclerView.ItemDecoration() {
            int firstOffset = DensityUtil.dpToPx(getContext(), 15), lastOffset =
                DensityUtil.dpToPx(getContext(), 9),
                gapOffset = DensityUtil.dpToPx(getContext(), 3);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // In the recent list only the first item gets extra left padding; the other items
                // are spaced 3dp on each side.
                if (position == 0) {
                    outRect.left = firstOffset;
                    outRect.right = gapOffset;
                } else  {
                    outRect.left = gapOffset;
                    outRect.right = gapOffset;
                }
            }
        });

        bottomList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void showFilterMenu() {
        if (filterMenu == null) {
            // Created on first use and reused afterwards; the context must be a FragmentActivity.
            filterMenu = new FilterMenu((FragmentActivity) getContext());
            filterMenu.setClickCallback(new FilterMenu.FilterMenuListener(){
                @Override
                public void onProgressChanged(int progress, boolean finished) {
                    if (selectedChild != null) {
                        // The slider reports in tenths, so slider 7 applies strength 70 to the
                        // selected filter.
                        applyFilterToClip(selectedChild, progress*10);
                    }
                }

                @Override
                public void onMenuDismissed() {
                    if (templateAdapter != null){
                        templateAdapter.setShowDialog(false);
                    }
                }
            });
        }
        if (templateAdapter != null){
            // The adapter is told that the dialog is open; onMenuDismissed clears the flag again.
            templateAdapter.setShowDialog(true);
        }
        if (!isEditing) {
            if (host != null) {
                host.startEdit();
                host.getTitleController().attachCallback(titleListener);
                isEditing = true;
                snapshotClipFilters();
            }
        }
        // selectedChild may be null here, which reads as 100. The slider shows the level in tenths.
        filterMenu.setProgress(getProgress(selectedChild) / 10);
        filterMenu.show();
    }



    private void snapshotClipFilters() {
        // Registers an engine backup under the board's tag, which confirmExit can later roll back
        // to and commitFilter unregisters. It then stores a clone of each clip's filter.
        EngineProject engineProject = host.getEngineProject();
        if (engineProject == null) {
            return;
        }
        engineProject.getEngineController().registerBackup(tag);
        snapshotFilters.clear();
        for (ClipModelV2 clip : engineProject.getClipApi().getClipList()) {
            try {
                snapshotFilters.put(clip, clip.getFilterInfo() != null ? (FilterInfo) clip.getFilterInfo().clone() : null);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without a project there is nothing to compare, so the session simply ends.
     */
    private void confirmExit() {
        EngineProject engineProject = host.getEngineProject();
        if (engineProject == null) {
            host.endEdit();
            host.getTitleController().detachCallback();
            isEditing = false;
            return;
        }
        Iterator<ClipModelV2> iterator = engineProject.getClipApi().getClipList().iterator();
        boolean hasChange = false;

        // Stops at the first clip that differs. Null on both sides counts as unchanged, and null
        // on exactly one side counts as changed; a clip added after the snapshot has no entry and
        // counts as changed if it has a filter.
        while (iterator.hasNext()) {
            ClipModelV2 clip = iterator.next();
            FilterInfo filterInfo = clip.getFilterInfo();
            FilterInfo snapshotFilterInfo = snapshotFilters.get(clip);
            if (filterInfo == null) {
                if (snapshotFilterInfo == null) {
                    continue;
                }
            } else if (snapshotFilterInfo != null) {
                // 空路径按默认滤镜比较
                if (TextUtils.isEmpty(snapshotFilterInfo.filterPath)) {
                    // Writes the default path and level 100 into both objects being compared, so
                    // an empty path and the default filter compare as equal.
                    snapshotFilterInfo.filterPath = "assets_android://teldedex/imageeffect/0x0400000000000000.xyt";
                    snapshotFilterInfo.filterLevel = 100;
                }

                if (TextUtils.isEmpty(filterInfo.filterPath)) {
                    filterInfo.filterPath = "assets_android://teldedex/imageeffect/0x0400000000000000.xyt";
                    filterInfo.filterLevel = 100;
                }

                // Equal only when both the path and the level match.
                if (TextUtils.equals(filterInfo.filterPath, snapshotFilterInfo.filterPath) && filterInfo.filterLevel == snapshotFilterInfo.filterLevel) {
                    continue;
                }
            }
            hasChange = true;
            break;
        }

        if (hasChange) {
            ConfirmDialogHelper.showConfirmDialog(getContext(), new ConfirmDialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirming rolls the project back to the backup taken at session start.
                    // Cancelling keeps the current filters, and both end the session.
                    host.getEngineProject().getEngineController().undoToBackup(tag);
                    host.endEdit();
                    host.getTitleController().detachCallback();
                    isEditing = false;
                }

                @Override
                public void onCancel() {
                    host.endEdit();
                    host.getTitleController().detachCallback();
                    isEditing = false;
                }
            });
        } else {
            host.endEdit();
            host.getTitleController().detachCallback();
            isEditing = false;
        }
    }


    private void init() {
        // The inflate must come first, because each init method looks up views from this layout.
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxFilterNormalLayout, this, true);
        loadingView = findViewById(ViewIds.ivLoading);
        loadingLayout = findViewById(ViewIds.vLoading);
        initFilterList();
        initPackageList();
        initBottomList();
        findViewById(ViewIds.ivFilterNormalTemplateStoreId)
                .setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MODEL_CODE", TemplateType.FILTER);
                        bundle.putString("TEMPLATE_FROM", "edit_store");
                        TemplateXRouter.launchPackage((Activity) getContext(), bundle, TemplateType.FILTER.getTypeCode());
                        EditorXBehaviour.reportMaterialStoreEnter(TemplateType.FILTER);
                    }
                });
        //显示底部最近数据
        Observable.just(TemplateType.FILTER)
            .subscribeOn(Schedulers.io())
            .map(templateType -> loadChildList(templateType))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(Object linkedList) {
                    buildBottomList((LinkedList) linkedList);
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        //请求在线模板数据
        loadTemplates();
    }

    public void loadTemplates() {
        // Clears readiness so that selectByTtid and selectByGroupCode calls made during the load
        // are deferred until TemplateLoadCallback sets it again.
        isDataReady = false;
        loadingView.startRotation();
        loadingView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        TemplateMgr.getTemplateRepository().getMergeDetail(TemplateType.FILTER, new TemplateLoadCallback(this));
    }

    public void resetSelection() {
        // Clears the selection and applies the download provider's default filter child at level
        // 100 to the current clip, passing no previous value. Nothing happens without a project or
        // a current clip.
        selectedChild = null;
        EngineProject engineProject = host.getEngineProject();
        if (engineProject == null) {
            return;
        }
        if (currentClip != null) {
            TemplateChild model = TemplateMgr.getDownloadProvider().getFilterChild(TemplateType.FILTER);
            if (model.getXytInfo() != null){
                FilterInfo filterInfo = new FilterInfo(model.getXytInfo().getFilePath(), 100);
                currentClip.setFilterInfo(filterInfo);
                // Finds the clip index by list position, unlike applyFilterToClip, which asks the
                // clip API by unique id.
                int index = engineProject.getClipApi().getClipList().indexOf(currentClip);
                FilterOperate operate = new FilterOperate(index, false, filterInfo, null, false);
                engineProject.execute(operate);
                templateAdapter.setSelectedChild(model);
            }
        }
    }

    public void refreshClipFilter(boolean force) {
        EngineProject engineProject = this.host.getEngineProject();
        if (engineProject == null) {
            return;
        }
        // Re-syncs the list selection with the clip under the play head. It runs when forced or
        // when that clip changed since the last call.
        int currentTime = engineProject.getPlayerApi().getPlayerControl().getCurrentPlayerTime();
        ClipModelV2 newClip = engineProject.getClipApi().getClipAt(currentTime);
        if (force | this.currentClip != newClip) {
            this.currentClip = newClip;
            if (newClip != null) {
                FilterInfo filterInfo = newClip.getFilterInfo();

                if (templateAdapter != null) {

                    // A clip with no filter path selects the first template in the list; otherwise
                    // the template with the same file path is selected.
                    if (filterInfo == null || TextUtils.isEmpty(filterInfo.filterPath)) {
                        TemplateChild model = templateAdapter.data.get(0).getData();
                        templateAdapter.setSelectedChild(model);
                        selectedChild = model;
                        if (subAdapter != null){
                            subAdapter.setSelectedXytInfo((model == null) ? null : model.getXytInfo());
                        }
                    } else {
                        TemplateChildUIBean bean = templateAdapter.findBeanByFilePath(filterInfo.filterPath);
                        templateAdapter.setSelectedChild(bean.getData());
                        TemplateChild model = bean.getData();
                        selectedChild = model ;
                        if (subAdapter == null){
                            return;
                        }
                        subAdapter.setSelectedXytInfo((model == null) ? null : model.getXytInfo());
                    }
                }
            }

        }
    }

    public void commitFilter(boolean isCancel) {
        // Ends the session without comparing against the snapshot and drops the engine backup, so
        // a later rollback to this tag has nothing registered.
        host.endEdit();
        host.getTitleController().detachCallback();
        isEditing = false;
        EngineProject engineProject = this.host.getEngineProject();
        if (engineProject != null && templateAdapter != null){
            this.host.getEngineProject().getEngineController().unregisterBackup(tag);
            TemplateChildUIBean bean = templateAdapter.getSelectedBean();//滤镜改动是实时变化的
            if (bean == null){
                return;
            }
            // Reports the final choice with its strength; the commit flag is the opposite of
            // isCancel.
            FilterSelectionTracker.reportColorAdd(bean.getData().getTitle(),
                XytFacade.ttidLongToHex(bean.getData().getTTid()),
                bean.getPackage() != null ? bean.getPackage().getData().getTitle() : null, !isCancel,
                getProgress(bean.getData()));
            // On commit, a filter built from the selected template and its stored strength is
            // executed as an operation at index 0 with the last flag set to true.
            if (!isCancel && bean.getData().getXytInfo() != null){
                FilterInfo newInfo = new FilterInfo(bean.getData().getXytInfo().getFilePath()
                    , getProgress(bean.getData()));
                FilterOperate operate = new FilterOperate(0, false, newInfo, null, true);
                engineProject.execute(operate);
            }
        }
    }

    public boolean onBackPressed() {
        // Returns true, consuming the back press, only while a session is open; the exit may still
        // wait on the confirm dialog.
        if (isEditing) {
            confirmExit();
            return true;
        }
        return false;
    }

    public void setRequest(EditHost request) {
        this.host = request;
    }

    public void selectByTtid(String ttid){
        if (TextUtils.isEmpty(ttid)){
            return;
        }
        // Empty ids are ignored. Before data is ready the id is only parked here, and a later call
        // replaces an earlier parked id.
        if (!isDataReady) { // 数据还没加载好，保存意图后返回，数据加载完会再调用
            pendingTtid = ttid;
            return;
        }
        pendingTtid = null; // 有了意图就立刻清空
        if (recentContainer != null && templateAdapter != null && filterList != null) {
            if (isRecentShown) {
                isRecentShown = false;
                recentContainer.setVisibility(View.GONE);
                filterList.setVisibility(View.VISIBLE);
            }
            // A result of -1 means the hex id could not be converted, and the request is dropped.
            long targetTTid = XytFacade.ttidHexStrToLong(ttid);
            if (targetTTid == -1L) {
                return;
            }
            final TemplateChildUIBean bean = templateAdapter.findBeanByTtid(targetTTid);
            if (bean == null) { // 没找到就直接返回
                return;
            }
            // 滚动滤镜列表到指定滤镜
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager)filterList.getLayoutManager()).scrollToPositionWithOffset(
                        templateAdapter.data.indexOf(bean),
                        (filterList.getWidth()/2) - DensityUtil.dpToPx(getContext(), 30));
                    scrollListener.onScrolled(filterList, 0, 0);
                    // 滚动通道栏到指定滤镜的通道
                    ((LinearLayoutManager)packageList.getLayoutManager()).scrollToPositionWithOffset(
                        packageAdapter.data.indexOf(bean.getPackage()),
                        (packageList.getWidth()/2) - DensityUtil.dpToPx(getContext(), 30));
                }
            }, 200L);
            // 选中滤镜
            onTemplateSelected(bean);
        }
    }

    public void selectByGroupCode(String groupCode){
        if (TextUtils.isEmpty(groupCode)){
            return;
        }
        if (!isDataReady) { // 数据还没加载好，保存意图后返回，数据加载完会再调用
            pendingGroupCode = groupCode;
            return;
        }
        // Unlike selectByTtid, this only scrolls to the package's first child and selects nothing.
        pendingGroupCode = null; // 有了意图就立刻清空

        if (recentContainer != null && packageAdapter != null && templateAdapter != null && filterList != null) {
            if (isRecentShown) { // 最近栏展示的时候要回切到滤镜列表
                isRecentShown = false;
                recentContainer.setVisibility(View.GONE);
                filterList.setVisibility(View.VISIBLE);
            }
            TemplatePackageUIBean targetPackageBean = packageAdapter.findByGroupCode(groupCode);
            if (targetPackageBean != null && targetPackageBean.getChild() != null && targetPackageBean.getChild().size() > 0){
                final TemplateChildUIBean bean = targetPackageBean.getChild().get(0);
                // Scrolls only if that first child is in the list's current data.
                if (templateAdapter.data.contains(bean)) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((LinearLayoutManager)filterList.getLayoutManager()).scrollToPositionWithOffset(
                                templateAdapter.data.indexOf(bean),
                                0);
                            scrollListener.onScrolled(filterList, 0, 0);
                            // 滚动通道栏到指定滤镜的通道
                            ((LinearLayoutManager)packageList.getLayoutManager()).scrollToPositionWithOffset(
                                packageAdapter.data.indexOf(bean.getPackage()),
                                (packageList.getWidth()/2) - DensityUtil.dpToPx(getContext(), 30));
                        }
                    }, 200L);
                }
            }

        }
    }

    // 供同包回调类访问的静态方法
    public static TemplateChildAdapter getTemplateAdapter(FilterNormalSubView view) {
        return view.templateAdapter;
    }

    /**
     * Each setter returns the value it stored, so a call can be used inline.
     */
    public static TemplateChildAdapter setTemplateAdapter(FilterNormalSubView view, TemplateChildAdapter templateAdapter) {
        view.templateAdapter = templateAdapter;
        return templateAdapter;
    }

    public static String getPendingTtid(FilterNormalSubView view) {
        return view.pendingTtid;
    }

    public static String getPendingGroupCode(FilterNormalSubView view) {
        return view.pendingGroupCode;
    }

    public static LoadingImageView getLoadingView(FilterNormalSubView view) {
        return view.loadingView;
    }

    public static View getLoadingLayout(FilterNormalSubView view) {
        return view.loadingLayout;
    }

    public static List<TemplatePackageUIBean> getPackageBeans(FilterNormalSubView view) {
        return view.packageBeans;
    }

    public static List<TemplatePackageUIBean> setPackageBeans(FilterNormalSubView view,
            List<TemplatePackageUIBean> packageBeans) {
        view.packageBeans = packageBeans;
        return packageBeans;
    }

    public static FilterPackageAdapter getPackageAdapter(FilterNormalSubView view) {
        return view.packageAdapter;
    }

    public static FilterPackageAdapter setPackageAdapter(FilterNormalSubView view, FilterPackageAdapter packageAdapter) {
        view.packageAdapter = packageAdapter;
        return packageAdapter;
    }

    public static boolean isRecentShown(FilterNormalSubView view) {
        return view.isRecentShown;
    }

    public static boolean setRecentShown(FilterNormalSubView view, boolean isRecentShown) {
        view.isRecentShown = isRecentShown;
        return isRecentShown;
    }

    public static boolean setDataReady(FilterNormalSubView view, boolean isDataReady) {
        view.isDataReady = isDataReady;
        return isDataReady;
    }

    public static FrameLayout getRecentContainer(FilterNormalSubView view) {
        return view.recentContainer;
    }

    public static RecyclerView getFilterList(FilterNormalSubView view) {
        return view.filterList;
    }

    public static LatestTemplateStore getLatestStore(FilterNormalSubView view) {
        return view.latestStore;
    }

    public static RecyclerView.OnScrollListener getScrollListener(FilterNormalSubView view) {
        return view.scrollListener;
    }

    public static RecyclerView getPackageList(FilterNormalSubView view) {
        return view.packageList;
    }

    public static XytInfoAdapter getSubAdapter(FilterNormalSubView view) {
        return view.subAdapter;
    }

    public static void populateBottomList(FilterNormalSubView view, LinkedList list) {
        view.buildBottomList(list);
    }

    public static void openFilterMenu(FilterNormalSubView view) {
        view.showFilterMenu();
    }

    public static void selectTemplate(FilterNormalSubView view, TemplateChildUIBean bean) {
        view.onTemplateSelected(bean);
    }

    public static void applyTemplateBean(FilterNormalSubView view, TemplateChildUIBean bean) {
        view.applyTemplate(bean);
    }

}
