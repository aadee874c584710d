/*
 * Binds one template tile in the effect-center grid: cover height by effect type, cover image
 * loaded from its URL, a title with a dash fallback, and a click listener built on this holder
 * with the current index and item.
 */
package com.selvanex.teldedex.unit.view;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.unit.adapter.BaseContentVH;
import com.selvanex.teldedex.unit.model.BaseItem;
import com.galribex.videomaker.databinding.ItemMaterialTemplateBinding;

import unnamed.EffectCenterItem;
import unnamed.LayoutIds2;
import unnamed.UiUtils;

public class ItemMaterialTemplateVH extends BaseContentVH<Pair<EffectCenterItem, TemplateDisplayItem>> {

    public ItemMaterialTemplateVH(Context context, ViewGroup parent) {
        super(context, parent, LayoutIds2.itemMaterialTemplate);
    }

    @Override
    public void bindView(int adapterIndex, BaseItem<Pair<EffectCenterItem, TemplateDisplayItem>> item) {
        if (BaseItem.noDataItem(item)) {
            return;
        }

        Pair<EffectCenterItem, TemplateDisplayItem> data = item.getData();
        ItemMaterialTemplateBinding binding = (ItemMaterialTemplateBinding) getItemBinding();

        // Types 5, 4 and 8 set 158, 125 and 88dp. Any other type leaves the height untouched, so a
        // recycled view keeps whatever height its previous bind set.
        if (data.first.type == 5) {
            UiUtils.setHeightDp(binding.ivCover, 158);
        }
        if (data.first.type == 4) {
            UiUtils.setHeightDp(binding.ivCover, 125);
        }
        if (data.first.type == 8) {
            UiUtils.setHeightDp(binding.ivCover, 88);
        }
        Glide.with(context)
                .load(data.second.coverUrl)
                .into(binding.ivCover);
        binding.tvTitle.setText(UiUtils.textOrDash(data.second.title));
        // A new listener is set on each bind, so clicks carry the current index and item rather
        // than those of an earlier bind.
        itemView.setOnClickListener(new MaterialItemClickListener(this, adapterIndex, item));
    }

    void onItemViewClick(int adapterIndex, BaseItem item, android.view.View v) {
        // Without a callback the click is dropped.
        if (callback != null) {
            callback.onItemClick(adapterIndex, item);
        }
    }
}
