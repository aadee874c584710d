/*
 * Builds the paged sticker panel: each entry in the inherited packages list becomes one tab and
 * one page, and its group code picks the page kind. The kinds are a StickerRlvAdapter grid, a GIF
 * search view, a recent-stickers grid, or a preset grid. Every click path ends here: the chosen
 * template code goes to setSelectedCode, and the file path plus a LatestData record go to the
 * single StickerCallback. Items not yet downloaded are queued through the presenter exposed by
 * getDataCallback.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.board.effect.EffectPageAdapter;
import com.selvanex.teldedex.editorx.board.effect.download.EffectDownloader;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.collage.CollageEffectPagerAdapter.TabViewHolder;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.preset.EffectPreSetAdapter;
import com.selvanex.teldedex.editorx.board.effect.ui.FilterableRecyclerAdapter;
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
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.sdk.effect.util.DisplayUtil;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class StickerGroupAdapter extends EffectPageAdapter {
    /**
     * May be null; each use reads it at click time, so it can be set after pages are built.
     */
    private StickerCallback callback;

    public StickerGroupAdapter(Context context, CollageView collageView) {
        super(context, collageView);
    }

    @Override
    public void updatePackages(List<QETemplatePackage> list, boolean hasPreset) {
        QETemplatePackage qetTemplatePackage;
        if (hasPreset) {
            qetTemplatePackage = new QETemplatePackage();
            qetTemplatePackage.groupCode = PRESET_TAB;
        } else {
            qetTemplatePackage = new QETemplatePackage();
            qetTemplatePackage.groupCode = "gif_id";
            if (!ClickGuard.isMatched(ClickGuard.fromContext(collageHost.getMainLayout().getContext()))) {
                list.add(qetTemplatePackage);
                return;
            }
        }
        list.add(0, qetTemplatePackage);
    }

    @Override
    public int getPageTypeId() {
        return 8;
    }

    public int getColumnCount() {
        return 5;
    }

    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps group codes to view types: "gif_id" is 1, LATEST_TAB is 2, PRESET_TAB is 3,
        // "TEST_GROUP_CODE" is 4, and any other code is 0, an ordinary sticker group. groupCode
        // must be non-null, since equals is called on it.
        QETemplatePackage templatePackage = packages.get(position);
        if (templatePackage.groupCode.equals("gif_id")) {
            return 1;
        }
        if (templatePackage.groupCode.equals(LATEST_TAB)) {
            return 2;
        }
        if (templatePackage.groupCode.equals(PRESET_TAB)) {
            return 3;
        }
        if (templatePackage.groupCode.equals("TEST_GROUP_CODE")) {
            return 4;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QETemplatePackage aPackage = packages.get(position);
        int type = getItemViewType(position);
        if (convertView == null) {
            if (type == 0) {
                convertView = createStickerGrid(parent, aPackage.groupCode, aPackage.title, position);
            } else if (getItemViewType(position) == 1) {
                StickerSearchView stickerSearchView = new StickerSearchView(parent.getContext(), collageHost, this);
                convertView = stickerSearchView;
                stickerSearchView.setCallback(new StickerCallback() {
                    @Override
                    public void onStickerSelected(String filePath, LatestData data) {
                        if (getClickCallback() != null) {
                            getClickCallback().onStickerSelected(filePath, data);
                        }
                    }
                });
                stickerSearchView.requestStickersIfEmpty();
            } else if (getItemViewType(position) == 2) {
                RecyclerContainerLayout latestGrid = createLatestGrid(parent);
                convertView = latestGrid;

            } else if (getItemViewType(position) == 3 || getItemViewType(position) == 4) {
                RecyclerView recyclerView = createPresetGrid(parent, aPackage.groupCode, position);
                convertView = recyclerView;
            }
        } else {
            if (type == 0) {
                // A reused type-0 view that is not a RecyclerView is returned at once, and it is
                // the only path that skips the viewCache write.
                if (!(convertView instanceof RecyclerView)) {
                    return convertView;
                }
                RecyclerView recyclerView = (RecyclerView) convertView;
                // The cast relies on the grid having been made by createStickerGrid.
                StickerRlvAdapter adapter = (StickerRlvAdapter) recyclerView.getAdapter();
                adapter.setGroupId(aPackage.groupCode);
                adapter.setRecyclerView(recyclerView);
                // A re-bound grid gets a StickerPackClickListener that holds the whole package. A
                // newly built grid gets a StickerGroupClickListener holding only the title.
                adapter.setListener(new StickerPackClickListener(this, adapter, aPackage, parent));
                // Groups already in the groupedTemplates cache are set directly. Missing groups go
                // through loadTemplates, which is handed the same cache.
                List<EffectItem> sourceData = groupedTemplates.get(aPackage.groupCode);
                if (sourceData != null) {

                    adapter.setNewData(sourceData);
                } else {
                    adapter.loadTemplates(aPackage.groupCode, groupedTemplates, recyclerView);
                }
            }
        }
        viewCache.put(position, convertView);
        return convertView;
    }

    /**
     * For "TEST_GROUP_CODE" the data is the collection provider's filtered sticker templates,
     * copied into a new list. For any other code it is every downloaded sticker from
     * resolvePageType.
     */
    private RecyclerView createPresetGrid(ViewGroup parent, String groupCode, int position) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(parent.getContext(), 4);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(layoutManager);
        // The gap is the screen width minus four 77dp cells and two 15dp margins, split over the
        // three gaps between four columns. Example: a 1080px screen at 3px per dp gives 1080 - 924
        // - 90 = 66, and 66 / 3 = 22px.
        int availableSpace = com.selvanex.teldedex.common.ScreenMetrics.getScreenSize().width -
                DisplayUtil.dpToPx(parent.getContext(), 77) * 4 - TextSeekBar.dpToPx(parent.getContext(), 15.0F) * 2;
        int horizontalSpace = (int) (availableSpace * 1.0 / 3);
        int itemSpacing = TextSeekBar.dpToPx(parent.getContext(), 15.0F);
        recyclerView.addItemDecoration(new FilterableRecyclerAdapter.ItemSpaceDecoration(horizontalSpace, itemSpacing));
        EffectPreSetAdapter preSetAdapter = new EffectPreSetAdapter(parent.getContext(), collageHost, this);
        registerAdapter(preSetAdapter);
        preSetAdapter.setListener(new PresetClickBridge(this, preSetAdapter));
        List<XytInfo> data;
        if (groupCode.equals("TEST_GROUP_CODE")) {
            List<XytInfo> arrayList = new ArrayList<>();
            for (XytInfo xytInfo : TemplateMgr.getCollectionProvider().getFilteredTemplates(TemplateType.STICKER)) {
                arrayList.add(xytInfo);
            }
            data = arrayList;
        } else {
            data = resolvePageType();
        }
        preSetAdapter.setNewData(data);
        preSetAdapter.setRecyclerView(recyclerView);
        recyclerView.setAdapter(preSetAdapter);

        attachScrollReporter(preSetAdapter, recyclerView, position);
        return recyclerView;
    }

    /**
     * Uses the same four-column spacing as the preset grid. loadTemplates runs after the adapter
     * is attached, and it gets groupedTemplates, the cache getView checks when it re-binds this
     * page.
     */
    private RecyclerView createStickerGrid(ViewGroup parent, String groupCode, String title, int position) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(parent.getContext(), 4);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(layoutManager);
        int availableSpace = com.selvanex.teldedex.common.ScreenMetrics.getScreenSize().width -
                DisplayUtil.dpToPx(parent.getContext(), 77) * 4 - TextSeekBar.dpToPx(parent.getContext(), 15.0F) * 2;
        int horizontalSpace = (int) (availableSpace * 1.0 / 3);
        int itemSpacing = TextSeekBar.dpToPx(parent.getContext(), 15.0F);
        recyclerView.addItemDecoration(new FilterableRecyclerAdapter.ItemSpaceDecoration(horizontalSpace, itemSpacing));
        StickerRlvAdapter stickerRlvAdapter = new StickerRlvAdapter(parent.getContext(), collageHost, this, groupCode);
        registerAdapter(stickerRlvAdapter);
        stickerRlvAdapter.setRecyclerView(recyclerView);
        stickerRlvAdapter.setGroupId(groupCode);
        stickerRlvAdapter.setListener(new StickerGroupClickListener(this, stickerRlvAdapter, title, parent));
        recyclerView.setAdapter(stickerRlvAdapter);
        stickerRlvAdapter.loadTemplates(groupCode, groupedTemplates, recyclerView);

        attachScrollReporter(stickerRlvAdapter, recyclerView, position);
        return recyclerView;
    }

    @Override
    public View getGroupItemView(int groupPosition, View convertView, ViewGroup parent) {

        TabViewHolder tabViewHolder = new TabViewHolder();
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.editorxEffectUpToExpandTabItem, parent, false);
            tabViewHolder.iconView = (ImageView) convertView.findViewById(ViewIds.ivVipId);
            tabViewHolder.titleView = (TextView) convertView.findViewById(ViewIds.tvTabId);
            tabViewHolder.dividerView = convertView.findViewById(ViewIds.viewTab);
            tabViewHolder.containerView = (FrameLayout) convertView.findViewById(ViewIds.mainLayoutSnakeId);
            convertView.setTag(tabViewHolder);
        } else {
            tabViewHolder = (TabViewHolder) convertView.getTag();
        }

        QETemplatePackage aPackage = packages.get(groupPosition);
        // The title is "GIF" for the GIF entry and a string resource for the latest and preset
        // entries. Every other entry, the test entry included, uses the package's own title.
        if (!aPackage.groupCode.equals("gif_id")) {
            if (aPackage.groupCode.equals(LATEST_TAB)) {
                tabViewHolder.titleView.setText(parent.getContext().getString(AppStringIds.strEditorxTabLatest));
            } else if (aPackage.groupCode.equals(PRESET_TAB)) {
                tabViewHolder.titleView.setText(parent.getContext().getString(AppStringIds.strVeSubtitleFontDefaultName));
            } else {
                tabViewHolder.titleView.setText(aPackage.title);
            }
        } else {
            tabViewHolder.titleView.setText("GIF");
        }
        // The lock icon comes from the IAP manager's state for this group code. It is set on every
        // tab, the synthetic ones included.
        tabViewHolder.iconView.setImageDrawable(LockStateChecker.getLockIconLarge(Long.valueOf(IapManager3.getInstance().getGroupLockState(aPackage.getGroupCode()))));
        return convertView;
    }

    /**
     * The RecyclerContainerLayout is also stored in the inherited recentPanel, so that field
     * always points at the most recently built latest page.
     */
    private RecyclerContainerLayout createLatestGrid(ViewGroup parent) {
        recentPanel = new RecyclerContainerLayout(parent.getContext());
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(parent.getContext(), 4);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(layoutManager);
        int availableSpace = com.selvanex.teldedex.common.ScreenMetrics.getScreenSize().width -
                DisplayUtil.dpToPx(parent.getContext(), 77) * 4 - TextSeekBar.dpToPx(parent.getContext(), 15.0F) * 2;
        int horizontalSpace = (int) (availableSpace * 1.0 / 3);
        int itemSpacing = TextSeekBar.dpToPx(parent.getContext(), 15.0F);
        recyclerView.addItemDecoration(new FilterableRecyclerAdapter.ItemSpaceDecoration(horizontalSpace, itemSpacing));
        StickerLatestAdapter latestAdapter = new StickerLatestAdapter(parent.getContext(), collageHost, this);
        registerAdapter(latestAdapter);
        latestAdapter.setListener(new LatestClickBridge(this, latestAdapter));
        latestAdapter.setNewData(recentData);
        latestAdapter.setRecyclerView(recyclerView);
        recyclerView.setAdapter(latestAdapter);
        recentPanel.setRecyclerView(recyclerView);
        // The grid shows only when recentData is non-null and non-empty.
        recentPanel.setRlvShow((recentData != null && recentData.size() != 0));
        return recentPanel;
    }

    /**
     * Copies the template code, then finds the file path by converting the hex code to its long id
     * and looking up its XytInfo. Both click listeners call this only after the same lookup has
     * returned non-null.
     */
    LatestData toLatestData(EffectItem effectItem) {
        QETemplateInfo stickerInfo = effectItem.getTemplateInfo();
        LatestData latestData = new LatestData(effectItem.getTemplateInfo());
        latestData.templateCode = stickerInfo.templateCode;
        latestData.filePath = XytFacade.getXytInfo(XytFacade.ttidHexStrToLong(effectItem.getTemplateInfo().templateCode)).filePath;
        return latestData;
    }

    /**
     * Works in the reverse direction: it builds a local-mode record and turns the long id back
     * into its hex code.
     */
    private LatestData toLatestData(XytInfo xytInfo) {
        LatestData latestData = new LatestData(TemplateMode.Local);
        latestData.filePath = xytInfo.filePath;
        latestData.templateCode = XytFacade.ttidLongToHex(xytInfo.ttidLong);
        return latestData;
    }

    /**
     * The preset's hex code becomes the selection and the preset adapter's position moves. Then
     * the callback, if set, gets the file path and a record built from the same XytInfo.
     */
    void onPresetItemClick(EffectPreSetAdapter adapter, View view, XytInfo xytInfo, int position, int proportion) {
        setSelectedCode(XytFacade.ttidLongToHex(xytInfo.ttidLong));
        adapter.setPosition(position);
        StickerCallback callback = this.callback;
        if (callback != null) {
            callback.onStickerSelected(xytInfo.filePath, toLatestData(xytInfo));
        }
    }

    /**
     * A null record is ignored before any state changes. Otherwise the selection and position are
     * updated, and notifyOtherAdapters receives this latest adapter itself.
     */
    void onLatestItemClick(StickerLatestAdapter adapter, View view, LatestData latestData, int position, int proportion) {
        if (latestData == null) {
            return;
        }
        setSelectedCode(latestData.templateCode);
        adapter.setPosition(position);
        notifyOtherAdapters(adapter);
        StickerCallback callback = this.callback;
        if (callback != null) {
            // The flag is set on the same object that is passed on, and only when a callback
            // exists.
            latestData.latest = true;
            callback.onStickerSelected(latestData.filePath, latestData);
        }
    }

    /**
     * Flattens all downloaded sticker groups into one list in the LinkedHashMap's insertion order.
     * A null map gives an empty list, and null groups and null children are skipped.
     */
    private List<XytInfo> resolvePageType() {
        List<XytInfo> data = new ArrayList<>();
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> onlineMap = TemplateMgr.getDownloadProvider().getDownloadedGroups(TemplateType.STICKER);
        if (onlineMap == null) {
            return data;
        }
        for (List<TemplateChild> list : onlineMap.values()) {
            if (list == null) {
                continue;
            }
            for (TemplateChild child : list) {
                if (child == null) {
                    continue;
                }
                data.add(child.getXytInfo());
            }
        }
        return data;
    }

    /**
     * Passing null stops selections from being reported, since every caller checks for null.
     */
    public void setCallback(StickerCallback callback) {
        this.callback = callback;
    }

    public StickerCallback getClickCallback() {
        return callback;
    }

    void setSelectedTemplateCode(String templateCode) {
        setSelectedCode(templateCode);
    }

    /**
     * Lets the click listeners queue downloads for items whose isCompleted is false.
     */
    EffectDownloader getDataCallback() {
        return presenter;
    }
}
