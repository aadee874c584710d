/*
 * Holds one S-size template row and binds a TemplateDisplayItem to its data-binding variable.
 */
package com.selvanex.teldedex.templatex.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.galribex.videomaker.databinding.TemplatexViewListItemSBinding;

public class TemplateSItemHolder extends BaseViewHolder {
    private final TemplatexViewListItemSBinding bindingView;

    public TemplateSItemHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        // The binding must come from the S list item layout, or this cast throws
        // ClassCastException.
        this.bindingView = (TemplatexViewListItemSBinding) viewDataBinding;
    }

    public void bind(TemplateDisplayItem displayItem) {
        this.bindingView.setItem(displayItem);
    }
}
