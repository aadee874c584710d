package com.selvanex.teldedex.unit.view;

import android.view.View;

import com.selvanex.teldedex.unit.model.BaseItem;

/**
 * Click listener that calls back into ItemMaterialTemplateVH with the position and item captured
 * when it was bound.
 */
public final /* synthetic */ class _$$Lambda$ItemMaterialTemplateVH$Plk32jdZqcKotN7YEmsTMAK7T90 implements View.OnClickListener {
    public final /* synthetic */ ItemMaterialTemplateVH f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ BaseItem f$2;

    public /* synthetic */ _$$Lambda$ItemMaterialTemplateVH$Plk32jdZqcKotN7YEmsTMAK7T90(ItemMaterialTemplateVH itemMaterialTemplateVH, int i, BaseItem baseItem) {
        this.f$0 = itemMaterialTemplateVH;
        this.f$1 = i;
        this.f$2 = baseItem;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$bindView$0$ItemMaterialTemplateVH(this.f$1, this.f$2, view);
    }
}
