/*
 * Shows TemplateDisplayItem rows through FontItemHolder, built from a data-bound font list item
 * layout. The adapter starts with an empty list. onCreateDefViewHolder makes each holder, and the
 * untyped convert casts the holder and item and hands the item to bind.
 */
package com.selvanex.teldedex.templatex.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;
import unnamed.LayoutIds2;

public class FontListAdapter extends BaseQuickAdapter {
    /**
     * Both casts hold only because onCreateDefViewHolder returns FontItemHolder and the data list
     * holds TemplateDisplayItem; anything else throws ClassCastException.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        convert((FontItemHolder) helper, (TemplateDisplayItem) item);
    }

    public void convert(FontItemHolder helper, TemplateDisplayItem item) {
        helper.bind(item);
    }

    public FontListAdapter() {
        super(new ArrayList());
    }

    @Override
    public FontItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attach set to false so the RecyclerView adds the row view itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds2.templatexViewFontListItem, parent, false);
        return new FontItemHolder(viewDataBinding);
    }
}
