/*
 * Gives every item whose adapter view type equals fullSpanType the grid's full span count, so it
 * takes a whole row. Other positions go to the lookup installed before the wrapper, or get a span
 * of 1 when there was none. GridSpanHelper builds the wrapper from the manager's current lookup.
 */
package com.selvanex.teldedex.editorx.e;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 包装原有的SpanSizeLookup，添加特定类型占满整行的逻辑
 */
final class SpanSizeLookupWrapper extends GridLayoutManager.SpanSizeLookup {

    final RecyclerView.Adapter adapter;
    final int fullSpanType;
    final GridLayoutManager layoutManager;
    final GridLayoutManager.SpanSizeLookup originalLookup;

    public SpanSizeLookupWrapper(
            RecyclerView.Adapter adapter,
            int fullSpanType,
            GridLayoutManager layoutManager,
            GridLayoutManager.SpanSizeLookup originalLookup) {
        this.adapter = adapter;
        this.fullSpanType = fullSpanType;
        this.layoutManager = layoutManager;
        this.originalLookup = originalLookup;
    }

    @Override
    public int getSpanSize(int position) {
        int viewType = adapter.getItemViewType(position);

        // 如果是指定类型，占满整行
        if (viewType == fullSpanType) {
            // The span count is read from the manager on each call, so a later span-count change
            // is honoured; with 3 spans, a matching item gets 3.
            return layoutManager.getSpanCount();
        }

        // 否则使用原有的逻辑
        return originalLookup != null ? originalLookup.getSpanSize(position) : 1;
    }
}
