/*
 * Shows TemplateDisplayItem rows through TemplateXXSItemHolder, inflated from the XXS-size
 * data-bound list item layout. The list given to the constructor backs the adapter.
 * onCreateDefViewHolder creates every holder, and the untyped convert casts the holder and item
 * and passes the item to bind.
 */
package com.selvanex.teldedex.templatex.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import unnamed.LayoutIds2;

public class TemplateXXSListAdapter extends BaseQuickAdapter {

    /**
     * Holders of another type or non-TemplateDisplayItem items throw ClassCastException here.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        convert((TemplateXXSItemHolder) helper, (TemplateDisplayItem) item);
    }

    public void convert(TemplateXXSItemHolder helper, TemplateDisplayItem item) {
        helper.bind(item);
    }

    public TemplateXXSListAdapter(List list) {
        super(list);
    }

    @Override
    public TemplateXXSItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Attach is false; the RecyclerView adds the returned row view.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds2.templatexViewListItemXxs, parent, false);
        return new TemplateXXSItemHolder(viewDataBinding);
    }
}
