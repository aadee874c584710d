/*
 * Shows TemplateDisplayItem rows through TemplateXLItemHolder, inflated from the XL-size
 * data-bound list item layout. The list passed to the constructor backs the adapter.
 * onCreateDefViewHolder creates every holder, and the untyped convert casts the holder and item
 * and forwards them to bind.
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

public class TemplateXLListAdapter extends BaseQuickAdapter {

    /**
     * Any holder or item of another type throws ClassCastException here.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        convert((TemplateXLItemHolder) helper, (TemplateDisplayItem) item);
    }

    public void convert(TemplateXLItemHolder helper, TemplateDisplayItem item) {
        helper.bind(item);
    }

    public TemplateXLListAdapter(List list) {
        super(list);
    }

    @Override
    public TemplateXLItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated unattached; the RecyclerView adds the row view.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds2.templatexViewListItemXl, parent, false);
        return new TemplateXLItemHolder(viewDataBinding);
    }
}
