/*
 * Builds a two-level picker for bubble and roll text templates: a horizontal row of style
 * categories and a two-row grid of the effects inside the selected category. loadPanel reads the
 * local and cloud template lists and maps each category ttid to its effect template ids on an io
 * thread, then on the main thread binds the category row, optionally selects the category of the
 * effect at the current position, and rebuilds the grid. Picking a category rebuilds the grid and
 * the roll download panel. Picking a grid item forwards an apply or download request to the
 * PositionProvider. The panel methods share selectedStyleIndex, storyIndex, styleItems and
 * ttidToEffectIds, and both providers must be set before loadPanel runs.
 */
package com.selvanex.teldedex.editor.effects.bubble.subtitle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.editor.effects.bubble.adapter.BubbleAdapter;
import com.selvanex.teldedex.editor.effects.bubble.adapter.BubbleRollPanel;
import com.selvanex.teldedex.editor.effects.bubble.adapter.StyleCatAdapter;
import com.selvanex.teldedex.editor.export2.TemplateCache;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.editor.StoryBoardItemInfo;
import com.selvanex.teldedex.sdk.model.template.RollIconInfo;
import com.selvanex.teldedex.sdk.model.template.RollInfo;
import com.selvanex.teldedex.sdk.model.template.RollXytInfo;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.category.StyleCatHelper;
import com.selvanex.teldedex.template.data.TemplateDataSource;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.download.RollTemplateManager;
import com.selvanex.teldedex.template.download.TemplateFileHelper;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.teldedex.template.model.StoryBoardXytItemInfo;
import com.selvanex.teldedex.template.model.StyleCatItemModel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.ViewIds;

public class BubbleTemplatePanel {
    /**
     * Root view passed to the constructor; the roll panel, grid and category row are all looked up
     * inside it.
     */
    private RelativeLayout container;
    private BubbleRollPanel rollPanel;
    /**
     * Host callback that supplies the current position and receives apply and download requests;
     * rebuildStoryItems calls it without a null check, so it must be set before loadPanel.
     */
    private PositionProvider positionProvider;
    private TemplateDataSource effectProvider;
    /**
     * Category list in display order: the built-in roll entry (when enabled), then local
     * categories, then cloud categories not already present locally.
     */
    private ArrayList<StyleCatItemModel> styleItems;
    /**
     * Reused between rebuilds: cleared and refilled rather than replaced.
     */
    private ArrayList<StoryBoardItemInfo> storyItems;
    private RecyclerView styleRecycler;
    private RecyclerView storyRecycler;

    private StyleCatAdapter styleAdapter;
    private BubbleAdapter storyAdapter;
    private List<TemplateInfo> localTemplates;
    private List<TemplateInfo> cloudTemplates;
    /**
     * Category ttid to effect template ids; a missing or empty entry makes the grid fall back to
     * the roll template's icon list.
     */
    private Map<String, List<Long>> ttidToEffectIds;

    /**
     * Grid position of the applied effect; -1 means nothing is highlighted.
     */
    private int storyIndex = 0;
    /**
     * Stays -1 until a category is chosen, so rebuildStoryItems does nothing before that.
     */
    private int selectedStyleIndex = -1;
    private View.OnClickListener rollClickListener;
    private StyleCatAdapter.StyleCatItemClickListener styleClickListener;
    private BubbleAdapter.OnItemClickListener2 storyClickListener;

    /**
     * Reuses an existing adapter by swapping its list, but sets it on the recycler again either
     * way so the new list is shown.
     */
    private void bindStyleAdapter() {
        if (styleAdapter != null) {
            styleAdapter.mItemInfoList = styleItems;
        } else {
            styleAdapter = new StyleCatAdapter(container.getContext(), styleItems, 1);
        }
        styleRecycler.setAdapter(styleAdapter);
        styleAdapter.setListener(styleClickListener);
    }

    private void rebuildStoryItems() {
        // Returns silently when the list is not loaded or the selection is past its end.
        if (styleItems == null || selectedStyleIndex >= styleItems.size()) {
            return;
        }
        if (selectedStyleIndex >= 0 && storyRecycler != null) {
            String ttidHex = styleItems.get(selectedStyleIndex).ttid;
            List<Long> effectIds = ttidToEffectIds.get(ttidHex);
            int currentPosition = positionProvider.getCurrentPosition();
            String currentEffectPath = effectProvider.getEffectPath(currentPosition);
            // The match index is computed before the list is filled; it lines up with grid
            // positions because addStoryItems adds one item per id in the same order. With ids [a,
            // b, c] and the current effect path equal to b's path, storyIndex becomes 1 and the
            // second cell is highlighted.
            storyIndex = findEffectIndex(effectIds, currentEffectPath);
            if (storyItems == null) {
                storyItems = new ArrayList<>();
            } else {
                storyItems.clear();
            }
            if (effectIds != null && effectIds.size() > 0) {
                addStoryItems(effectIds);
            } else {
                // Fallback items carry no effect info, so the click listener neither downloads nor
                // applies anything for them.
                TemplateInfo templateInfo = TemplateManager.findTemplate(ttidHex, localTemplates, cloudTemplates);
                ArrayList<StoryBoardItemInfo> rollItems = buildRollItems(templateInfo);
                if (rollItems != null && rollItems.size() > 0) {
                    storyItems.addAll(rollItems);
                }
            }
            storyRecycler.setAdapter(storyAdapter);
            storyAdapter.setItemInfoList(storyItems);
            storyAdapter.setSelectedIndex(storyIndex);
        }
    }

    /**
     * Returns -1 when the path's file does not exist, the provider is unset or the list is empty;
     * otherwise the position of the first id whose effect path equals path, or -1 when none does.
     */
    private int findEffectIndex(List<Long> list, String path) {
        if (!FileUtils.isFileExisted(path) || effectProvider == null || list == null || list.size() <= 0) {
            return -1;
        }
        for (int i2 = 0; i2 < list.size(); i2++) {
            EffectInfoModel ex = effectProvider.getEffectByTemplateId(list.get(i2).longValue());
            if (ex != null && TextUtils.equals(path, ex.mPath)) {
                return i2;
            }
        }
        return -1;
    }

    /**
     * Runs on the io thread from loadPanel, and is the only method that fills the template lists,
     * styleItems and ttidToEffectIds.
     */
    private void loadTemplateLists() {
        RollTemplateManager.updateRollTemplateMapInfo(VideoMasterBaseApplication.getBaseApplication().getApplicationContext());
        localTemplates = TemplateCache.getInstance().getCategoryC();
        cloudTemplates = TemplateManager2.getInstance().getTemplateList(SdkConstants.TEMPLATE_TYPE_ROLL);
        ArrayList<StyleCatItemModel> arrayList = new ArrayList<>();
        // Built-in roll category is listed first
        if (AppConfig.getInstance().hasLocalRollTemplates() || AppConfig.getInstance().isRollCategoryEnabled()) {
            arrayList.add(new StyleCatItemModel(1, "20171207865423", TemplateFileHelper.getTemplateTitle("20171207865423")));
        }
        List<StyleCatItemModel> d2 = StyleCatHelper.buildStyleCatList(localTemplates, true, false);
        arrayList.addAll(d2);
        List<StyleCatItemModel> d3 = StyleCatHelper.buildStyleCatList(cloudTemplates, true, true);
        // Drops cloud entries that equal a local entry, so a category found in both places is
        // listed once, at its local position.
        d3.removeAll(d2);
        arrayList.addAll(d3);
        Map<String, List<Long>> effectIdMap = new HashMap<>();
        // The built-in entry can be listed because the category is enabled, yet only gets effect
        // ids when local roll templates exist; without them its grid comes from the roll
        // template's icons.
        if (AppConfig.getInstance().hasLocalRollTemplates()) {
            effectIdMap.put("20171207865423", TemplateFileHelper.rollTemplateIds);
        }
        Iterator<StyleCatItemModel> it = arrayList.iterator();
        while (it.hasNext()) {
            StyleCatItemModel next = it.next();
            // Each category's ids are loaded into the shared map; the built-in key was put first.
            StyleCatHelper.loadEffectIds(effectIdMap, next.ttid);
        }
        // The fields are assigned only after both structures are fully built.
        ttidToEffectIds = effectIdMap;
        styleItems = arrayList;
        // The registered ttid list is exactly the keys that ended up in the map.
        RollTemplateManager.setRollTtidList(new ArrayList<>(effectIdMap.keySet()));
    }

    /**
     * Selects the category containing the effect at the current position. styleAdapter must
     * already exist, which loadPanel ensures by calling bindStyleAdapter first.
     */
    private void selectCurrentStyle() {
        if (positionProvider == null || effectProvider == null || styleRecycler == null || styleItems == null) {
            return;
        }
        int currentPosition = positionProvider.getCurrentPosition();
        EffectInfoModel effectInfoModel = effectProvider.getEffectInfo(currentPosition);
        if (effectInfoModel != null) {
            selectedStyleIndex = StyleCatHelper.findStyleIndex(effectInfoModel.mTemplateId, styleItems, ttidToEffectIds);
        }
        // A negative result, or no effect at the current position while the index is still -1,
        // falls back to the first category.
        if (selectedStyleIndex < 0) {
            selectedStyleIndex = 0;
        }
        styleAdapter.setSelectedPosition(selectedStyleIndex);
        int i = selectedStyleIndex;
        if (i >= 0 && i < styleItems.size()) {
            String str = styleItems.get(selectedStyleIndex).ttid;
            TemplateInfo templateInfo = TemplateManager.findTemplate(str, localTemplates, cloudTemplates);
            List<Long> list = ttidToEffectIds.get(str);
            // The second argument is true when the category already has effect ids, that is, its
            // content is available.
            rollPanel.updateRoll(container.getContext(), list != null && list.size() > 0, templateInfo, str);
        }
        styleRecycler.scrollToPosition(selectedStyleIndex);
        styleAdapter.notifyItemChanged(selectedStyleIndex);
    }

    /**
     * Removes the grid highlight without changing the applied effect or the category.
     */
    public void clearStorySelection() {
        storyIndex = -1;
        storyAdapter.setSelectedIndex(storyIndex);
    }

    /**
     * Returns the template of the category holding the current effect. When no effect is present
     * or findStyleIndex returns -1, index stays 0, so the first category's template is returned.
     * The result is cast to RollInfo and is null when no template matches.
     */
    public RollInfo getCurrentRollInfo() {
        ArrayList<StyleCatItemModel> arrayList = styleItems;
        if (arrayList == null || arrayList.size() == 0) {
            return null;
        }
        int currentPosition = positionProvider.getCurrentPosition();
        int index = 0;
        int styleIndex = 0;
        EffectInfoModel effectInfoModel = effectProvider != null ? effectProvider.getEffectInfo(currentPosition) : null;
        if (effectInfoModel != null) {
            styleIndex = StyleCatHelper.findStyleIndex(effectInfoModel.mTemplateId, styleItems, ttidToEffectIds);
        }
        if (styleIndex >= 0) {
            index = styleIndex;
        }
        return (RollInfo) TemplateManager.findTemplate(styleItems.get(index).ttid, localTemplates, cloudTemplates);
    }

    /**
     * Three cases: a roll template id gets bubble type 1 and a thumbnail file path; otherwise,
     * when z is set, a bitmap thumbnail is loaded if one exists; otherwise the item is marked not
     * to sync its thumbnail. addStoryItems always passes true.
     */
    private static StoryBoardXytItemInfo buildStoryItem(TemplateDataSource templateDataSource, Long l, boolean z) {
        StoryBoardXytItemInfo storyBoardXytItemInfo = new StoryBoardXytItemInfo();
        storyBoardXytItemInfo.mEffectInfo = templateDataSource.getEffectByTemplateId(l.longValue());
        if (EffectIdHelper.isRollTemplate(l.longValue())) {
            storyBoardXytItemInfo.mBubbleType = 1;
            storyBoardXytItemInfo.mThumbPath = TemplateManager.getInstance().getTemplateExternalFile(l.longValue(), 0, 3);
        } else if (z) {
            Bitmap thumbnail = templateDataSource.getThumbnail(l.longValue());
            if (thumbnail != null) {
                storyBoardXytItemInfo.bmpThumbnail = thumbnail;
            }
        } else {
            storyBoardXytItemInfo.bSyncThumb = false;
        }
        storyBoardXytItemInfo.lTemplateId = l.longValue();
        storyBoardXytItemInfo.isVideo = false;
        storyBoardXytItemInfo.lDuration = 0L;
        return storyBoardXytItemInfo;
    }

    /**
     * Looks the ttid up through a probe model with type 1 and an empty title, so the match depends
     * on StyleCatItemModel equality. An empty ttid or an empty list gives false.
     */
    public boolean containsStyle(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        ArrayList<StyleCatItemModel> arrayList = styleItems;
        return arrayList != null && arrayList.size() > 0 && styleItems.contains(new StyleCatItemModel(1, str, ""));
    }

    /**
     * Builds one icon-only item per RollXytInfo, using the icon URL as the thumbnail and setting
     * no effect info or template id. A null template, icon info or icon list gives an empty list.
     */
    private static ArrayList<StoryBoardItemInfo> buildRollItems(TemplateInfo templateInfo) {
        ArrayList<StoryBoardItemInfo> arrayList = new ArrayList<>();
        if (templateInfo != null) {
            RollInfo rollInfo = (RollInfo) templateInfo;
            RollIconInfo rollIconInfo = rollInfo.rollModel.mRollIconInfo;
            if (rollIconInfo != null) {
                List<RollXytInfo> list = rollIconInfo.mXytList;
                if (list != null) {
                    for (RollXytInfo rollXytInfo : list) {
                        StoryBoardXytItemInfo storyBoardXytItemInfo = new StoryBoardXytItemInfo();
                        storyBoardXytItemInfo.mThumbPath = rollXytInfo.mXytIconUrl;
                        storyBoardXytItemInfo.isVideo = false;
                        storyBoardXytItemInfo.lDuration = 0L;
                        arrayList.add(storyBoardXytItemInfo);
                    }
                }
            }
        }
        return arrayList;
    }

    public void setPositionProvider(PositionProvider positionProvider) {
        this.positionProvider = positionProvider;
    }

    public void setEffectProvider(TemplateDataSource templateDataSource) {
        this.effectProvider = templateDataSource;
    }

    /**
     * After the guard, the downloaded ttid's effect ids are always reloaded, but the grid is
     * rebuilt only when that ttid is the selected category. The roll panel is always refreshed for
     * the selected category with the available flag set to false.
     */
    public void onTemplateDownloaded(String str) {
        if (selectedStyleIndex < 0 || styleItems.size() <= 0 || selectedStyleIndex >= styleItems.size()) {
            return;
        }
        String str2 = styleItems.get(selectedStyleIndex).ttid;
        StyleCatHelper.loadEffectIds(ttidToEffectIds, str);
        if (TextUtils.equals(str, str2)) {
            PositionProvider positionProvider = this.positionProvider;
            if (positionProvider != null) {
                positionProvider.onCurrentStyleUpdated();
            }
            rebuildStoryItems();
        }
        rollPanel.updateRoll(container.getContext(), false, TemplateManager.findTemplate(str2, localTemplates, cloudTemplates), str2);
        styleAdapter.notifyItemChanged(selectedStyleIndex);
    }

    /**
     * Forwards download progress for ttid str. The flag is true only when str is the selected
     * category and the grid exists; for example, progress for a category other than the selected
     * one is reported with false.
     */
    public void updateRollPanel(String str, int i) {
        boolean z = false;
        ArrayList<StyleCatItemModel> arrayList = styleItems;
        if (arrayList != null && selectedStyleIndex >= 0 && selectedStyleIndex < arrayList.size()) {
            String str2 = styleItems.get(selectedStyleIndex).ttid;
            if (storyRecycler != null && selectedStyleIndex >= 0 && selectedStyleIndex < arrayList.size() && TextUtils.equals(str2, str)) {
                z = true;
            }
        }
        rollPanel.updateProgress(str, i, z);
    }

    /**
     * Appends only; rebuildStoryItems clears the list before calling it.
     */
    private void addStoryItems(List<Long> list) {
        StoryBoardXytItemInfo storyBoardXytItemInfoBuildStoryItem;
        if (effectProvider == null || list == null || list.size() <= 0) {
            return;
        }
        Iterator<Long> it = list.iterator();
        while (it.hasNext()) {
            storyBoardXytItemInfoBuildStoryItem = buildStoryItem(effectProvider, it.next(), true);
            storyItems.add(storyBoardXytItemInfoBuildStoryItem);
        }
    }

    /**
     * The listeners are created first so the roll panel and adapter can receive them during view
     * setup below.
     */
    public BubbleTemplatePanel(RelativeLayout relativeLayout) {

        this.rollClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires network availability and a valid selected category; otherwise the click
                // is ignored.
                if (!NetworkUtils.isNetworkAvailable(VideoMasterBaseApplication.getBaseApplication(), true) || BubbleTemplatePanel.this.selectedStyleIndex < 0 || BubbleTemplatePanel.this.styleItems.size() <= 0 || BubbleTemplatePanel.this.selectedStyleIndex >= BubbleTemplatePanel.this.styleItems.size()) {
                    return;
                }
                TemplateInfo templateInfo = TemplateManager.findTemplate(((StyleCatItemModel) BubbleTemplatePanel.this.styleItems.get(BubbleTemplatePanel.this.selectedStyleIndex)).ttid, (List<TemplateInfo>) BubbleTemplatePanel.this.localTemplates, (List<TemplateInfo>) BubbleTemplatePanel.this.cloudTemplates);
                if (BubbleTemplatePanel.this.positionProvider != null) {
                    // The selected category's template is passed on as a RollInfo for the host to
                    // download.
                    BubbleTemplatePanel.this.positionProvider.onRollDownload((RollInfo) templateInfo);
                }
            }
        };
        this.styleClickListener = new StyleCatAdapter.StyleCatItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The selection is stored before rebuildStoryItems, which reads it to choose the
                // grid content.
                selectedStyleIndex = i;
                styleAdapter.setSelectedPosition(selectedStyleIndex);
                rebuildStoryItems();
                // Same bound check as the guard in rebuildStoryItems, so the roll panel is only
                // refreshed for a valid selection.
                if (selectedStyleIndex < styleItems.size()) {
                    String str = styleItems.get(selectedStyleIndex).ttid;
                    TemplateInfo templateInfoA = TemplateManager.findTemplate(str, (List<TemplateInfo>) localTemplates, (List<TemplateInfo>) cloudTemplates);
                    List<Long> list = ttidToEffectIds.get(str);
                    rollPanel.updateRoll(container.getContext(), list != null && list.size() > 0, templateInfoA, str);
                }
            }
        };
        this.storyClickListener = new BubbleAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int i) {
                EffectInfoModel effectInfoModel;
                // Rapid repeat taps and taps before the grid exists are ignored.
                if (ClickGuard.isFastDoubleClick() || storyRecycler == null || storyItems == null) {
                    return;
                }
                StoryBoardItemInfo storyBoardItemInfo = (StoryBoardItemInfo) storyItems.get(i);
                // An effect that still needs downloading is handed to the host for download
                // instead of being applied.
                if (storyBoardItemInfo != null && (effectInfoModel = storyBoardItemInfo.mEffectInfo) != null && effectInfoModel.isbNeedDownload()) {
                    if (positionProvider != null) {
                        positionProvider.onEffectDownload(effectInfoModel);
                        return;
                    }
                    return;
                }
                // A new item is applied and highlighted only if the host accepts its index;
                // tapping the highlighted item re-applies it without changing the highlight.
                boolean z = i != storyIndex;
                if (z) {
                    if (positionProvider != null && effectProvider != null && storyBoardItemInfo != null && (effectInfoModel = storyBoardItemInfo.mEffectInfo) != null) {
                        // The template id is converted to the provider's index, which is what the
                        // host's check and apply calls take.
                        int effectIndex = effectProvider.getIndexOfTemplate(effectInfoModel.mTemplateId);
                        if (positionProvider.isEffectApplicable(effectIndex)) {
                            positionProvider.applyEffect(effectIndex);
                            if (storyAdapter != null) {
                                storyAdapter.setSelectedIndex(i);
                            }
                            storyIndex = i;
                        }
                    }
                } else if (positionProvider != null && effectProvider != null && storyBoardItemInfo != null && (effectInfoModel = storyBoardItemInfo.mEffectInfo) != null) {
                    int effectIndex2 = effectProvider.getIndexOfTemplate(effectInfoModel.mTemplateId);
                    if (positionProvider.isEffectApplicable(effectIndex2)) {
                        positionProvider.applyEffect(effectIndex2);
                    }
                }
            }
        };
        this.container = relativeLayout;
        RelativeLayout relativeLayout2 = (RelativeLayout) relativeLayout.findViewById(ViewIds.relativeLayoutRollDownload);
        this.rollPanel = new BubbleRollPanel(relativeLayout2, this.rollClickListener);
        this.storyRecycler = (RecyclerView) this.container.findViewById(ViewIds.rvAnimText);
        final Context context = this.storyRecycler.getContext();
        this.storyAdapter = new BubbleAdapter(context);
        // Two rows laid out horizontally, so items scroll sideways.
        this.storyRecycler.setLayoutManager(new GridLayoutManager(this.container.getContext(), 2, 0, false));
        this.storyRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                // 10dp of horizontal spacing on each side of every grid cell.
                rect.left = DimenUtils.dpToPixel(context, 10);
                rect.right = DimenUtils.dpToPixel(context, 10);
            }
        });
        // The roll download panel starts hidden (GONE) until the panel shows it.
        relativeLayout2.setVisibility(8);
        this.storyAdapter.setListener(this.storyClickListener);
        this.styleRecycler = (RecyclerView) this.container.findViewById(ViewIds.rvBubbleTab);
        // The category row scrolls horizontally in a single line.
        this.styleRecycler.setLayoutManager(new LinearLayoutManager(this.container.getContext(), 0, false));
    }

    /**
     * When z is false the current selection is kept; on a first load selectedStyleIndex is still
     * -1, so the grid stays empty until a category is tapped.
     */
    public void loadPanel(final boolean z) {
        // Template lists are loaded off the main thread; binding and selection run on the main
        // thread afterwards.
        Single.just(Boolean.TRUE).observeOn(Schedulers.io()).map(new Function() {
            public Boolean reload(Boolean bool) {
                BubbleTemplatePanel.this.loadTemplateLists();
                return Boolean.TRUE;
            }

            @Override
            public Object apply(Object o) throws Exception {
                return reload((Boolean) o);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver() {
            public void applyPanel(Boolean bool) {
                BubbleTemplatePanel.this.bindStyleAdapter();
                if (z) {
                    BubbleTemplatePanel.this.selectCurrentStyle();
                }
                // The grid is rebuilt last, after the category selection is settled.
                BubbleTemplatePanel.this.rebuildStoryItems();
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onSuccess(Object o) {
                applyPanel((Boolean) o);
            }
        });
    }
}
