package com.selvanex.teldedex.templatex.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.galribex.videomaker.databinding.TemplatexViewListItemXlBinding;

/**
 * Holder of one extra-large template item; the item is shown through its data binding.
 */
public class TemplateXLItemHolder extends BaseViewHolder {
    private final TemplatexViewListItemXlBinding bindingView;

    public TemplateXLItemHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.bindingView = (TemplatexViewListItemXlBinding) viewDataBinding;
    }

    public void bind(TemplateDisplayItem displayItem) {
        this.bindingView.setItem(displayItem);
    }
}
