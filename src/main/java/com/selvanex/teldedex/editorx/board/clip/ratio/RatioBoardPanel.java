/*
 * Shows a horizontal list of aspect ratios inside a clip panel and reports the user's pick.
 * bindView wires up the list and the bottom bar. initRatioList fills a RatioListAdapter from
 * RatioProvider, whose item list starts with an extra original entry, so adapter positions run one
 * ahead of RatioProvider's own indices. A tap marks the item selected and passes its ratio to the
 * RatioSelectListener callback. applyVideoSize moves the selection to match a video's size, and
 * the bottom bar's action ends the panel through onFinish.
 */
package com.selvanex.teldedex.editorx.board.clip.ratio;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.clip.BaseClipPanel;
import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;
import com.selvanex.teldedex.editorx.board.clip.widget.TextActionBottomBar;
import com.selvanex.mobile.engine.entity.VeMSize;

import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

class RatioBoardPanel extends BaseClipPanel<RatioSelectListener> {

    private RecyclerView ratioListView;

    private RatioListAdapter ratioListAdapter;

    public RatioBoardPanel(Context context, ViewGroup viewGroup) {
        super(context, LayoutIds2.editorx_view_ratio_sub, viewGroup);
    }

    @Override
    public void bindView(View view) {
        this.ratioListView = (RecyclerView) view.findViewById(ViewIds.ratioListViewId);
        // Orientation 0 is horizontal, and the list is not reversed.
        this.ratioListView.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        TextActionBottomBar textActionBottomBar = (TextActionBottomBar) view.findViewById(ViewIds.actionBottomBarId);
        textActionBottomBar.setText(AppStringIds.strEditClipScaleTip);
        textActionBottomBar.setOnActionListener(new BaseActionBottomBar.OnActionListener() {
            @Override
            public void onAction(View view2) {
                RatioBoardPanel.this.onActionClicked(view2);
            }
        });
        initRatioList();
    }

    public void applyVideoSize(VeMSize veMSize) {
        // +1 skips the leading "original" entry of the list
        int indexOfRatio = RatioProvider.INSTANCE.indexOfRatio(veMSize.width * 1.0f / veMSize.height) + 1;
        // indexOfRatio gives -1 when no listed ratio is within 0.01, so the sum is 0 and the
        // current selection stays. For example, 1080x1920 gives 0.5625, which is index 3 in the
        // global list, so adapter position 4 is selected.
        if (indexOfRatio > 0) {
            this.ratioListAdapter.setSelectedIndex(indexOfRatio);
            this.ratioListView.smoothScrollToPosition(indexOfRatio);
        }
    }

    private void onActionClicked(View view) {
        // No null check here, so a callback must be set before the bottom bar action fires.
        getCallback().onFinish();
    }

    private void initRatioList() {
        final List<RatioItem> ratioItems = RatioProvider.INSTANCE.getRatioItems();
        final RatioBoardPanel ratioBoardPanel = this;
        this.ratioListAdapter = new RatioListAdapter(ratioItems);
        this.ratioListAdapter.bindToRecyclerView(this.ratioListView);
        this.ratioListView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Every item gets 5dp on both sides. The first item's left and the last item's right
            // are widened to 15dp, giving the row wider outer margins.
            int spacing = DimenUtils.dpToPx(5);

            int edgeSpacing = DimenUtils.dpToPx(15);

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                rect.right = this.spacing;
                rect.left = this.spacing;
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    rect.left = this.edgeSpacing;
                } else if (childAdapterPosition == ratioItems.size() - 1) {
                    rect.right = this.edgeSpacing;
                }
            }
        });
        this.ratioListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (!(baseQuickAdapter instanceof RatioListAdapter)) {
                    return;
                }
                ((RatioListAdapter) baseQuickAdapter).setSelectedIndex(i);
                RatioItem ratioItem = (RatioItem) baseQuickAdapter.getItem(i);
                if (ratioItem == null) {
                    return;
                }
                // getCallback() is already typed as RatioSelectListener, so this check fails only
                // when no callback has been set; in that case the tap just moves the highlight.
                if (ratioBoardPanel.getCallback() instanceof RatioSelectListener) {
                    ratioBoardPanel.getCallback().onRatioSelected(ratioItem.getRatio());
                }
            }
        });
    }
}
