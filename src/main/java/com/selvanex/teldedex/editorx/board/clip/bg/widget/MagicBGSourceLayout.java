/*
 * Shows background sources under a tab indicator. Tab 0 is a recent list (groupRecyclerView with
 * groupAdapter), and tabs 1 to n map to the groups, whose items all sit in one paged list
 * (pagerRecyclerView with pagerAdapter) backed by sourceModels. setGroupList builds the tabs and
 * binds the indicator to the paged list, while setSourceModelList and setRecentData fill the two
 * adapters. The select, focus and progress methods update both adapters by id. SourceItemListener
 * forwards item events from both adapters to the MagicBGSourceCallback, with blurMode true for the
 * recent list and false for the paged list. The panel is placed inside the loading overlay of the
 * parent class.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;
import com.selvanex.teldedex.editorx.board.clip.bg.ColorIndexMapper;
import com.selvanex.teldedex.editorx.board.clip.bg.db.BGSourceStore;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.adapter.BgSelectionCallback;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.adapter.ClipBgAdapter;
import com.selvanex.teldedex.editorx.board.tab.MaterialShowTracker;
import com.selvanex.teldedex.editorx.iap.widget.TabTitleView;
import com.selvanex.teldedex.editorx.widget.decoration.EdgeSpacingItemDecoration;
import com.selvanex.teldedex.editorx.widget.magic.MagicRecyclerView;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateGroupModel;
import com.selvanex.teldedex.xyui.magicindicator.CommonNavigator2;
import com.selvanex.teldedex.xyui.magicindicator.ContentPagerTitleView;
import com.selvanex.teldedex.xyui.magicindicator.IndicatorAdapter;
import com.selvanex.teldedex.xyui.magicindicator.IPagerTitleView;
import com.selvanex.teldedex.xyui.magicindicator.LinePagerIndicator;
import com.selvanex.teldedex.xyui.magicindicator.MagicIndicator;
import com.selvanex.teldedex.xyui.magicindicator.PagerIndicator;
import com.selvanex.mobile.engine.model.clip.ClipBgData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MagicBGSourceLayout extends LoadingOverlayLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#ffffff");
    /**
     * This is the same white at 0x66 alpha, about 40 percent opacity, used for tab titles that are
     * not selected.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#66ffffff");

    ImageButton closeButton;
    RecyclerView groupRecyclerView;
    MagicIndicator indicator;
    MagicRecyclerView pagerRecyclerView;
    ClipBgAdapter groupAdapter;
    ClipBgAdapter pagerAdapter;
    TextView emptyView;

    private MagicBGSourceCallback callback;
    /**
     * The indicator adapter and the tab click handlers read this through the outer instance, so
     * they see its current contents and not the contents from when they were built.
     */
    private List<TemplateGroupModel> groupList = new ArrayList<>();
    /**
     * Positions in the paged list are used as indexes into this list, and insertSourceModel
     * changes this list and pagerAdapter at the same index so the two stay aligned.
     */
    private List<BackgroundItem> sourceModels = new ArrayList<>();

    public MagicBGSourceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicBGSourceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The parent's setContentView puts the panel above the loading icon, and the findViewById
        // calls below then search the panel through this layout.
        this.setContentView(LayoutInflater.from(this.getContext()).inflate(LayoutIds2.editorx_magic_template_layout, null, false));
        closeButton = findViewById(ViewIds.btnStoreId);
        indicator = findViewById(ViewIds.magicIndicatorAlt);
        pagerRecyclerView = findViewById(ViewIds.magicRecyclerView);
        groupRecyclerView = findViewById(ViewIds.recentRecyclerView);
        emptyView = findViewById(ViewIds.recentEmpty);

        pagerAdapter = new ClipBgAdapter();
        pagerRecyclerView.setAdapter(pagerAdapter);
        initGroupRecycler();
        bindListeners();
    }

    private void initGroupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        groupRecyclerView.setLayoutManager(manager);
        // Adds 6 dp of edge spacing between the horizontal recent items.
        groupRecyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DimenUtils.dpToPx(6.0f)));
        groupAdapter = new ClipBgAdapter();
        groupRecyclerView.setAdapter(groupAdapter);
    }

    private void bindListeners() {
        // A tap on the close button plays the click animation and then reports onCloseClicked, but
        // only if a callback has been set.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClickEvent(Object o) {
                onClick((View) o);
            }

            public void onClick(View v) {
                AnimUtils.playClickAnim(v);
                if (callback != null) {
                    callback.onCloseClicked();
                }
            }
        }, closeButton);
        pagerRecyclerView.setPagerScrollListener(new MagicRecyclerView.PagerScrollListener() {
            // The fields start at MIN_VALUE, which no real position or NO_POSITION (-1) can equal,
            // so the first syncPage always counts as a change and reports what is visible.
            private int lastFirstVisible = Integer.MIN_VALUE;
            private int lastLastVisible = Integer.MIN_VALUE;

            @Override
            public int getCurrentIndex() {
                final RecyclerView.LayoutManager layoutManager = pagerRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                    int firstVisible = lm.findFirstVisibleItemPosition();
                    if (firstVisible == RecyclerView.NO_POSITION) {
                        return -1;
                    }
                    BackgroundItem itemTmp = sourceModels.get(firstVisible);
                    int currentGroupIndex = -1;
                    for (int i = 0; i < groupList.size(); i++) {
                        TemplateGroupModel group = groupList.get(i);
                        if (TextUtils.equals(itemTmp.getGroupCode(), group.getGroupCode())) {
                            currentGroupIndex = i;
                            break;
                        }
                    }
                    return currentGroupIndex + 1;
                }
                return -1;
            }

            @Override
            public void syncPage() {
                final RecyclerView.LayoutManager layoutManager = pagerRecyclerView.getLayoutManager();
                if (sourceModels == null) {
                    return;
                }
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                    int firstVisible = lm.findFirstCompletelyVisibleItemPosition();
                    int lastVisible = lm.findLastCompletelyVisibleItemPosition();
                    if (lastFirstVisible != firstVisible || lastLastVisible != lastVisible) {
                        lastFirstVisible = firstVisible;
                        lastLastVisible = lastVisible;
                        for (int i = firstVisible; i <= lastVisible; i++) {
                            // Skips indexes outside the list, such as the -1 returned when no item
                            // is completely visible.
                            if (i < 0 || i >= sourceModels.size()) {
                                continue;
                            }
                            BackgroundItem itemTmp = sourceModels.get(i);
                            if (itemTmp != null) {
                                MaterialShowTracker.getInstance().reportShow(itemTmp.getTemplateCode(), itemTmp.getGroupCode(), MaterialShowTracker.MaterialType.bgpic);
                            }
                        }
                    }
                }
            }
        });
        // The flag is false for the paged list and true for the recent list, and only
        // onItemClicked passes it on.
        pagerAdapter.setListener(new SourceItemListener(false));
        groupAdapter.setListener(new SourceItemListener(true));
    }

    /**
     * The items are copied into the panel's own list, so the caller's list is not kept, and null
     * empties the panel.
     */
    public void setSourceModelList(List<BackgroundItem> mList) {
        sourceModels.clear();
        if (mList != null) {
            sourceModels.addAll(mList);
        }
        pagerAdapter.setItems(sourceModels);
    }

    /**
     * Puts item in the place of the first type 3 entry if there is one, otherwise inserts it
     * before a type 2 entry. When a type 2 entry is found, item also takes its color index. The
     * scan stops once both kinds are found, so a type 2 index after the type 3 entry is not looked
     * at. For example, with types [1, 2, 4] the item is inserted at 1 and the type 2 entry moves
     * to 2. An empty list, or a list with neither type, leaves the item unadded.
     */
    public void insertSourceModel(BackgroundItem item) {
        if (sourceModels == null || sourceModels.isEmpty()) {
            return;
        }
        int bgColorItemIndex = -1;
        int configItemIndex = -1;
        for (int i = 0; i < sourceModels.size(); i++) {
            BackgroundItem itemTmp = sourceModels.get(i);
            if (itemTmp.getType() == 2) {
                bgColorItemIndex = i;
                if (configItemIndex != -1) {
                    break;
                }
            }
            if (itemTmp.getType() == 3) {
                configItemIndex = i;
                if (bgColorItemIndex != -1) {
                    break;
                }
            }
        }
        if (bgColorItemIndex != -1) {
            BackgroundItem ngColorItem = sourceModels.get(bgColorItemIndex);
            item.setColorIndex(ngColorItem.getColorIndex());
        }
        if (configItemIndex != -1) {
            sourceModels.set(configItemIndex, item);
            pagerAdapter.replaceItem(configItemIndex, item);
        } else if (bgColorItemIndex != -1) {
            sourceModels.add(bgColorItemIndex, item);
            pagerAdapter.insertItem(bgColorItemIndex, item);
        }
    }

    /**
     * 根据EffectId查找模板中的数据结构
     */
    public BackgroundItem findSourceModelById(String tmpId) {
        for (int i = 0; i < sourceModels.size(); i++) {
            BackgroundItem item = sourceModels.get(i);
            if (TextUtils.equals(tmpId, item.getTemplateCode())) {
                return item;
            }
        }
        return null;
    }

    /**
     * 模板列表是否为空
     */
    public boolean isSourceListEmpty() {
        return sourceModels == null || sourceModels.isEmpty();
    }

    /**
     * Returns the first type 1 item in list order, or null if there is none.
     */
    public BackgroundItem getBlurSourceModel() {
        for (int i = 0; i < sourceModels.size(); i++) {
            BackgroundItem item = sourceModels.get(i);
            if (item.getType() == 1) {
                return item;
            }
        }
        return null;
    }

    /**
     * Only indexes inside the range of the paged adapter are clicked, so a negative index, an
     * index past the end or an empty adapter does nothing.
     */
    public void setFocusIndex(int focusIndex) {
        if (focusIndex >= 0) {
            if (pagerAdapter.getItemCount() == 0) {
                return;
            }
            if (focusIndex < pagerAdapter.getItemCount()) {
                pagerAdapter.clickItem(focusIndex);
            }
        }
    }

    public void setGroupList(List<TemplateGroupModel> groupList) {
        // A null list swaps in a new empty list. Otherwise the list is refilled in place.
        if (groupList == null) {
            this.groupList = new ArrayList<>();
        } else {
            this.groupList.clear();
            this.groupList.addAll(groupList);
        }

        // A new navigator is built on every call, so calling this again rebuilds all tab titles
        // from the current groupList.
        CommonNavigator2 commonNavigator = new CommonNavigator2(getContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                // The count has one more tab than there are groups, for the recent tab at index 0.
                return MagicBGSourceLayout.this.groupList.size() + 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createIndicatorItem(context, index);
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setRoundRadius(DimenUtils.contextDpToPxFloat(context, 1.5f));
                indicator.setLineWidth(DimenUtils.contextDpToPx(context, 6));
                indicator.setLineHeight(DimenUtils.contextDpToPx(context, 2));
                indicator.setYOffset(DimenUtils.contextDpToPx(context, 3));
                indicator.setColors(SELECTED_COLOR);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        pagerRecyclerView.bindIndicator(indicator);
        // Tab 1, the first group, is selected only when there are at least two groups, so with
        // zero or one group this call selects no tab.
        if (this.groupList.size() > 1) {
            indicator.onPageSelected(1);
        }

    }


    /**
     * Index 0 builds the recent tab. Any other index builds the tab for groupList[index - 1], so
     * index 3 uses groupList[2].
     */
    private IPagerTitleView createIndicatorItem(Context context, final int index) {
        if (index == 0) {
            ContentPagerTitleView simplePagerTitleView = new ContentPagerTitleView(context);
            View view = LayoutInflater.from(context).inflate(LayoutIds2.editorx_recent_title_view_layout, null);
            TextView btnRecent = view.findViewById(ViewIds.btnRecent);
            btnRecent.setText(getResources().getString(AppStringIds.strTemplateRecentTitle));
            simplePagerTitleView.setContentView(view);

            simplePagerTitleView.setOnPagerTitleChangeListener(new ContentPagerTitleView.PagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    btnRecent.setSelected(true);
                    btnRecent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    pagerRecyclerView.setVisibility(GONE);
                    if (groupAdapter.getItemCount() > 0) {
                        groupRecyclerView.setVisibility(VISIBLE);
                        emptyView.setVisibility(GONE);
                    } else {
                        groupRecyclerView.setVisibility(GONE);
                        emptyView.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    btnRecent.setSelected(false);
                    btnRecent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    pagerRecyclerView.setVisibility(VISIBLE);
                    groupRecyclerView.setVisibility(GONE);
                    emptyView.setVisibility(GONE);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                }
            });
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnimUtils.playClickAnim(btnRecent);
                    // Selecting page 0 and scrolling it to offset 0 moves the indicator to the
                    // recent tab, and onSelected above then switches which lists are visible.
                    indicator.onPageSelected(0);
                    indicator.onPageScrolled(0, 0.0f, 0);
                }
            });
            return simplePagerTitleView;
        }

        final int delta = 1;
        final int groupIndex = index - delta;
        final TemplateGroupModel groupModel = groupList.get(groupIndex);
        TabTitleView simplePagerTitleView = new TabTitleView(context);
        simplePagerTitleView.setGroupCode(groupModel.getGroupCode());
        simplePagerTitleView.setText(groupModel.getTitle());
        simplePagerTitleView.setNormalColor(NORMAL_COLOR);
        simplePagerTitleView.setSelectedColor(SELECTED_COLOR);
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimUtils.playTabClickAnim(view);
                // The group is read again at click time, so groupIndex must still be valid if
                // groupList has changed since this tab was built.
                TemplateGroupModel group = groupList.get(groupIndex);
                int pagerPosition = index;
                // The offset is the sum of the child counts of the earlier groups. For example,
                // with groups of 4 and 5 items, tab 3 gets offset 9. This is the group's first
                // position only when sourceModels is laid out group by group in groupList order.
                int offset = computeGroupItemOffset(group.getGroupCode());
                pagerRecyclerView.setCurrentPosition(pagerPosition, offset);
            }
        });
        return simplePagerTitleView;

    }

    /**
     * Returns the total child count of the groups before the one with groupCode, or 0 if no group
     * has that code.
     */
    private int computeGroupItemOffset(String groupCode) {
        int offset = 0;
        boolean find = false;
        for (TemplateGroupModel groupModel : groupList) {
            if (TextUtils.equals(groupCode, groupModel.getGroupCode())) {
                find = true;
                break;
            } else {
                offset += groupModel.getChildCount();
            }
        }
        if (find) {
            return offset;
        }
        return 0;
    }

    /**
     * Returns a new list that holds the same item objects, so changes made to them also show
     * through sourceModels.
     */
    private List<BackgroundItem> findModelsByGroup(String groupCode) {
        List<BackgroundItem> models = new ArrayList<>();
        for (int i = 0; i < sourceModels.size(); i++) {
            BackgroundItem itemTmp = sourceModels.get(i);
            if (TextUtils.equals(groupCode, itemTmp.getGroupCode())) {
                models.add(itemTmp);
            }
        }
        return models;
    }

    /**
     * Marks every item of the group as ready and not loading and gives each one the effectId. It
     * then saves the first item, sends -1 through scrollSourceTo and selects that item in both
     * adapters. If the group has no items, it returns null and changes nothing.
     */
    public BackgroundItem selectSourceModel(String groupCode, String effectId) {
        List<BackgroundItem> models = findModelsByGroup(groupCode);
        if (models.isEmpty()) {
            return null;
        }
        for (BackgroundItem itemTmp : models) {
            itemTmp.setLoading(false);
            itemTmp.setReady(true);
            itemTmp.setEffectId(effectId);
        }

        BackgroundItem item = models.get(0);
        BGSourceStore.saveSource(item);
        scrollSourceTo(item.getTemplateCode(), -1);
        setSourceFocus(item.getTemplateCode());
        return item;
    }

    /**
     * 查找模板中的数据结构
     */
    public BackgroundItem findSourceModel(boolean isBlur, String resId) {
        for (int i = 0; i < sourceModels.size(); i++) {
            BackgroundItem item = sourceModels.get(i);
            if (!isBlur && item.getType() == 3) {
                return item;
            }
            if (item.getType() == 6
                    && TextUtils.equals(resId, item.getPath())) {
                return item;
            }
        }
        return null;
    }

    public void clearGroupSelection(String groupCode) {
        // An unknown or empty group returns without changing anything.
        List<BackgroundItem> models = findModelsByGroup(groupCode);
        if (models.isEmpty()) {
            return;
        }
        for (BackgroundItem itemTmp : models) {
            itemTmp.setLoading(false);
            itemTmp.setReady(false);
        }
        // Only the first item of the group gets the -2 progress value, but every item of the group
        // is reset above.
        scrollSourceTo(models.get(0).getTemplateCode(), -2);
    }

    /**
     * Expects at least one value. Index 0 is the start color, and index 1 is the stop color, or 0
     * when only one value is given.
     */
    public BackgroundItem findSourceModelByValue(int[] colorValue) {
        int colorTmp = colorValue[0];
        int stopColorTmp = colorValue.length > 1 ? colorValue[1] : 0;
        // If the mapper gives null for the start color, type 4 items never match below.
        Integer indexInt = ColorIndexMapper.indexOfColor(colorTmp);
        for (int i = 0; i < sourceModels.size(); i++) {
            BackgroundItem item = sourceModels.get(i);
            // Returns the first item in list order that matches: a type 0 item when the start
            // color equals BG_NONE[0], a type 4 item whose color index equals the mapped index, or
            // a type 5 item whose first two colors equal the start and stop colors.
            if (item.getType() == 0
                    && colorTmp == ClipBgData.BG_NONE[0]) {
                return item;
            }
            if (item.getType() == 4 && indexInt != null) {
                int indexTmp = item.getColorIndex();
                if (indexTmp == indexInt) {
                    return item;
                }
            }
            if (item.getType() == 5) {
                int valueTmp = item.getColors()[0];
                int stopValueTmp = item.getColors()[1];
                if (valueTmp == colorTmp && stopValueTmp == stopColorTmp) {
                    return item;
                }
            }
        }
        return null;
    }

    public void resetToGroup(String groupCode, boolean animator) {
        // Moves the indicator to tab 1, the first group, and clears the recent list's selection
        // before selecting groupCode through focusGroup.
        if (indicator != null) {
            indicator.onPageSelected(1);
            indicator.onPageScrolled(1, 0.0f, 0);
        }
        if (groupAdapter != null) {
            groupAdapter.clearSelection();
        }
        focusGroup(groupCode, animator);
    }

    public String getGroupTitle(BackgroundItem item) {
        // Returns null for a null item, an item with an empty group code, or a group code that no
        // group has.
        if (item != null && groupList != null && groupList.size() != 0) {
            for (TemplateGroupModel groupModel : groupList) {
                if (!TextUtils.isEmpty(item.getGroupCode()) && groupModel != null
                        && item.getGroupCode().equals(groupModel.getGroupCode())) {
                    return groupModel.getTitle();
                }
            }
        }
        return null;
    }

    /** Whether an item of the pager or the recent list is selected. */
    public boolean hasSelection() {
        // Either adapter can hold the selection, because focusGroup and updateSelectedSource act
        // on both adapters.
        return (pagerAdapter != null && pagerAdapter.hasSelection())
                || (groupAdapter != null && groupAdapter.hasSelection());
    }

    /**
     * Both adapters are given the id, so the same source is marked in whichever list contains it.
     */
    public void updateSelectedSource(String resId) {
        if (pagerAdapter != null) {
            pagerAdapter.activateById(resId);
        }
        if (groupAdapter != null) {
            groupAdapter.activateById(resId);
        }
    }

    /**
     * The same id and value go to setProgressById on both adapters. selectSourceModel passes -1
     * and clearGroupSelection passes -2.
     */
    public void scrollSourceTo(String resId, int offset) {
        if (pagerAdapter != null) {
            pagerAdapter.setProgressById(resId, offset);
        }
        if (groupAdapter != null) {
            groupAdapter.setProgressById(resId, offset);
        }
    }

    /**
     * Selects the id in both adapters without the smooth scroll.
     */
    public void setSourceFocus(String resId) {
        focusGroup(resId, false);
    }

    public void focusGroup(String resId, boolean animator) {
        if (pagerAdapter != null) {
            // selectById returns positions in the paged list. With animator true, the list
            // smoothly scrolls to the first of them, and an empty result does not scroll.
            List<Integer> focusItems = pagerAdapter.selectById(resId);
            if (animator && !focusItems.isEmpty()) {
                pagerRecyclerView.smoothScrollToPosition(focusItems.get(0));
            }
        }
        if (groupAdapter != null) {
            // The recent list is only selected and never scrolled here.
            groupAdapter.selectById(resId);
        }
    }

    public void setRecentData(List<BackgroundItem> recentList) {
        // The recent tab reads this adapter's count only in onSelected, so the recent list and the
        // empty text change visibility the next time that tab is selected.
        groupAdapter.setItems(recentList);
    }

    public void setMagicCallback(MagicBGSourceCallback callback) {
        this.callback = callback;
    }

    /**
     * Forwards adapter events to the panel callback and drops them while no callback is set. Only
     * clicks carry the flag that tells the two lists apart.
     */
    public class SourceItemListener implements BgSelectionCallback {
        private boolean blurMode;

        public SourceItemListener(boolean blurMode) {
            this.blurMode = blurMode;
        }

        @Override
        public void onItemChanged(BackgroundItem item) {
            if (callback != null) {
                callback.onItemChanged(item);
            }
        }

        @Override
        public void onItemSelected(BackgroundItem item) {
            if (callback != null) {
                callback.onItemSelected(item);
            }
        }

        @Override
        public void onItemClicked(int position, BackgroundItem item) {
            if (callback != null) {
                callback.onItemClicked(blurMode, position, item);
            }
        }
    }
}
