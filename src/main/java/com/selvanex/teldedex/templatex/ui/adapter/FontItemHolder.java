package com.selvanex.teldedex.templatex.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.galribex.videomaker.databinding.TemplatexViewFontListItemBinding;

/**
 * Holder of one font template item; the item is shown through its data binding.
 */
public class FontItemHolder extends BaseViewHolder {
    private final TemplatexViewFontListItemBinding bindingView;

    public FontItemHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.bindingView = (TemplatexViewFontListItemBinding) viewDataBinding;
    }

    public void bind(TemplateDisplayItem displayItem) {
        this.bindingView.setItem(displayItem);
    }
}
