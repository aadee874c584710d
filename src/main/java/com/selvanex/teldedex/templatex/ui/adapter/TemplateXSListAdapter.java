/*
 * Shows TemplateDisplayItem rows through TemplateXSItemHolder, inflated from the XS-size
 * data-bound list item layout. A TemplateType fixed at construction goes to bindStyle on every
 * bind, so all rows share one cover style. onCreateDefViewHolder creates every holder, and the
 * untyped convert casts the holder and item before forwarding them.
 */
package com.selvanex.teldedex.templatex.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import unnamed.LayoutIds2;

public class TemplateXSListAdapter extends BaseQuickAdapter {

    /**
     * Set once in the constructor and never changed, so every row is styled the same.
     */
    private TemplateType displayType;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        convert((TemplateXSItemHolder) helper, (TemplateDisplayItem) item);
    }

    public void convert(TemplateXSItemHolder helper, TemplateDisplayItem item) {
        helper.bindStyle(item, displayType);
    }

    public TemplateXSListAdapter(List<TemplateDisplayItem> list, TemplateType displayType) {
        super(list);
        this.displayType = displayType;
    }

    @Override
    public TemplateXSItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated unattached so the RecyclerView adds the row view.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds2.templatexViewListItemXs, parent, false);
        return new TemplateXSItemHolder(viewDataBinding);
    }
}
