/*
 * Serves the pages and tab headers of the fx template picker, with one page for each package in
 * packages. getItemViewType decides the page built for a package: a latest page, a preset page or
 * an ordinary template grid. A grid page draws from the shared groupedTemplates map and hands taps
 * to FxItemClickListener. Latest and preset pages handle their own taps. Every selection path sets
 * tabId and, when a sticker panel is set, passes a file path and a LatestData to
 * onStickerSelected. Each page adapter is registered with the base class, and pages are kept in
 * viewCache by position.
 */
package com.selvanex.teldedex.editorx.board.effect.fx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.editorx.board.effect.EffectPageAdapter;
import com.selvanex.teldedex.editorx.board.effect.collage.CollageEffectPagerAdapter;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.download.EffectDownloader;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.preset.EffectPreSetAdapter;
import com.selvanex.teldedex.editorx.board.effect.sticker.StickerCallback;
import com.selvanex.teldedex.editorx.board.effect.ui.FilterableRecyclerAdapter.ItemSpaceDecoration;
import com.selvanex.teldedex.editorx.board.effect.ui.RecyclerContainerLayout;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FxGroupAdapter extends EffectPageAdapter {
    /**
     * Used for dp conversions and, cast to Activity, as the host of the lock dialog in
     * FxItemClickListener.
     */
    private Context context;
    /**
     * May be null; every selection path checks it before calling it.
     */
    private StickerCallback stickerPanel;

    /**
     * Matches the span count of 4 in createRecycler, but the two literals are separate.
     */
    public int getColumnCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        QETemplatePackage qETemplatePackage = this.packages.get(position);
        if (qETemplatePackage.groupCode.equals(EffectPageAdapter.LATEST_TAB)) {
            return 1;
        }
        if (qETemplatePackage.groupCode.equals(EffectPageAdapter.PRESET_TAB)) {
            return 2;
        }
        return qETemplatePackage.groupCode.equals("TEST_GROUP_CODE") ? 3 : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        RecyclerView recyclerView;
        QETemplatePackage qETemplatePackage = this.packages.get(position);
        if (view == null) {
            if (getItemViewType(position) == 0) {
                view = createFxPage(viewGroup, qETemplatePackage.groupCode, qETemplatePackage.title, position);
            } else if (getItemViewType(position) == 2 || getItemViewType(position) == 3) {
                view = createPresetPage(viewGroup, qETemplatePackage.groupCode, position);
            } else {
                view = createLatestPage(viewGroup);
            }
        } else if (getItemViewType(position) == 0) {
            recyclerView = (RecyclerView) view;
            FxRlvAdapter fxRlvAdapter = (FxRlvAdapter) recyclerView.getAdapter();
            fxRlvAdapter.setRecyclerView(recyclerView);
            fxRlvAdapter.setGroupId(qETemplatePackage.groupCode);
            bindFxAdapter(fxRlvAdapter, qETemplatePackage.title);
            List<EffectItem> list = this.groupedTemplates.get(qETemplatePackage.groupCode);
            // A cached list for the group is shown directly. Otherwise the adapter loads the
            // templates and is given the shared map.
            if (list != null) {
                fxRlvAdapter.setNewData(list);
            } else {
                fxRlvAdapter.loadTemplates(qETemplatePackage.groupCode, this.groupedTemplates, recyclerView);
            }
        }
        this.viewCache.put(position, view);
        return view;
    }

    private RecyclerView createRecycler(ViewGroup viewGroup) {
        RecyclerView recyclerView = new RecyclerView(viewGroup.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The page fills the parent in both directions.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new GridLayoutManager(viewGroup.getContext(), 4));
        // Spreads the space left by four 77dp items and the side margins over the three gaps.
        recyclerView.addItemDecoration(new ItemSpaceDecoration((int) ((ScreenMetrics.getInstance().screenWidth - DimenUtils.dpToPx(viewGroup.getContext(), 77) * 4 - TextSeekBar.dip2px(this.context, 15.0f) * 2) * 1.0d / 3.0d), TextSeekBar.dip2px(this.context, 15.0f)));
        return recyclerView;
    }

    @Override
    public View getGroupView(int position, View view, ViewGroup viewGroup) {
        CollageEffectPagerAdapter.TabViewHolder tabViewHolder = new CollageEffectPagerAdapter.TabViewHolder();
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds2.editorx_effect_up_to_expand_tab_item, viewGroup, false);
            tabViewHolder.iconView = (ImageView) view.findViewById(ViewIds.ivVipId);
            tabViewHolder.titleView = (TextView) view.findViewById(ViewIds.tvTabId);
            tabViewHolder.dividerView = view.findViewById(ViewIds.viewTab);
            tabViewHolder.containerView = (FrameLayout) view.findViewById(ViewIds.mainLayoutSnakeId);
            view.setTag(tabViewHolder);
        } else {
            tabViewHolder = (CollageEffectPagerAdapter.TabViewHolder) view.getTag();
        }
        QETemplatePackage qETemplatePackage = this.packages.get(position);
        if (qETemplatePackage.groupCode.equals(LATEST_TAB)) {
            tabViewHolder.titleView.setText(viewGroup.getContext().getString(AppStringIds.editorx_tab_latest));
        } else if (qETemplatePackage.groupCode.equals(PRESET_TAB)) {
            tabViewHolder.titleView.setText(viewGroup.getContext().getString(AppStringIds.ve_subtitle_font_default_name));
        } else {
            tabViewHolder.titleView.setText(qETemplatePackage.title);
        }
        // Every tab, including the latest and preset tabs, shows the lock icon for its group code.
        tabViewHolder.iconView.setImageDrawable(LockStateChecker.getLockIconLarge(Long.valueOf(IapManager3.getInstance().getGroupLockState(qETemplatePackage.getGroupCode()))));
        return view;
    }

    /**
     * The recycler and group are set before the click listener is bound and the templates load.
     * registerAdapter lets the base class reach this adapter later.
     */
    public RecyclerView createFxPage(ViewGroup viewGroup, String groupCode, String title, int position) {
        RecyclerView createRecycler = createRecycler(viewGroup);
        FxRlvAdapter fxRlvAdapter = new FxRlvAdapter(this, this.collageHost);
        fxRlvAdapter.setRecyclerView(createRecycler);
        fxRlvAdapter.setGroupId(groupCode);
        bindFxAdapter(fxRlvAdapter, title);
        createRecycler.setAdapter(fxRlvAdapter);
        registerAdapter(fxRlvAdapter);
        fxRlvAdapter.loadTemplates(groupCode, this.groupedTemplates, createRecycler);
        attachScrollReporter(fxRlvAdapter, createRecycler, position);
        return createRecycler;
    }

    private void bindFxAdapter(FxRlvAdapter fxRlvAdapter, String title) {
        fxRlvAdapter.setClickListener(new FxItemClickListener(this, fxRlvAdapter, title));
    }

    private RecyclerView createPresetPage(ViewGroup viewGroup, String groupCode, int position) {
        RecyclerView createRecycler = createRecycler(viewGroup);
        final EffectPreSetAdapter effectPreSetAdapter = new EffectPreSetAdapter(viewGroup.getContext(), this.collageHost, this);
        effectPreSetAdapter.setListener(new EffectPreSetAdapter.PresetSelectListener() {
            @Override
            public void onItemSelected(View view, XytInfo xytInfo, int position, int oldPosition) {
                // tabId becomes the template's ttid in hex, the same form that
                // buildLocalLatestData stores.
                FxGroupAdapter.this.tabId = XytFacade.ttidLongToHex(xytInfo.ttidLong);
                effectPreSetAdapter.setPosition(position);
                if (FxGroupAdapter.this.stickerPanel != null) {
                    FxGroupAdapter.this.stickerPanel.onStickerSelected(xytInfo.filePath, FxGroupAdapter.this.buildLocalLatestData(xytInfo));
                }
            }
        });
        List<XytInfo> arrayList;
        // The TEST_GROUP_CODE page lists the collection provider's filtered FX templates, and the
        // preset page lists the downloaded ones.
        if (groupCode.equals("TEST_GROUP_CODE")) {
            arrayList = new ArrayList<>();
            for (XytInfo xytInfo : TemplateMgr.getCollectionProvider().getFilteredTemplates(TemplateType.FX)) {
                arrayList.add(xytInfo);
            }
        } else {
            arrayList = resolvePageType();
        }
        effectPreSetAdapter.setNewData(arrayList);
        createRecycler.setAdapter(effectPreSetAdapter);
        registerAdapter(effectPreSetAdapter);
        attachScrollReporter(effectPreSetAdapter, createRecycler, position);
        return createRecycler;
    }

    /**
     * Flattens the downloaded FX groups in the map's insertion order and skips null lists and null
     * children. Groups of 3 and 2 children give 5 items, and a null map gives an empty list.
     */
    private List<XytInfo> resolvePageType() {
        List<XytInfo> arrayList = new ArrayList<>();
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> groups = TemplateMgr.getDownloadProvider().getDownloadedGroups(TemplateType.FX);
        if (groups == null) {
            return arrayList;
        }
        for (List<TemplateChild> list : groups.values()) {
            if (list != null) {
                for (TemplateChild templateChild : list) {
                    if (templateChild != null) {
                        arrayList.add(templateChild.getXytInfo());
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public int getPageTypeId() {
        return 6;
    }

    public void setStickerPanel(StickerCallback stickerCallback) {
        this.stickerPanel = stickerCallback;
    }

    public FxGroupAdapter(Context context2, CollageView collageView) {
        super(context2, collageView);
        this.context = context2;
    }

    /**
     * Creates a new recentPanel on every call. The recycler is hidden when recentData is null or
     * empty.
     */
    public RecyclerContainerLayout createLatestPage(ViewGroup viewGroup) {
        this.recentPanel = new RecyclerContainerLayout(viewGroup.getContext());
        RecyclerView createRecycler = createRecycler(viewGroup);
        FxLatestAdapter fxLatestAdapter = new FxLatestAdapter(this, this.collageHost);
        bindLatestAdapter(fxLatestAdapter);
        fxLatestAdapter.setNewData(this.recentData);
        createRecycler.setAdapter(fxLatestAdapter);
        registerAdapter(fxLatestAdapter);
        this.recentPanel.setRecyclerView(createRecycler);
        RecyclerContainerLayout recyclerContainerLayout = this.recentPanel;
        boolean z = true;
        if (this.recentData == null || this.recentData.size() == 0) {
            z = false;
        }
        recyclerContainerLayout.setRlvShow(z);
        return this.recentPanel;
    }

    /**
     * This and the static accessors below give FxItemClickListener access to private state.
     */
    public static Context getHostContext(FxGroupAdapter fxGroupAdapter) {
        return fxGroupAdapter.context;
    }

    /**
     * Returns the code it stores.
     */
    public static String setTabId(FxGroupAdapter fxGroupAdapter, String tabId) {
        fxGroupAdapter.tabId = tabId;
        return tabId;
    }

    public static StickerCallback getStickerPanel(FxGroupAdapter fxGroupAdapter) {
        return fxGroupAdapter.stickerPanel;
    }

    public static LatestData toLatestData(FxGroupAdapter fxGroupAdapter, EffectItem effectItem) {
        return fxGroupAdapter.buildLatestData(effectItem);
    }

    /**
     * The file path is found by converting the hex template code to a long ttid. When called from
     * FxItemClickListener, that lookup has already been checked to be non-null.
     */
    private LatestData buildLatestData(EffectItem effectItem) {
        QETemplateInfo templateInfo = effectItem.getTemplateInfo();
        LatestData latestData = new LatestData(effectItem.getTemplateInfo());
        latestData.templateCode = templateInfo.templateCode;
        latestData.filePath = XytFacade.getXytInfo(XytFacade.ttidHexStrToLong(effectItem.getTemplateInfo().templateCode)).filePath;
        return latestData;
    }

    /**
     * Marks the data as local and stores the ttid in hex as the template code.
     */
    private LatestData buildLocalLatestData(XytInfo xytInfo) {
        LatestData latestData = new LatestData(TemplateMode.Local);
        latestData.filePath = xytInfo.filePath;
        latestData.templateCode = XytFacade.ttidLongToHex(xytInfo.ttidLong);
        return latestData;
    }

    private void bindLatestAdapter(final FxLatestAdapter fxLatestAdapter) {
        fxLatestAdapter.setClickListener(new FxLatestAdapter.OnLatestItemClickListener() {
            @Override
            public void onItemClick(LatestData latestData, int position) {
                // Null items are ignored. The item is marked latest only when a sticker panel is
                // set, and the other registered adapters are notified.
                if (latestData != null) {
                    FxGroupAdapter.this.tabId = latestData.templateCode;
                    fxLatestAdapter.setPosition(position);
                    FxGroupAdapter.this.notifyOtherAdapters(fxLatestAdapter);
                    if (FxGroupAdapter.this.stickerPanel != null) {
                        latestData.latest = true;
                        FxGroupAdapter.this.stickerPanel.onStickerSelected(latestData.filePath, latestData);
                    }
                }
            }
        });
    }

    @Override
    public void updatePackages(List<QETemplatePackage> list, boolean addPreset) {
        if (addPreset) {
            QETemplatePackage qETemplatePackage = new QETemplatePackage();
            qETemplatePackage.groupCode = PRESET_TAB;
            list.add(0, qETemplatePackage);
        }
    }

    @Override
    public int getPackageCount() {
        return this.packages.size();
    }

    /**
     * Returns the presenter that queues template downloads.
     */
    public static EffectDownloader getPanel(FxGroupAdapter fxGroupAdapter) {
        return fxGroupAdapter.presenter;
    }
}
