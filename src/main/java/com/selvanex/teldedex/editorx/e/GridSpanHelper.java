/*
 * Installs a SpanSizeLookupWrapper on a RecyclerView's GridLayoutManager, so that items of one
 * view type fill a whole row while other items keep their existing span sizes.
 */
package com.selvanex.teldedex.editorx.e;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距辅助类 - 处理GridLayoutManager的SpanSizeLookup
 */
public class GridSpanHelper {

    /**
     * 为特定类型的item设置占满整行的效果
     *
     * @param recyclerView   RecyclerView
     * @param adapter        适配器
     * @param fullSpanType   需要占满整行的item类型
     */
    public static void applySpanSize(RecyclerView recyclerView, RecyclerView.Adapter adapter, int fullSpanType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager must already be set: a missing or non-grid manager leaves the view
        // unchanged. Each call wraps whatever lookup is installed at that moment, so repeated
        // calls nest wrappers.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new SpanSizeLookupWrapper(
                    adapter,
                    fullSpanType,
                    gridLayoutManager,
                    gridLayoutManager.getSpanSizeLookup() // 保留原有的spanSizeLookup
            ));
        }
    }
}
