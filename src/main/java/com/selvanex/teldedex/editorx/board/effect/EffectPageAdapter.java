/*
 * Base pager adapter for the effect panels: it loads template packages into pages, keeps the
 * registered per-page list adapters, and handles download callbacks for their items. loadPackages
 * fetches packages from the template repository. It may prepend a local collection package, always
 * puts a "latest" package at index 0, and then selects the requested group and template. That
 * selection stores groupCode and templateCode and makes each registered BaseRlvAdapter run
 * scrollToTemplate. A finished download is installed through XytFacade; on success the item is
 * switched to its .xyt path, marked complete and selected if its code matches the pending template
 * code. Subclasses supply getPageTypeId, which drives the type-specific branches.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.AppStateUtils;
import com.selvanex.teldedex.editorx.board.effect.download.DownloadState;
import com.selvanex.teldedex.editorx.board.effect.download.EffectDownloader;
import com.selvanex.teldedex.editorx.board.effect.download.EffectListener;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.fx.FxLatestAdapter;
import com.selvanex.teldedex.editorx.board.effect.fx.FxRlvAdapter;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.preset.EffectPreSetAdapter;
import com.selvanex.teldedex.editorx.board.effect.sticker.StickerLatestAdapter;
import com.selvanex.teldedex.editorx.board.effect.sticker.StickerRlvAdapter;
import com.selvanex.teldedex.editorx.board.effect.subtitle.SubtitleLatestAdapter;
import com.selvanex.teldedex.editorx.board.effect.subtitle.SubtitleRollAdapter;
import com.selvanex.teldedex.editorx.board.effect.ui.RecyclerContainerLayout;
import com.selvanex.teldedex.editorx.board.tab.MaterialShowTracker;
import com.selvanex.teldedex.editorx.widget.viewpager.EffectViewPager;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppStringIds;

public abstract class EffectPageAdapter extends EffectViewPager.PagerAdapterBase implements EffectListener, EditTarget {
    /**
     * groupCode given to the placeholder package that loadPackages always inserts at index 0.
     */
    public static String LATEST_TAB = "latest";
    public static String PRESET_TAB = "preset";

    /**
     * Both are -1: NO_INDEX for package lookups here, NO_POSITION for item lookups in
     * BaseRlvAdapter.
     */
    public static int NO_INDEX = -1, NO_POSITION = -1;

    /**
     * Read by BaseRlvAdapter.scrollToTemplate: when true the restored item is applied with
     * selectItem, and that method resets it to false.
     */
    public boolean pendingInit;
    /**
     * Written by selectGroup and read by scrollToTemplate, which only restores a selection in the
     * list whose group id equals this.
     */
    public String groupCode;
    /**
     * Template to restore in the selected group; an empty value makes scrollToTemplate select the
     * first item instead.
     */
    public String templateCode;
    protected List<QETemplatePackage> packages = new ArrayList<>();
    protected Map<String, List<EffectItem>> groupedTemplates = new LinkedHashMap<String, List<EffectItem>>();
    /**
     * Defaults to "-1"; scrollToTemplate skips restoring an item whose template code equals this
     * tab id.
     */
    protected String tabId = "-1";
    protected EffectDownloader presenter;
    protected CollageView collageHost;
    protected List<LatestData> recentData;
    protected RecyclerContainerLayout recentPanel;
    /**
     * Per-page list adapters added through registerAdapter; the broadcast methods below skip null
     * entries.
     */
    protected List<BaseRlvAdapter> adapters = new ArrayList<>();
    protected HashMap<Integer, View> viewCache = new HashMap<>();
    /**
     * Set through setPendingTemplateCode; a downloaded item with this code is selected once it is
     * installed.
     */
    private String pendingTemplateCode;
    private String keyword = "";

    public static MaterialShowTracker.MaterialType getPageTypeOf(EffectPageAdapter adapter) {
        return adapter.resolvePageType();
    }

    /**
     * Returns the index of the first non-null package whose groupCode equals groupId, or NO_INDEX
     * when none does.
     */
    private int findPackageIndex(String groupId) {
        for (QETemplatePackage template : packages) {
            if (template != null && template.groupCode.equals(groupId)) {
                return packages.indexOf(template);
            }
        }
        return EffectPageAdapter.NO_INDEX;
    }

    /**
     * Each recent-list adapter gets a fresh snapshot of the host's recent list. The recent panel
     * is shown only when that snapshot is non-empty.
     */
    public void refreshRecentAdapters() {
        for (BaseRlvAdapter adapter : adapters) {
            if (adapter != null && (adapter instanceof StickerLatestAdapter || adapter instanceof SubtitleLatestAdapter || adapter instanceof FxLatestAdapter)) {
                recentData = collageHost.getRecent().snapshotList();
                if (recentData.size() > 0 && recentPanel != null) {
                    recentPanel.setRlvShow(true);
                } else if (recentPanel != null) {
                    recentPanel.setRlvShow(false);
                }
                adapter.setNewData(recentData);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public String getTabId() {
        return tabId;
    }

    /**
     * Refreshes every registered adapter except the given one, compared by reference.
     */
    public void notifyOtherAdapters(BaseRlvAdapter adapter) {
        for (BaseRlvAdapter baseRlvAdapter : adapters) {
            if (adapter != baseRlvAdapter && baseRlvAdapter != null) {
                baseRlvAdapter.notifyDataSetChanged();
            }
        }
    }

    public void refreshSelectionOfAdapters() {
        for (BaseRlvAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.refreshSelection();
            }
        }
    }


    @Override
    public void onProgress(int progress, int index, DownloadState item, BaseQuickAdapter adapter) {
        // Progress only redraws the row, which reads its own download state.
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onDownloadCompleted(DownloadState item, int index, BaseQuickAdapter adapter) {
        // The instanceof test also rejects null; any other DownloadState type is ignored.
        if (item == null || !(item instanceof EffectItem)) {
            return;
        }
        applyDownloadedItem((EffectItem) item, index, adapter);
    }

    @Override
    public void onDownloadFailed(DownloadState item, int index, BaseQuickAdapter adapter) {
        // A failure only redraws the row; nothing is reset here.
        adapter.notifyItemChanged(index);
    }

    // Reports each template that becomes fully visible while the list scrolls.
    public void attachScrollReporter(BaseQuickAdapter adapter, RecyclerView rlv, int pageType) {
        // Each list gets its own listener with its own last reported range.
        rlv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starting at Integer.MIN_VALUE makes the first callback always count as a change.
            private int firstVisible = Integer.MIN_VALUE;
            private int lastVisible = Integer.MIN_VALUE;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                reportVisibleItems();
            }

            private void reportVisibleItems() {
                BaseQuickAdapter baseQuickAdapter = adapter;
                if (baseQuickAdapter != null) {
                    // The list must use a LinearLayoutManager, or this cast throws
                    // ClassCastException.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rlv.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Reports only when the fully visible range changes, and then reports every
                    // position in the new range. Example: a range of 0–3 followed by 1–4 reports
                    // 1, 2, 3 and 4 again.
                    if (!(this.firstVisible == firstCompletelyVisibleItemPosition && this.lastVisible == lastCompletelyVisibleItemPosition)) {
                        this.firstVisible = firstCompletelyVisibleItemPosition;
                        this.lastVisible = lastCompletelyVisibleItemPosition;
                        // With no fully visible row both ends are -1, so the loop runs once and
                        // the bounds check skips it.
                        while (firstCompletelyVisibleItemPosition <= lastCompletelyVisibleItemPosition) {
                            QETemplateInfo qeTemplateInfo;
                            BaseQuickAdapter baseQuickAdapter2 = adapter;
                            if (baseQuickAdapter2 instanceof StickerRlvAdapter) {
                                StickerRlvAdapter stickerRlvAdapter = (StickerRlvAdapter) baseQuickAdapter2;
                                if (firstCompletelyVisibleItemPosition >= 0 && firstCompletelyVisibleItemPosition < stickerRlvAdapter.getData().size()) {
                                    EffectItem item = (EffectItem) stickerRlvAdapter.getData().get(firstCompletelyVisibleItemPosition);
                                    if (item != null && (qeTemplateInfo = item.getTemplateInfo()) != null) {
                                        MaterialShowTracker.getInstance().reportShow(qeTemplateInfo.getTemplateCode(), qeTemplateInfo.getGroupCode(), EffectPageAdapter.getPageTypeOf(EffectPageAdapter.this));
                                    }
                                }
                            } else if (baseQuickAdapter2 instanceof EffectPreSetAdapter) {
                                EffectPreSetAdapter presetAdapter = (EffectPreSetAdapter) baseQuickAdapter2;
                                if (firstCompletelyVisibleItemPosition >= 0 && firstCompletelyVisibleItemPosition < presetAdapter.getData().size()) {
                                    // Preset rows hold XytInfo instead of EffectItem, so the code
                                    // is derived from the numeric ttid and the group is a fixed
                                    // string.
                                    XytInfo xytInfo = (XytInfo) presetAdapter.getData().get(firstCompletelyVisibleItemPosition);
                                    if (xytInfo != null) {
                                        MaterialShowTracker.getInstance().reportShow(XytFacade.ttidLongToHex(xytInfo.ttidLong), "\u672c\u5730", EffectPageAdapter.getPageTypeOf(EffectPageAdapter.this));
                                    }
                                }
                            } else if (baseQuickAdapter2 instanceof SubtitleRollAdapter) {
                                SubtitleRollAdapter subtitleRollAdapter = (SubtitleRollAdapter) baseQuickAdapter2;
                                if (firstCompletelyVisibleItemPosition >= 0 && firstCompletelyVisibleItemPosition < subtitleRollAdapter.getData().size()) {
                                    EffectItem item2 = subtitleRollAdapter.getData().get(firstCompletelyVisibleItemPosition);
                                    if (item2 != null && (qeTemplateInfo = item2.getTemplateInfo()) != null) {
                                        MaterialShowTracker.getInstance().reportShow(qeTemplateInfo.getTemplateCode(), qeTemplateInfo.getGroupCode(), EffectPageAdapter.getPageTypeOf(EffectPageAdapter.this));
                                    }
                                }
                            } else if (baseQuickAdapter2 instanceof FxRlvAdapter) {
                                FxRlvAdapter fxRlvAdapter = (FxRlvAdapter) baseQuickAdapter2;
                                if (firstCompletelyVisibleItemPosition >= 0 && firstCompletelyVisibleItemPosition < fxRlvAdapter.getData().size()) {
                                    EffectItem item3 = (EffectItem) fxRlvAdapter.getData().get(firstCompletelyVisibleItemPosition);
                                    if (item3 != null && (qeTemplateInfo = item3.getTemplateInfo()) != null) {
                                        MaterialShowTracker.getInstance().reportShow(qeTemplateInfo.getTemplateCode(), qeTemplateInfo.getGroupCode(), EffectPageAdapter.getPageTypeOf(EffectPageAdapter.this));
                                    }
                                }
                            }
                            firstCompletelyVisibleItemPosition++;
                        }
                    }
                }
            }
        });
    }

    public void setPendingTemplateCode(String templateCode) {
        pendingTemplateCode = templateCode;
    }

    public void registerAdapter(BaseRlvAdapter adapter) {
        // Adapters already in the list, by equals, are not added twice.
        if (!adapters.contains(adapter))
            adapters.add(adapter);
    }

    /**
     * Marks the item complete and replaces the path's extension with .xyt, cutting at the first
     * dot of the file name. For example "a/b.zip" becomes "a/b.xyt", and "a.c/b.zip" becomes
     * "a.c/b.xyt". The item is then selected without applying, and only when its code matches
     * pendingTemplateCode.
     */
    private void applyDownloadedItem(EffectItem item, int index, BaseQuickAdapter adapter) {
        if (item == null) {
            return;
        }
        String p = item.getPath();
        // The dot search starts just after the last slash, or at 0 when there is none. For
        // example, "a/b" has no dot and becomes "a/b.xyt".
        int dot = p.indexOf('.', p.lastIndexOf('/') + 1);
        String s = (dot >= 0 ? p.substring(0, dot) : p) + ".xyt";
        item.setCompleted(true);
        item.setPath(s);
        // Page type ids 8, 3 and 6 are the ones resolvePageType maps to sticker, title and fx; the
        // adapter is cast to that page's list type, so the caller must pass a matching adapter.
        if (getPageTypeId() == 8) {
            // When pendingTemplateCode is non-empty, the item's template info is dereferenced
            // without a null check.
            if ((!TextUtils.isEmpty(pendingTemplateCode))
                    && pendingTemplateCode.equals(item.getTemplateInfo().templateCode)) {
                //choose from keyword
                ((StickerRlvAdapter) adapter).selectItem(item, index, false);
            }
        } else if (getPageTypeId() == 3) {
            if (!TextUtils.isEmpty(pendingTemplateCode)
                    && pendingTemplateCode.equals(item.getTemplateInfo().templateCode)) {
                ((SubtitleRollAdapter) adapter).selectItem(item, index, false);
            }
        } else if (getPageTypeId() == 6) {
            if (!TextUtils.isEmpty(pendingTemplateCode)
                    && pendingTemplateCode.equals(item.getTemplateInfo().templateCode)) {
                //choose from keyword
                ((FxRlvAdapter) adapter).selectItem(item, index, false);
            }
        }
    }

    @Override
    public void onDownloadFinished(DownloadState item, int index, BaseQuickAdapter adapter) {
        // The cast assumes the downloader only reports EffectItem instances; installation runs
        // from the item's downloaded path.
        EffectItem item2 = (EffectItem) item;
        XytFacade.installZipFromSdCard(item2.getPath(), new InstallCallback() {
            @Override
            public void onSuccess() {
                applyItem(EffectPageAdapter.this, item2, index, adapter);
            }

            @Override
            public void onFailed(int code) {
                // On a failed install only the completed flag is reset, and the path and row are
                // left as they are.
                item2.setCompleted(false);
                if (getPageTypeId() == 8) {
                    StickerRlvAdapter stickerRlvAdapter = (StickerRlvAdapter) adapter;
                } else if (getPageTypeId() == 3) {
                    SubtitleRollAdapter subtitleRollAdapter = (SubtitleRollAdapter) adapter;
                } else if (getPageTypeId() == 6) {
                    FxRlvAdapter fxRlvAdapter = (FxRlvAdapter) adapter;
                }
            }
        });
    }

    public EffectPageAdapter(Context context, CollageView collageHost) {
        this.collageHost = collageHost;
        // getPageTypeId runs here, before any subclass constructor body, so it must not depend on
        // subclass fields.
        this.presenter = new EffectDownloader(context, getPageTypeId());
        presenter.attachView(this);
        // Seeds recentData before any list exists; refreshRecentAdapters replaces it later.
        recentData = collageHost.getRecent().snapshotList();
    }

    /**
     * Ids 3, 8 and 6 map to title, sticker and fx; any other id is reported as sticker.
     */
    private MaterialShowTracker.MaterialType resolvePageType() {
        if (getPageTypeId() == 3) {
            return MaterialShowTracker.MaterialType.title;
        } else if (getPageTypeId() == 8) {
            return MaterialShowTracker.MaterialType.sticker;
        } else if (getPageTypeId() == 6) {
            return MaterialShowTracker.MaterialType.fx;
        }
        return MaterialShowTracker.MaterialType.sticker;
    }

    public static void applyItem(EffectPageAdapter adapter, EffectItem model, int position, BaseQuickAdapter adapter2) {
        adapter.applyDownloadedItem(model, position, adapter2);
    }

    /**
     * Each adapter gets its own data as models, so the positions found in scrollToTemplate index
     * both lists.
     */
    public void refreshTemplates() {
        for (BaseRlvAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.scrollToTemplate(adapter.getGroupId(), adapter.mRecyclerView, adapter.getData());
            }
        }
    }

    public abstract int getPageTypeId();

    public EffectPageAdapter getEditTarget() {
        return this;
    }

    public int getPackageCount() {
        return packages.size();
    }

    @Override
    public int getCount() {
        // The page count includes the "latest" page and any local collection page, because both
        // are stored in packages.
        return getPackageCount();
    }

    public void refreshLatestAdapters() {
        for (BaseRlvAdapter adapter : adapters) {
            if (adapter instanceof StickerLatestAdapter || adapter instanceof SubtitleLatestAdapter || adapter instanceof FxLatestAdapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setTabId(String id) {
        tabId = id;
    }

    /**
     * The groupCode and templateCode parameters are the ones passed on to the selection; inside
     * the callback the field is reached as adapter.groupCode.
     */
    public void loadPackages(String groupCode, String templateCode, TemplateType templateType) {
        EffectPageAdapter adapter = EffectPageAdapter.this;
        TemplateMgr.getTemplateRepository().getPackages(templateType, new DataCallback<List<QETemplatePackage>>() {

            @Override
            public void onSuccess(DataCallback.DataSource source, List<QETemplatePackage> data) {
                // Replaces the previous package list on each load.
                packages.clear();
                packages.addAll(data);
                QETemplatePackage street;
                if (packages.size() > 0) {
                    // The field starts as the first fetched group; selectGroup overwrites it when
                    // a non-empty groupCode was requested.
                    adapter.groupCode = packages.get(0).groupCode;
                    // Called with the fetched packages before the local and "latest" pages are
                    // inserted into the same list.
                    adapter.updatePackages(packages, false);
                    loadTemplateType(adapter, templateType);
                } else {
                    adapter.updatePackages(packages, true);
                }
                // The local collection package was inserted at 0 first, so after this insert
                // "latest" is at 0 and that package is at 1.
                street = new QETemplatePackage();
                street.groupCode = EffectPageAdapter.LATEST_TAB;
                packages.add(0, street);
                collageHost.releaseResources();
                // With no fetched packages the list holds only "latest", so selectGroup does
                // nothing.
                selectGroupAndTemplate(adapter, templateType, groupCode, templateCode);
            }

            @Override
            public void onError(int code, String errorInfo) {
                // On error the pages end up as "latest" alone, so the selection that follows does
                // nothing.
                Log.d("error", errorInfo + "code:" + code);
                packages.clear();
                adapter.updatePackages(packages, true);
                QETemplatePackage street = new QETemplatePackage();
                street.groupCode = EffectPageAdapter.LATEST_TAB;
                packages.add(0, street);
                collageHost.releaseResources();
                selectGroupAndTemplate(adapter, templateType, groupCode, templateCode);
            }
        });
    }

    /**
     * Has an empty body in this class.
     */
    public void updatePackages(List<QETemplatePackage> packages, boolean addDefault) {

    }

    public static void loadTemplateType(EffectPageAdapter adapter, TemplateType templateType) {
        adapter.addDefaultPackage(templateType);
    }

    private void addDefaultPackage(TemplateType templateType) {
        // Only subtitle, fx and sticker pages get the local collection package.
        if (templateType == TemplateType.SUBTITLE || templateType == TemplateType.FX || templateType == TemplateType.STICKER) {
            QETemplatePackage template = new QETemplatePackage();
            template.setGroupCode("TEST_GROUP_CODE");
            template.setTitle(VideoMasterBaseApplication.getBaseApplication().getString(AppStringIds.strVeScenenameUnknow));
            List<TemplateChild> tem = new ArrayList<>();
            Iterator<XytInfo> it = TemplateMgr.getCollectionProvider().getFilteredTemplates(templateType).iterator();
            while (it.hasNext()) {
                tem.add(new TemplateChild(it.next()));
            }
            // The package is inserted only when the collection provider returns at least one
            // template for this type.
            if (tem.size() > 0) {
                packages.add(0, template);
            }
        }
    }

    public static void selectGroupAndTemplate(EffectPageAdapter adapter, TemplateType templateType, String groupCode, String templateCode) {
        adapter.selectGroup(templateType, groupCode, templateCode);
    }

    private void selectGroup(TemplateType templateType, String groupCode, String templateCode) {
        // One package or fewer means only "latest" or nothing, so no page is selected.
        if (packages == null || packages.size() <= 1) {
        } else if (TextUtils.isEmpty(groupCode)) {
            // Without a group code, stickers open page 2 when there are more than two pages and
            // the app state is active; otherwise page 1, the first page after "latest".
            if (templateType == TemplateType.STICKER && packages.size() > 2 && AppStateUtils.isActive(AppStateUtils.getState(collageHost.getMainLayout().getContext()))) {
                collageHost.getViewPager().setCurrentItem(2, false);
            } else {
                collageHost.getViewPager().setCurrentItem(1, false);
            }
        } else {
            int position = findPackageIndex(groupCode);
            // An unknown group leaves the pager, the stored codes and the lists unchanged.
            if (position == NO_INDEX) {
                return;
            }
            collageHost.getViewPager().setCurrentItem(position, false);
            this.groupCode = groupCode;
            if (TextUtils.isEmpty(templateCode)) {
                // With no template code, title pages (id 3) clear the init flag so
                // scrollToTemplate selects their first item; other pages set it, so nothing is
                // selected automatically.
                if (getPageTypeId() == 3) {
                    collageHost.setIsInitFirstItem(false);
                } else {
                    collageHost.setIsInitFirstItem(true);
                }
                this.templateCode = "";
            } else {
                // Clearing the flag lets scrollToTemplate look up and select this template.
                collageHost.setIsInitFirstItem(false);
                this.templateCode = templateCode;
            }
            EffectPageAdapter.this.refreshTemplates();
        }
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String getSelectedCode() {
        // A null code reads as an empty string.
        return templateCode == null ? "" : templateCode;
    }

    @Override
    public void setSelectedCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
