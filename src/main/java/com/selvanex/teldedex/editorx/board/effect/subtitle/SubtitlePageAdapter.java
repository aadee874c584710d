/*
 * Builds the paged subtitle template picker, with one tab per template package and a four-column
 * grid on each page whose adapter depends on the package's group code. getItemType maps a package
 * to a page kind, getPageView builds the matching page (recent items, preset or test list, or a
 * downloadable roll list) and caches it by position, and getTabView draws the tab title and lock
 * icon. Every selection path updates the inherited tabId and highlights the chosen cell, then,
 * when a sticker callback is set, hands it a template file path and a LatestData record. Roll
 * items that are not yet usable, or whose bound font file is missing, go through the inherited
 * presenter's download instead, and fonts from finished downloads are registered with the font
 * loader.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.EffectPageAdapter;
import com.selvanex.teldedex.editorx.board.effect.path.TemplatePaths;
import com.selvanex.teldedex.editorx.board.effect.download.BaseDownloader;
import com.selvanex.teldedex.editorx.board.effect.collage.CollageEffectPagerAdapter.TabViewHolder;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.preset.EffectPreSetAdapter;
import com.selvanex.teldedex.editorx.board.effect.sticker.StickerCallback;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.FontInfo;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.FontRecord;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader.FontFileLoader;
import com.selvanex.teldedex.editorx.board.effect.ui.FilterableRecyclerAdapter;
import com.selvanex.teldedex.editorx.board.effect.ui.RecyclerContainerLayout;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiUtils;

public class SubtitlePageAdapter extends EffectPageAdapter {

    /**
     * Checked for a template's bound font file before a roll item is applied, and given a
     * FontRecord after a download that included the font.
     */
    private FontFileLoader fontLoader;
    /**
     * Null until setStickerCallback is called. Each selection path checks it and skips only the
     * hand-off, not the tab id and highlight updates.
     */
    private StickerCallback stickerCallback;

    public SubtitlePageAdapter(Context context, CollageView collageView, FontFileLoader loader) {
        super(context, collageView);
        fontLoader = loader;
    }

    /**
     * Leaves the list untouched when includeExtra is false. Otherwise it inserts a new package
     * with group code PRESET_TAB at index 0, so every other tab shifts one position right. The
     * list is changed in place, so it must support add, and each call with true inserts another
     * preset entry.
     */
    @Override public void updatePackages(List<QETemplatePackage> packages, boolean includeExtra) {
        if (!includeExtra) {
            return;
        }
        QETemplatePackage preset = new QETemplatePackage();
        preset.groupCode = PRESET_TAB;
        packages.add(0, preset);
    }

    /**
     * Must stay equal to the number of distinct values getItemType returns, 0 through 3.
     */
    @Override public int getViewTypeCount() {
        return 4;
    }

    /**
     * Maps group codes to page kinds: LATEST_TAB gives 1, PRESET_TAB gives 2, the literal
     * "TEST_GROUP_CODE" gives 3, and anything else gives 0. For example, after updatePackages with
     * true, position 0 gives 2. A package with a null groupCode throws NullPointerException at the
     * first equals.
     */
    @Override public int getItemType(int position) {
        QETemplatePackage pkg = packages.get(position);
        String code = pkg.groupCode;
        if (code.equals(LATEST_TAB)) {
            return 1;
        }
        if (code.equals(PRESET_TAB)) {
            return 2;
        }
        if (code.equals("TEST_GROUP_CODE")) {
            return 3;
        }
        return 0;
    }

    /**
     * Ignores convertView and builds a new page on every call. Kinds 2 and 3 share the preset list
     * builder, which tells them apart again by group code.
     */
    @Override public View getPageView(int position, View convertView, ViewGroup parent) {
        QETemplatePackage pkg = packages.get(position);
        ViewGroup view;
        if (getItemType(position) == 1) {
            view = createLatestPanel(parent);
        } else if (getItemType(position) == 2
                || getItemType(position) == 3) {
            view = createPresetList(parent, pkg.groupCode, position);
        } else {
            view = createRollList(parent, pkg.groupCode, pkg.title, position);
        }
        // Overwrites any view previously cached for this position.
        viewCache.put(position, view);
        return view;
    }

    /**
     * Inflates the tab layout only when there is no view to reuse, and keeps its subviews in a
     * holder stored as the view's tag. A reused view must therefore carry a TabViewHolder tag set
     * by an earlier call.
     */
    @Override public View getTabView(int position, View convertView, ViewGroup parent) {
        TabViewHolder holder = new TabViewHolder();
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(parent.getContext()).inflate(unnamed.LayoutIds2.editorxEffectUpToExpandTabItem, parent, false);
            holder.iconView = convertView.findViewById(unnamed.ViewIds.ivVipId);
            holder.titleView = convertView.findViewById(unnamed.ViewIds.tvTabId);
            holder.dividerView = convertView.findViewById(unnamed.ViewIds.viewTab);
            holder.containerView = convertView.findViewById(unnamed.ViewIds.mainLayoutSnakeId);
            convertView.setTag(holder);
        } else {
            holder = (TabViewHolder) convertView.getTag();
        }
        QETemplatePackage pkg = packages.get(position);
        // The latest and preset tabs take their titles from fixed string resources, while any
        // other package shows its own title.
        if (pkg.groupCode.equals(LATEST_TAB)) {
            holder.titleView.setText(parent.getContext().getString(unnamed.AppStringIds.strEditorxTabLatest));
        } else if (pkg.groupCode.equals(PRESET_TAB)) {
            holder.titleView.setText(parent.getContext().getString(unnamed.AppStringIds.strVeSubtitleFontDefaultName));
        } else {
            holder.titleView.setText(pkg.title);
        }
        // The icon reflects the group lock state reported by IapManager3, boxed as a Long for
        // getLockIconLarge.
        holder.iconView.setImageDrawable(
                LockStateChecker.getLockIconLarge(Long.valueOf(IapManager3.getInstance().getGroupLockState(pkg.getGroupCode()))));
        return convertView;
    }

    /**
     * Creates a full-size, four-column grid list that may draw into its padding area, with grid
     * spacing added through UiUtils.
     */
    private RecyclerView createRecycler(ViewGroup parent) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        int padding = TextSeekBar.dpToPx(parent.getContext(), 12);
        recyclerView.setClipToPadding(false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        // itemSize is the screen width minus four 72dp cells and two 24dp margins, split three
        // ways. For example, on a 1080 px screen at 3 px per dp: 1080 - 864 - 144 = 72, giving 24
        // px. A narrower screen yields a negative value.
        int itemSize = ScreenMetrics.getInstance().screenWidth;
        itemSize -= DimenUtils.dpToPx(parent.getContext() , 72) * 4;
        itemSize -= TextSeekBar.dpToPx(parent.getContext(), 24) * 2;
        // The int cast truncates toward zero.
        itemSize = (int) (itemSize * 1.0 / 3.0);
        // The spacing decoration is built here but never attached to the list.
        FilterableRecyclerAdapter.ItemSpaceDecoration decoration =
                new FilterableRecyclerAdapter.ItemSpaceDecoration(itemSize,
                        TextSeekBar.dpToPx(parent.getContext(), 24), padding);
        UiUtils.addGridSpacingDecoration(recyclerView);
        return recyclerView;
    }

    /**
     * Replaces the inherited recentPanel with a new panel each time the latest page is built,
     * filled from the inherited recentData list.
     */
    private RecyclerContainerLayout createLatestPanel(ViewGroup parent) {
        recentPanel = new RecyclerContainerLayout(parent.getContext());
        RecyclerView recyclerView = createRecycler(parent);
        SubtitleLatestAdapter adapter = new SubtitleLatestAdapter(parent.getContext(), collageHost, this);
        // A tap on a recent entry goes to applyLatestItem together with this adapter, so both its
        // highlight and the other registered adapters are updated.
        adapter.setItemListener((data, index) -> applyLatestItem(adapter, index, data));
        adapter.setNewData(recentData);
        recyclerView.setAdapter(adapter);
        registerAdapter(adapter);
        recentPanel.setRecyclerView(recyclerView);
        // The list is shown only when recentData is non-null and non-empty.
        recentPanel.setRlvShow(recentData != null && recentData.size() != 0);
        return recentPanel;
    }

    /**
     * Builds a grid of XytInfo entries for the preset tab or the test group, and reports a pick to
     * the sticker callback as a local LatestData record.
     */
    private RecyclerView createPresetList(ViewGroup parent, String groupCode, int position) {
        RecyclerView recyclerView = createRecycler(parent);
        EffectPreSetAdapter preSetAdapter = new EffectPreSetAdapter(parent.getContext(), collageHost, this);
        preSetAdapter.setListener(new EffectPreSetAdapter.PresetSelectListener() {
            @Override public void onItemSelected(View view, XytInfo xytInfo, int preset, int changed) {
                // The tab id is stored as the hex form of the template's long ttid, the same form
                // that toLatestData(XytInfo) writes.
                tabId = XytFacade.ttidLongToHex(xytInfo.ttidLong);
                preSetAdapter.setPosition(preset);
                if (stickerCallback != null) {
                    stickerCallback.onStickerSelected(xytInfo.filePath, toLatestData(xytInfo));
                }
            }
        });
        List<XytInfo> xytList;
        // The test group lists a copy of the collection provider's filtered subtitle templates.
        // Any other code lists all downloaded subtitle templates plus one extra entry.
        if (groupCode.equals("TEST_GROUP_CODE")) {
            xytList = new ArrayList<>();
            List<XytInfo> subtitleList = TemplateMgr.getCollectionProvider().getFilteredTemplates(TemplateType.SUBTITLE);
            for (XytInfo xytInfo : subtitleList) {
                xytList.add(xytInfo);
            }
        } else {
            xytList = collectAllTemplates();
            // Appends a sentinel entry, last in the list, whose only set field is filePath
            // "REFRESH_MORE".
            XytInfo info = new XytInfo();
            info.filePath = "REFRESH_MORE";
            xytList.add(info);
        }
        preSetAdapter.setNewData(xytList);
        recyclerView.setAdapter(preSetAdapter);
        registerAdapter(preSetAdapter);
        attachScrollReporter(preSetAdapter, recyclerView, position);
        return recyclerView;
    }

    /**
     * Flattens the downloaded subtitle groups into one list in the map's iteration order, which
     * for a LinkedHashMap is insertion order. A null map gives an empty list, and null group lists
     * and null children are skipped.
     */
    private List<XytInfo> collectAllTemplates() {
        List<XytInfo> xytList = new ArrayList<>();
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> map = TemplateMgr.getDownloadProvider().getDownloadedGroups(TemplateType.SUBTITLE);
        if (map == null) {
            return xytList;
        }
        Iterator<List<TemplateChild>> iterator = map.values().iterator();
        while (iterator.hasNext()) {
            List<TemplateChild> templateList = iterator.next();
            if (templateList == null) {
                continue;
            }
            Iterator<TemplateChild> templateItr = templateList.iterator();
            while (templateItr.hasNext()) {
                TemplateChild template = templateItr.next();
                if (template == null) {
                    continue;
                }
                xytList.add(template.getXytInfo());
            }
        }
        return xytList;
    }

    /**
     * Builds the grid for a downloadable group, with the roll adapter loading the group's items
     * from the inherited groupedTemplates. A selection is applied at once or after a download,
     * depending on the item's state and its bound font.
     */
    private RecyclerView createRollList(ViewGroup parent, String groupCode, String title, int position) {
        RecyclerView recyclerView = createRecycler(parent);
        SubtitleRollAdapter rollAdapter = new SubtitleRollAdapter(parent.getContext(), collageHost, this);
        rollAdapter.setRecyclerView(recyclerView);
        rollAdapter.setGroupId(groupCode);
        rollAdapter.setItemListener(new SubtitleRollAdapter.RollItemListener() {
            @Override public void onItemSelected(EffectItem item, int pos, boolean firstUse) {
                // A locked item first shows the lock dialog, which needs the parent's context to
                // be an Activity for the cast. The item is applied only when the dialog reports
                // true, after the whole list is refreshed, and nothing happens otherwise.
                if (TemplateLockHelper.isEffectLocked(item)) {
                    TemplateLockHelper
                            .showLockDialogFor((Activity) parent.getContext(), item).subscribe(res -> {
                        if (res) {
                            rollAdapter.notifyDataSetChanged();
                            applyRollItem(item, pos, firstUse);
                        }
                    });
                    return;
                }
                applyRollItem(item, pos, firstUse);
            }

            // Applies the template directly when it and its bound font are available, otherwise downloads them.
            void applyRollItem(EffectItem item, int pos, boolean firstUse) {
                // fontInfo has an empty or null title when the template has no bound font or its
                // extend data cannot be read, and that title decides which branch follows.
                FontInfo fontInfo = parseFontInfo(item.getTemplateInfo());
                // A completed item is applied here only when it has no bound font or that font
                // file is already present. A completed item whose font file is missing downloads
                // the font with state 1.
                if (item.isCompleted()) {
                    if (TextUtils.isEmpty(fontInfo.getTitle())
                            || fontLoader.hasFontFile(fontInfo.getName())) {
                        // Selection state changes before the XytInfo lookup. A missing XytInfo
                        // therefore still leaves the new tab id and highlight in place, but skips
                        // the callback.
                        tabId = item.getTemplateInfo().templateCode;
                        rollAdapter.setPosition(pos);
                        // Only an item whose bound font is present takes the font's local path as
                        // its cover and the font's file name as its subtitle.
                        if (!TextUtils.isEmpty(fontInfo.getTitle())
                                && fontLoader.hasFontFile(fontInfo.getName())) {
                            item.setCoverUrl(fontInfo.getPath());
                            item.setSubtitle(fontInfo.getName());
                        }
                        if (stickerCallback != null) {
                            XytInfo xytInfo = XytFacade.getXytInfo(
                                    XytFacade.ttidHexStrToLong(item.getTemplateInfo().templateCode));
                            if (xytInfo == null) {
                                return;
                            }
                            stickerCallback.onStickerSelected(xytInfo.filePath, toLatestData(item));
                            // The first-use event is recorded only after the callback has run, so
                            // it is skipped when no callback is set or no XytInfo is found.
                            if (firstUse) {
                                EditorEventRecorder.recordSubtitleInfo(
                                        item.getTemplateInfo().templateCode,
                                        item.getTemplateInfo().titleFromTemplate, title);
                            }
                        }
                        return;
                    }
                    startDownload(item, fontInfo, pos, 1, rollAdapter, title);
                    return;
                }
                // For an incomplete item the condition reduces to: no bound font, or its font file
                // already present. In that case only the template downloads, with state 0 and no
                // font; otherwise state 2 downloads the template together with its bound font.
                if (TextUtils.isEmpty(fontInfo.getTitle()) || !TextUtils.isEmpty(fontInfo.getTitle())
                        && fontLoader.hasFontFile(fontInfo.getName())) {
                    startDownload(item, null, pos, 0, rollAdapter, title);
                    return;
                }
                startDownload(item, fontInfo, pos, 2, rollAdapter, title);
            }
        });
        recyclerView.setAdapter(rollAdapter);
        registerAdapter(rollAdapter);
        rollAdapter.loadData(groupCode, groupedTemplates, recyclerView);
        attachScrollReporter(rollAdapter, recyclerView, position);
        return recyclerView;
    }

    /**
     * Reads the font binding from the template's JSON extend field under "textBindFont". fontTTid
     * becomes the title, fontTemplateUrl the preview path, textDefaultTitle the category, and the
     * URL's last path segment the name, with TemplatePaths.fontDir plus that name as the local
     * path. For example, a URL ending in "/Sans.ttf" gives the name "Sans.ttf" and the path
     * fontDir + "Sans.ttf".
     */
    private FontInfo parseFontInfo(QETemplateInfo templateInfo) {
        FontInfo info = new FontInfo();
        // A null template, an empty extend field, or JSON that fails to parse or lacks
        // "textBindFont" all yield a FontInfo with nothing set.
        if (templateInfo == null) {
            return info;
        }
        String templateExtend = templateInfo.templateExtend;
        if (TextUtils.isEmpty(templateExtend)) {
            return info;
        }
        // Only the constructor and getJSONObject can throw here, and both run before any setter,
        // so a failure never leaves a partly filled FontInfo.
        try {
            JSONObject jsonObject = new JSONObject(templateExtend);
            JSONObject fontJson = jsonObject.getJSONObject("textBindFont");
            String fontTTid = fontJson.optString("fontTTid");
            String fontUrl = fontJson.optString("fontTemplateUrl");
            String defaultTitle = fontJson.optString("textDefaultTitle");
            String fileName = Uri.parse(fontUrl).getLastPathSegment();
            info.setTitle(fontTTid);
            info.setPreviewPath(fontUrl);
            info.setCategory(defaultTitle);
            String path = TemplatePaths.fontDir + fileName;
            info.setPath(path);
            info.setName(fileName);
        } catch (JSONException jex) {
            jex.printStackTrace();
        }
        return info;
    }

    /**
     * Builds the recent-use record for a roll item. filePath starts as the item's cover URL and is
     * replaced by the XytInfo file path when one is found for the hex template code.
     */
    private LatestData toLatestData(EffectItem item) {
        QETemplateInfo templateInfo = item.getTemplateInfo();
        LatestData data = new LatestData(item.getTemplateInfo());
        data.templateCode = templateInfo.templateCode;
        data.filePath = item.getCoverUrl();
        data.title = item.getTemplateInfo().titleFromTemplate;
        XytInfo xytInfo = XytFacade.getXytInfo(XytFacade.ttidHexStrToLong(item.getTemplateInfo().templateCode));
        if (xytInfo != null) {
            data.filePath = xytInfo.filePath;
        }
        return data;
    }

    /**
     * Builds a local-mode record for a preset entry, with the ttid converted to the same hex code
     * form the other paths use.
     */
    private LatestData toLatestData(XytInfo data) {
        final LatestData latestData = new LatestData(TemplateMode.Local);
        latestData.filePath = data.filePath;
        final long ttid = data.ttidLong;
        latestData.templateCode = XytFacade.ttidLongToHex(ttid);
        return latestData;
    }

    /**
     * returnRes is chosen in applyRollItem: 0 when no font needs fetching and fontInfo is null, 1
     * when the template is complete but its font file is missing, and 2 when neither is present.
     */
    private void startDownload(EffectItem item, FontInfo fontInfo, int pos, int returnRes,
            BaseQuickAdapter adapter, String groupTitle) {
        presenter.download(item, fontInfo, pos, adapter, returnRes,
                3, groupTitle, new BaseDownloader.DownloadCallback() {
                    @Override
                    public void onFinished() {
                        // After a finished download with state 1 or 2, the font is registered with
                        // the loader as a FontRecord built from its name and local path. State 0
                        // passes a null fontInfo and registers nothing.
                        if (returnRes == 1 || returnRes == 2) {
                            if (fontInfo != null) {
                                fontLoader.addFontItem(new FontRecord(true,
                                        fontInfo.getName(), fontInfo.getPath()));
                            }
                        }
                    }
                });
    }

    /**
     * May be set to null, in which case selections still update the tab id and highlight but skip
     * the hand-off.
     */
    public void setStickerCallback(StickerCallback mCallback) {
        stickerCallback = mCallback;
    }

    /**
     * Applies a recent entry: its code becomes the tab id, its cell is highlighted, and the
     * callback receives the XytInfo file path. The record is marked latest only when a callback is
     * set and an XytInfo is found.
     */
    private void applyLatestItem(SubtitleLatestAdapter adapter, int pos, LatestData data) {
        tabId = data.templateCode;
        adapter.setPosition(pos);
        if (stickerCallback != null) {
            XytInfo xytInfo = XytFacade.getXytInfo(XytFacade.ttidHexStrToLong(data.templateCode));
            if (xytInfo != null) {
                data.latest = true;
                stickerCallback.onStickerSelected(xytInfo.filePath, data);
            }
        }
        // Runs in every case, even without a callback or an XytInfo, passing this adapter to
        // notifyOtherAdapters.
        notifyOtherAdapters(adapter);
    }

    @Override public int getPageTypeId() {
        return 3;
    }
}
