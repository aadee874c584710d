package com.selvanex.teldedex.unit.view;

import android.view.View;

import com.selvanex.teldedex.unit.model.BaseItem;

/**
 * Click listener that calls back into ItemMaterialTemplateVH with the position and item captured
 * when it was bound.
 */
public final /* synthetic */ class MaterialItemClickListener implements View.OnClickListener {
    public final /* synthetic */ ItemMaterialTemplateVH holder;
    public final /* synthetic */ int adapterIndex;
    public final /* synthetic */ BaseItem item;

    public /* synthetic */ MaterialItemClickListener(ItemMaterialTemplateVH itemMaterialTemplateVH, int adapterIndex, BaseItem baseItem) {
        this.holder = itemMaterialTemplateVH;
        this.adapterIndex = adapterIndex;
        this.item = baseItem;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onItemViewClick(this.adapterIndex, this.item, view);
    }
}
