/*
 * Shows a tab strip above a flat template list and a separate recent list. Tab 0 is a fixed recent
 * tab and every later tab is one template group. Clicking a group tab scrolls the flat list to
 * that group's first position, found by summing the child counts of the earlier groups. Scrolling
 * the list reports exposure of fully visible templates and maps the middle visible template back
 * to a tab. Clicks from both adapters and from the back button go to the MagicCallback, if one is
 * set. Templates must be ordered group by group, in groupList order, for the computed offsets to
 * land on the right items.
 */
package com.selvanex.teldedex.editorx.widget.magic;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.LoadingOverlayLayout;
import com.selvanex.teldedex.editorx.board.tab.MaterialShowTracker;
import com.selvanex.teldedex.editorx.iap.widget.TabTitleView;
import com.selvanex.teldedex.editorx.widget.decoration.EdgeSpacingItemDecoration;
import com.selvanex.teldedex.editorx.widget.magic.adapter.MagicItemClickListener;
import com.selvanex.teldedex.editorx.widget.magic.adapter.MagicListType;
import com.selvanex.teldedex.editorx.widget.magic.adapter.TemplateMagicAdapter;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateGroupModel;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateMagicModel;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.teldedex.xyui.magicindicator.CommonNavigator2;
import com.selvanex.teldedex.xyui.magicindicator.ContentPagerTitleView;
import com.selvanex.teldedex.xyui.magicindicator.IPagerTitleView;
import com.selvanex.teldedex.xyui.magicindicator.IndicatorAdapter;
import com.selvanex.teldedex.xyui.magicindicator.LinePagerIndicator;
import com.selvanex.teldedex.xyui.magicindicator.MagicIndicator;
import com.selvanex.teldedex.xyui.magicindicator.PagerIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MagicTemplateLayout extends LoadingOverlayLayout {

    /**
     * Tab index equals the position in this list plus one, because the recent tab takes index 0.
     */
    private List<TemplateGroupModel> groupList = new ArrayList();
    MagicIndicator indicator;
    private MagicItemClickListener itemClickListener;
    TemplateMagicAdapter normalAdapter;
    ImageButton backButton;
    MagicRecyclerView templateRecyclerView;
    RecyclerView recentRecyclerView;
    TextView emptyView;
    TemplateMagicAdapter recentAdapter;
    private MagicCallback magicCallback;
    /**
     * Position i here is treated as adapter position i of normalAdapter by refreshTemplate,
     * syncPage and getCurrentIndex.
     */
    private List<TemplateMagicModel> templateModels = new ArrayList();
    /**
     * Selected titles are opaque white and normal titles are white at alpha 0x66, about 40
     * percent. The selected color also colors the indicator line.
     */
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#ffffff");
    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#66ffffff");

    /**
     * Passed with every exposure report. It stays at unknow until setExposureType is called.
     */
    MaterialShowTracker.MaterialType exposureType = MaterialShowTracker.MaterialType.unknow;

    public MagicTemplateLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MagicTemplateLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // One listener serves both adapters; the list type argument tells the callback which list
        // was clicked. A click that arrives before setMagicCallback is dropped.
        this.itemClickListener = new MagicItemClickListener() {

            @Override
            public void onItemClick(int position, TemplateMagicModel templateMagicModel, MagicListType magicListType) {
                if (MagicTemplateLayout.this.magicCallback != null) {
                    MagicTemplateLayout.this.magicCallback.onTemplateItemClick(position, templateMagicModel, magicListType);
                }
            }
        };
        // This must run after itemClickListener is assigned, because bindListeners hands that
        // field to both adapters.
        initViews();
    }

    public MagicRecyclerView getMagicRecyclerView() {
        return this.templateRecyclerView;
    }

    /**
     * Index 0 builds the recent title, which switches list visibility when selected. Any other
     * index builds a colored text tab for groupList entry index - 1.
     */
    private IPagerTitleView createPagerTitle(Context context, final int index) {
        if (index == 0) {
            ContentPagerTitleView contentPagerTitleView = new ContentPagerTitleView(context);
            View inflate = LayoutInflater.from(context).inflate(LayoutIds2.editorxRecentTitleViewLayout, null);
            final TextView textView = (TextView) inflate.findViewById(ViewIds.btnRecent);
            textView.setText(context.getResources().getString(AppStringIds.strTemplateRecentTitle));
            contentPagerTitleView.setContentView(inflate);
            contentPagerTitleView.setOnPagerTitleChangeListener(new ContentPagerTitleView.PagerTitleChangeListener() {

                @Override
                public void onLeave(int position, int totalCount, float percent, boolean leftToRight) {
                }

                @Override
                public void onEnter(int position, int totalCount, float percent, boolean leftToRight) {
                }

                @Override
                public void onSelected(int position, int totalCount) {
                    textView.setSelected(true);
                    // Selecting the recent tab hides the main list. It then shows either the
                    // recent list or the empty text, depending on whether the recent adapter has
                    // items.
                    MagicTemplateLayout.this.templateRecyclerView.setVisibility(View.GONE);
                    // The item count is checked only when the tab is selected, so later calls to
                    // setRecentData do not swap the recent list and the empty text while this tab
                    // stays shown.
                    if (MagicTemplateLayout.this.recentAdapter.getItemCount() > 0) {
                        MagicTemplateLayout.this.recentRecyclerView.setVisibility(View.VISIBLE);
                        MagicTemplateLayout.this.emptyView.setVisibility(View.GONE);
                        return;
                    }
                    MagicTemplateLayout.this.recentRecyclerView.setVisibility(View.GONE);
                    MagicTemplateLayout.this.emptyView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDeselected(int position, int totalCount) {
                    // Leaving the recent tab always brings back the main list and hides both
                    // recent views, whatever the recent data is.
                    textView.setSelected(false);
                    MagicTemplateLayout.this.templateRecyclerView.setVisibility(View.VISIBLE);
                    MagicTemplateLayout.this.recentRecyclerView.setVisibility(View.GONE);
                    MagicTemplateLayout.this.emptyView.setVisibility(View.GONE);
                }
            });
            contentPagerTitleView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AnimUtils.playTitleClickAnim(textView);
                    // Selects tab 0 and places the indicator on it with zero offset. The template
                    // list itself is not scrolled.
                    MagicTemplateLayout.this.indicator.onPageSelected(0);
                    MagicTemplateLayout.this.indicator.onPageScrolled(0, 0.0f, 0);
                }
            });
            return contentPagerTitleView;
        }
        // Tab 0 is the recent tab, so group tabs are shifted by one.
        final int groupIndex = index - 1;
        final TemplateGroupModel templateGroupModel = this.groupList.get(groupIndex);
        TabTitleView tabTitleView = new TabTitleView(context);
        tabTitleView.setGroupCode(templateGroupModel.getGroupCode());
        tabTitleView.setText(templateGroupModel.getTitle());
        tabTitleView.setNormalColor(NORMAL_TEXT_COLOR);
        tabTitleView.setSelectedColor(SELECTED_TEXT_COLOR);
        tabTitleView.setTextSize(14);
        tabTitleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AnimUtils.playClickAnim(view);
                // The start is recomputed from the group code on each click. For example, with
                // groups A (3 children) and B (5 children), clicking B's tab (index 2) gives start
                // 3, and the list is moved to tab 2, position 3.
                int groupStartIndex = MagicTemplateLayout.this.groupStartIndex(MagicTemplateLayout.this.groupList.get(groupIndex).getGroupCode());
                MagicTemplateLayout.this.templateRecyclerView.setCurrentPosition(index, groupStartIndex);
            }
        });
        return tabTitleView;
    }

    /**
     * Walks the groups in order and adds up child counts until the code matches; TextUtils.equals
     * also treats two nulls as equal. An unknown code returns 0, the same as the first group.
     */
    private int groupStartIndex(String groupCode) {
        boolean found;
        int startIndex = 0;
        Iterator<TemplateGroupModel> it = this.groupList.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = false;
                break;
            }
            TemplateGroupModel next = it.next();
            if (TextUtils.equals(groupCode, next.getGroupCode())) {
                found = true;
                break;
            }
            startIndex += next.getChildCount();
        }
        if (found) {
            return startIndex;
        }
        return 0;
    }

    public static int getSelectedTextColor() {
        return SELECTED_TEXT_COLOR;
    }

    /**
     * A null list installs a new empty list; otherwise the existing list is cleared and refilled.
     * The whole tab strip is rebuilt on every call, and getCount always adds the recent tab, so an
     * empty group list still shows one tab.
     */
    public void setGroupList(List<TemplateGroupModel> list) {
        if (list == null) {
            this.groupList = new ArrayList();
        } else {
            this.groupList.clear();
            this.groupList.addAll(list);
        }
        CommonNavigator2 commonNavigator2 = new CommonNavigator2(getContext());
        commonNavigator2.setSkimOver(true);
        commonNavigator2.setScrollPivotX(0.25f);
        commonNavigator2.setAdjustMode(false);
        commonNavigator2.setSmoothScroll(true);
        commonNavigator2.setFollowTouch(false);
        commonNavigator2.setAdapter(new IndicatorAdapter() {

            @Override
            public int getCount() {
                return MagicTemplateLayout.this.groupList.size() + 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return MagicTemplateLayout.this.createPagerTitle(context, index);
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                // The indicator line is 8dp wide and 2dp tall with 1dp rounded corners, sits 3dp
                // offset on the y axis, and uses the selected title color.
                linePagerIndicator.setRoundRadius((float) DimenUtils.dpToPx(context, 1.0f));
                linePagerIndicator.setLineWidth((float) DimenUtils.dpToPx(context, 8.0f));
                linePagerIndicator.setLineHeight((float) DimenUtils.dpToPx(context, 2.0f));
                linePagerIndicator.setYOffset((float) DimenUtils.dipToPx(context, 3));
                linePagerIndicator.setColors(Integer.valueOf(MagicTemplateLayout.getSelectedTextColor()));
                return linePagerIndicator;
            }
        });
        this.indicator.setNavigator(commonNavigator2);
        this.templateRecyclerView.bindIndicator(this.indicator);
        // With at least one group, the first group tab (index 1) is selected rather than the
        // recent tab.
        if (this.groupList.size() >= 1) {
            this.indicator.onPageSelected(1);
        }
    }

    public void setRecentData(List<TemplateMagicModel> list) {
        // Only the adapter is updated here. The recent list versus empty text choice is made when
        // the recent tab is selected.
        this.recentAdapter.setTemplates(list);
    }

    /**
     * Copies into the held list and hands that list to the adapter; null leaves both empty.
     */
    public void setTemplateModelList(List<TemplateMagicModel> list) {
        this.templateModels.clear();
        if (list != null) {
            this.templateModels.addAll(list);
        }
        this.normalAdapter.setTemplates(this.templateModels);
    }

    /**
     * Finds the first template with the id and uses its flat position. It then moves the list for
     * every group whose code matches. For example, a match at position 2 in the group at groupList
     * index 1 calls setCurrentPosition(2, 2). An unknown id does nothing.
     */
    public void scrollToTemplate(long templateId) {
        int groupIndex = 0;
        int templateIndex = 0;
        while (templateIndex < this.templateModels.size()) {
            TemplateMagicModel templateMagicModel = this.templateModels.get(templateIndex);
            if (templateId != templateMagicModel.getTemplateId()) {
                templateIndex++;
                continue;
            }
            String groupCode = templateMagicModel.getGroupCode();
            for (; groupIndex < this.groupList.size(); groupIndex++) {
                if (this.groupList.get(groupIndex).getGroupCode().equals(groupCode)) {
                    if (this.templateRecyclerView != null) {
                        this.templateRecyclerView.setCurrentPosition(groupIndex + 1, templateIndex);
                    }
                }
            }
            break;
        }
    }

    public void setMagicCallback(MagicCallback magicCallback) {
        this.magicCallback = magicCallback;
    }

    public void setTemplateFocus(long templateId) {
        selectTemplate(templateId, false);
    }

    /**
     * Returns the first match by template id, or null when none matches.
     */
    public TemplateChild getTemplateChild(long templateId) {
        for (TemplateMagicModel templateMagicModel : this.templateModels) {
            if (templateMagicModel.getTemplateId() == templateId) {
                return templateMagicModel.getTemplateChild();
            }
        }
        return null;
    }

    /**
     * Focus is applied to both lists, so the same template can be marked in the main and recent
     * lists. The null check covers calls made before initViews has created the adapters.
     */
    public void selectTemplate(long templateId, boolean flag) {
        if (!(this.normalAdapter == null || this.recentAdapter == null)) {
            this.normalAdapter.focusTemplate(templateId, flag);
            this.recentAdapter.focusTemplate(templateId, flag);
        }
    }

    /**
     * Matches by TTid and refreshes every matching row, but only in the main list; the recent list
     * is not notified.
     */
    public void refreshTemplate(TemplateChild templateChild) {
        for (int i = 0; i < this.templateModels.size(); i++) {
            if (this.templateModels.get(i).getTemplateChild().getTTid() == templateChild.getTTid()) {
                this.normalAdapter.notifyItemChanged(i);
            }
        }
    }

    private void bindListeners() {
        this.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (MagicTemplateLayout.this.magicCallback != null) {
                    MagicTemplateLayout.this.magicCallback.onBackClick();
                }
            }
        });
        this.templateRecyclerView.setPagerScrollListener(new MagicRecyclerView.PagerScrollListener() {
            // Both start at a value no real position takes, so the first sync always reports.
            private int firstVisible = LinearLayoutManager.INVALID_OFFSET;
            private int lastVisible = LinearLayoutManager.INVALID_OFFSET;

            // Reports exposure of the completely visible templates when the visible range changes.
            @Override
            public void syncPage() {
                RecyclerView.LayoutManager layoutManager = MagicTemplateLayout.this.templateRecyclerView.getLayoutManager();
                if (MagicTemplateLayout.this.templateModels != null && (layoutManager instanceof LinearLayoutManager)) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Reports only when the fully visible range changes, and then reports the
                    // whole new range. For example, moving from 2..5 to 3..6 reports 3, 4, 5 and 6
                    // again.
                    if (this.firstVisible != findFirstCompletelyVisibleItemPosition || this.lastVisible != findLastCompletelyVisibleItemPosition) {
                        this.firstVisible = findFirstCompletelyVisibleItemPosition;
                        this.lastVisible = findLastCompletelyVisibleItemPosition;
                        while (findFirstCompletelyVisibleItemPosition <= findLastCompletelyVisibleItemPosition) {
                            // When nothing is fully visible, both positions are -1 and the single
                            // pass is skipped here. Positions beyond the model list are skipped
                            // too.
                            if (findFirstCompletelyVisibleItemPosition >= 0 && findFirstCompletelyVisibleItemPosition < MagicTemplateLayout.this.templateModels.size()) {
                                TemplateChild templateChild = MagicTemplateLayout.this.templateModels.get(findFirstCompletelyVisibleItemPosition).getTemplateChild();
                                if (templateChild != null) {
                                    // None and Local templates report their TTID hex string with a
                                    // fixed label in place of a group code. Cloud templates report
                                    // their template code and group code. Any other mode reports
                                    // nothing.
                                    switch (templateChild.getTemplateMode()) {
                                        case None:
                                        case Local:
                                            MaterialShowTracker.getInstance().reportShow(templateChild.getXytInfo().getTtidHexStr(), "本地", MagicTemplateLayout.this.exposureType);
                                            break;
                                        case Cloud:
                                            MaterialShowTracker.getInstance().reportShow(templateChild.getQETemplateInfo().getTemplateCode(), templateChild.getQETemplateInfo().getGroupCode(), MagicTemplateLayout.this.exposureType);
                                            break;
                                    }
                                }
                            }
                            findFirstCompletelyVisibleItemPosition++;
                        }
                    }
                }
            }

            // Maps the middle visible template to its indicator tab; tab 0 is the recent tab.
            @Override
            public int getCurrentIndex() {
                RecyclerView.LayoutManager layoutManager = MagicTemplateLayout.this.templateRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (findFirstVisibleItemPosition == -1) {
                        return -1;
                    }
                    // Uses the middle visible position; for example, first 4 and last 9 give 6. A
                    // group code that matches no group leaves i at -1, so the method returns 0,
                    // the recent tab.
                    TemplateMagicModel templateMagicModel = MagicTemplateLayout.this.templateModels.get((findFirstVisibleItemPosition + findLastVisibleItemPosition) / 2);
                    int i = -1;
                    for (int i2 = 0; i2 < MagicTemplateLayout.this.groupList.size(); i2++) {
                        if (TextUtils.equals(templateMagicModel.getGroupCode(), MagicTemplateLayout.this.groupList.get(i2).getGroupCode())) {
                            i = i2;
                            break;
                        }
                    }
                    return i + 1;
                }
                return -1;
            }
        });
        // Set after the adapters exist, which initViews guarantees by creating normalAdapter and
        // calling initRecentList before bindListeners.
        this.normalAdapter.setItemListener(this.itemClickListener);
        this.recentAdapter.setItemListener(this.itemClickListener);
    }

    private void initRecentList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal list with 6dp edge spacing.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recentRecyclerView.setLayoutManager(linearLayoutManager);
        this.recentRecyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DimenUtils.dpToPixels(6.0f)));
        // The Recent type is what the shared click listener passes on for clicks in this list.
        this.recentAdapter = new TemplateMagicAdapter(MagicListType.Recent);
        this.recentRecyclerView.setAdapter(this.recentAdapter);
    }

    private void initViews() {
        // The content view must be set before the findViewById calls below, or they would not find
        // these children.
        setContentView(LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxMagicTemplateLayout, null, false));
        this.backButton = (ImageButton) findViewById(ViewIds.btnStoreId);
        this.indicator = (MagicIndicator) findViewById(ViewIds.magicIndicatorAlt);
        this.templateRecyclerView = (MagicRecyclerView) findViewById(ViewIds.magicRecyclerView);
        this.recentRecyclerView = (RecyclerView) findViewById(ViewIds.recentRecyclerView);
        this.emptyView = (TextView) findViewById(ViewIds.recentEmpty);
        // The back button is forced visible whatever the inflated layout declares.
        this.backButton.setVisibility(View.VISIBLE);
        this.normalAdapter = new TemplateMagicAdapter(MagicListType.Normal);
        this.templateRecyclerView.setAdapter(this.normalAdapter);
        initRecentList();
        bindListeners();
    }

    /**
     * Reads only the main list's adapter; focus in the recent list does not affect this.
     */
    public boolean getLastFocusHasSubtitle() {
        return this.normalAdapter.isHasSubtitle();
    }

    public long getLastFocusTemplateId() {
        return this.normalAdapter.getLastFocusTemplateId();
    }

    /**
     * Applies only to later reports. A range already reported is not reported again until the
     * visible range changes.
     */
    public void setExposureType(MaterialShowTracker.MaterialType materialType) {
        this.exposureType = materialType;
    }
}
