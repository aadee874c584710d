/*
 * Renders RatioItems as cells whose background is shaped to each item's ratio, with a label, an
 * optional top icon and a focus marker shown for the selected item. convert goes through
 * convertItem to bindItem for every cell. setSelectedIndex moves the selected flag by clearing the
 * old index before flagging the new one, refreshing both rows.
 */
package com.selvanex.teldedex.editorx.board.clip.ratio;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.component.imageview.XYImageView;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class RatioListAdapter extends BaseQuickAdapter<RatioItem, BaseViewHolder> {

    /**
     * Base edge in pixels. It is the shorter side of every cell background except the original
     * one, which is a square of this size.
     */
    private static final int ITEM_SIZE = DimenUtils.dpToPx(60);

    /**
     * Starts at 0 to match the original entry, which RatioProvider creates already selected.
     */
    private int selectedIndex;

    public RatioListAdapter(List<RatioItem> list) {
        super(LayoutIds2.editorx_view_ratio_list_item, list);
        this.selectedIndex = 0;
    }

    private void bindItem(BaseViewHolder baseViewHolder, RatioItem ratioItem) {
        float ratio = ratioItem.getRatio();
        XYImageView imageView = (XYImageView) baseViewHolder.getView(ViewIds.viewBgId);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // a negative ratio marks the "original" entry, shown as a square
        if (ratio < 0.0f) {
            layoutParams.width = ITEM_SIZE;
            layoutParams.height = ITEM_SIZE;
        } else if (ratio > 1.0f) {
            layoutParams.height = ITEM_SIZE;
            layoutParams.width = (int) (ITEM_SIZE * ratio);
        } else {
            layoutParams.width = ITEM_SIZE;
            layoutParams.height = (int) (ITEM_SIZE / ratio);
        }
        TextView textView = (TextView) baseViewHolder.getView(ViewIds.tvRatio);
        textView.setText(ratioItem.getLabel());
        textView.setSelected(ratioItem.isSelected());
        Drawable drawable = null;
        if (ratioItem.getIconRes() > 0) {
            drawable = textView.getContext().getResources().getDrawable(ratioItem.getIconRes());
            // setCompoundDrawables uses the drawable's own bounds, so the icon is given its
            // intrinsic size before being attached.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // Passing null when there is no icon clears any icon left on a recycled cell.
        textView.setCompoundDrawables(null, drawable, null, null);
        baseViewHolder.setVisible(ViewIds.ivFoucsId, ratioItem.isSelected());
    }

    public void convertItem(BaseViewHolder baseViewHolder, RatioItem ratioItem) {
        bindItem(baseViewHolder, ratioItem);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RatioItem ratioItem) {
        convertItem(baseViewHolder, ratioItem);
    }

    public void setSelectedIndex(int i) {
        // The old item is cleared and its row refreshed first, then the new item is flagged and
        // refreshed. The index is stored even when getItem yields null for it.
        RatioItem ratioItem = getItem(this.selectedIndex);
        if (ratioItem != null) {
            ratioItem.setSelected(false);
            notifyItemChanged(this.selectedIndex);
        }
        RatioItem ratioItem2 = getItem(i);
        if (ratioItem2 != null) {
            ratioItem2.setSelected(true);
            notifyItemChanged(i);
        }
        this.selectedIndex = i;
    }
}
