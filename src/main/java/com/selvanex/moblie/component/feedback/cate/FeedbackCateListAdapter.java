/*
 * Binds question rows to four layouts, one per view type, and writes each row's title into a text
 * view.
 */
package com.selvanex.moblie.component.feedback.cate;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackCateListAdapter extends BaseMultiItemQuickAdapter {
    public FeedbackCateListAdapter(List data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        // The numbers match FeedbackCateItem's constants: 1 is the title, 3 the history entry, 2 a
        // question and 4 the last question. A type not listed here has no layout registered.
        addItemType(1, LayoutIds2.qv_fbk_cate_list_item_title);
        addItemType(3, LayoutIds2.qv_fbk_cate_list_item_full);
        addItemType(2, LayoutIds2.qv_fbk_cate_list_item);
        addItemType(4, LayoutIds2.qv_fbk_cate_list_item_end);
    }

    public void convertItem(BaseViewHolder helper, FeedbackCateItem item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        if (item == null) {
            return;
        }
        // Every registered type shows its title in the same view, so a new type must be added here
        // as well as in the constructor to get its text.
        int itemViewType = helper.getItemViewType();
        if (itemViewType == 1 || itemViewType == 2 || itemViewType == 3 || itemViewType == 4) {
            helper.setText(ViewIds.tvContent2, item.getTitle());
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        convertItem(holder, (FeedbackCateItem) o);
    }
}
