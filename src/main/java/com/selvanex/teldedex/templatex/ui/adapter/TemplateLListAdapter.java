/*
 * Shows TemplateDisplayItem rows through TemplateLItemHolder, inflated from the L-size data-bound
 * list item layout. The adapter starts with an empty list. onCreateDefViewHolder builds every
 * holder, and the untyped convert casts the holder and item before calling the holder's bind.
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

public class TemplateLListAdapter extends BaseQuickAdapter {
    /**
     * Safe casts depend on onCreateDefViewHolder creating TemplateLItemHolder and on the list
     * containing only TemplateDisplayItem.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        convert((TemplateLItemHolder) helper, (TemplateDisplayItem) item);
    }

    public void convert(TemplateLItemHolder helper, TemplateDisplayItem item) {
        helper.bind(item);
    }

    public TemplateLListAdapter() {
        super(new ArrayList());
    }

    @Override
    public TemplateLItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent here; the RecyclerView attaches the row itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds2.templatexViewListItemL, parent, false);
        return new TemplateLItemHolder(viewDataBinding);
    }
}
