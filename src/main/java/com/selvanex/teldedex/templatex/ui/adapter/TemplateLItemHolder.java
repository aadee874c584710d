package com.selvanex.teldedex.templatex.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.galribex.videomaker.databinding.TemplatexViewListItemLBinding;

/**
 * Holder of one large template item; the item is shown through its data binding.
 */
public class TemplateLItemHolder extends BaseViewHolder {
    private final TemplatexViewListItemLBinding bindingView;

    public TemplateLItemHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.bindingView = (TemplatexViewListItemLBinding) viewDataBinding;
    }

    public void bind(TemplateDisplayItem displayItem) {
        this.bindingView.setItem(displayItem);
    }
}
