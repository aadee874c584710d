/*
 * Binds a list of template packages as tabs. Each row's TabIndicatorView shows the package title.
 * It is put in choose mode only when the row's adapter position equals selectedIndex.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.subtitle2.widget.TabIndicatorView;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AnimationTabAdapter extends BaseQuickAdapter<QETemplatePackage, BaseViewHolder> {

    private int selectedIndex = DEFAULT_SELECTED_INDEX;

    private static final int DEFAULT_SELECTED_INDEX = 0;

    public AnimationTabAdapter(List<QETemplatePackage> list) {
        super(LayoutIds2.editorxTextAnimationTabItemView, list);
    }

    /**
     * Nothing checks the index: an out-of-range value leaves no tab chosen. The full refresh
     * rebinds every row so the old tab loses its mark.
     */
    public void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, QETemplatePackage item) {
        bindTab(helper, item);
    }

    public void bindTab(BaseViewHolder helper, QETemplatePackage item) {
        TabIndicatorView tabView = (TabIndicatorView) helper.getView(ViewIds.itemTab);

        tabView.setChooseMode(helper.getAdapterPosition() == selectedIndex);

        tabView.setTitle(item.title);
    }

}
