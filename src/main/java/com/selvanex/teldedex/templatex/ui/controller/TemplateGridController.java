/*
 * Turns a RecyclerView into a two-column template grid with fixed spacing, backed by a list
 * adapter whose data setItems replaces in full. A scroll listener reports the fully visible items
 * to the show tracker, picking the material kind from the template type given to the constructor.
 * Click handling is attached from outside through addItemTouchListener, and each call adds one
 * more listener instead of replacing the last.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.g.TemplateShowTracker;
import com.selvanex.teldedex.templatex.ui.adapter.TemplateLListAdapter;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.List;

public class TemplateGridController {
    private TemplateLListAdapter templateAdapter;
    /**
     * The 9 dp padding plus each item's 6 dp side offset puts the outer items 15 dp from the grid
     * edge, while two neighbouring items sit 12 dp apart (6 + 6).
     */
    private static final int PADDING_HOR = DimenUtils.dpToPx(9);
    private static final int ITEM_SPACING_BOTTOM = DimenUtils.dpToPx(16);
    private static final int ITEM_SPACING_SIDE = DimenUtils.dpToPx(6);

    private RecyclerView recyclerView;

    public TemplateGridController(final RecyclerView recyclerView, final TemplateType templateType) {
        this.recyclerView = recyclerView;
        recyclerView.setPadding(PADDING_HOR, 0, PADDING_HOR, 0);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        // Every item gets the same offsets. No top offset is set, so rows are separated only by
        // the 16 dp bottom offset.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                rect.right = ITEM_SPACING_SIDE;
                rect.left = ITEM_SPACING_SIDE;
                rect.bottom = ITEM_SPACING_BOTTOM;
            }
        });

        templateAdapter = new TemplateLListAdapter();
        recyclerView.setAdapter(templateAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisible;
            private int lastVisible;
            // Types not listed in the switch leave the kind as unknow and are then reported
            // through the category branch below.
            TemplateShowTracker.MaterialKind materialKind=TemplateShowTracker.MaterialKind.unknow;
            {
                switch (templateType){
                    case THEME:
                        materialKind= TemplateShowTracker.MaterialKind.theme;
                        break;
                    case FX:
                        materialKind= TemplateShowTracker.MaterialKind.fx;
                        break;
                    case EFFECT_FILTER:
                        materialKind= TemplateShowTracker.MaterialKind.effectfilter;
                        break;
                    case FILTER:
                        materialKind= TemplateShowTracker.MaterialKind.colorfilter;
                        break;
                    case TRANSITION:
                        materialKind= TemplateShowTracker.MaterialKind.transition;
                        break;
                    case BACKGROUND:
                        materialKind= TemplateShowTracker.MaterialKind.bgpic;
                        break;
                }
            }
            {
                // No real position equals Integer.MIN_VALUE, so the first scroll callback always
                // counts as a change and reports.
                firstVisible = Integer.MIN_VALUE;
                lastVisible = Integer.MIN_VALUE;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also calls onScrolled with zero deltas when the visible range
                // changes after a layout pass, so items can be reported before the user scrolls at
                // all.
                trackVisibleItems();
            }

            // reports the fully visible items whenever the visible range changes
            private void trackVisibleItems() {
                if(templateAdapter==null||templateAdapter.getData()==null){
                    return;
                }
                // The cast holds because the manager set in the constructor is a
                // GridLayoutManager, which extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) TemplateGridController.this.recyclerView.getLayoutManager();
                int curFirst = layoutManager.findFirstCompletelyVisibleItemPosition();
                int curLast = layoutManager.findLastCompletelyVisibleItemPosition();
                // Reporting happens only when the range changes, and then the whole new range is
                // reported, overlap included. Moving from 0..3 to 2..5 reports items 2, 3, 4 and
                // 5.
                if (firstVisible != curFirst || lastVisible != curLast) {
                    firstVisible=curFirst;
                    lastVisible=curLast;
                    for (int i = curFirst; i <= curLast; i++) {
                        // The find methods return -1 when no item is fully visible, and the data
                        // can be shorter than the laid-out range, so positions outside the data
                        // are skipped.
                        if(i<0||i>=templateAdapter.getData().size())
                            continue;
                        // Themes are reported per item with both template code and group code.
                        // Other kinds are reported per item by group code only, so a group is
                        // reported once for each of its visible items.
                        if(materialKind== TemplateShowTracker.MaterialKind.theme){
                            TemplateDisplayItem templateDisplayItem=(TemplateDisplayItem) templateAdapter.getData().get(i);
                            TemplateShowTracker.getInstance().trackTtidShow(templateDisplayItem.tempCode,templateDisplayItem.tempGroupCode,materialKind);
                        }else {
                            TemplateDisplayItem templateDisplayItem=(TemplateDisplayItem) templateAdapter.getData().get(i);
                            TemplateShowTracker.getInstance().trackCategoryShow(templateDisplayItem.tempGroupCode,materialKind);
                        }
                    }
                }
            }
        });
    }

    public static int getItemSpacingBottom() {
        return ITEM_SPACING_BOTTOM;
    }

    public static int getItemSpacingSide() {
        return ITEM_SPACING_SIDE;
    }

    public static TemplateLListAdapter getTemplateAdapter(TemplateGridController gridController) {
        return gridController.templateAdapter;
    }

    public void setItems(List<TemplateDisplayItem> items) {
        templateAdapter.setNewData(items);
    }

    /**
     * The listener is attached to the RecyclerView itself, not to the adapter.
     */
    public void addItemTouchListener(OnItemClickListener onItemClickListener) {
        recyclerView.addOnItemTouchListener(onItemClickListener);
    }

    public static RecyclerView getRecyclerView(TemplateGridController templateGridController) {
        return templateGridController.recyclerView;
    }
}
