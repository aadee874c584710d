/*
 * Shows a list of filter parameter names in which at most one row is marked selected.
 * setSelectedPosition stores the chosen row and redraws the list so the marking moves to it.
 */
package com.selvanex.teldedex.editorx.board.filter.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FilterParamNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is marked until a position is set.
     */
    private int selectedPosition = -1;

    public FilterParamNameAdapter(@Nullable List<String> data) {
        super(LayoutIds2.editorxFilterParamNameAdjustItem, data);

    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(ViewIds.filterDefNameText);
        textView.setText(item);
        // The row's selected state is set on every bind, so a recycled row also loses a marking it
        // had for an earlier position.
        textView.setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
