package com.selvanex.teldedex.templatex.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.galribex.videomaker.databinding.TemplatexViewListItemXxsBinding;

/**
 * Holder of one extra-small template item; the item is shown through its data binding.
 */
public class TemplateXXSItemHolder extends BaseViewHolder {
    private final TemplatexViewListItemXxsBinding bindingView;

    public TemplateXXSItemHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.bindingView = (TemplatexViewListItemXxsBinding) viewDataBinding;
    }

    public void bind(TemplateDisplayItem displayItem) {
        this.bindingView.setItem(displayItem);
    }
}
