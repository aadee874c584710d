/*
 * Shows a list of category selector models in a recycler list whose rows are expected to be
 * GalleryCategorySelector views. The adapter makes its own CategoryViewHolder for each row, and on
 * each bind it casts the generic holder and item back to their real types. It then hands the model
 * and the one shared click listener to the row view.
 */
package com.bradalio.gallery.category;

import android.view.View;

import com.bradalio.gallery.model.CategorySelectorModel;
import com.bradalio.gallery.widget.GalleryCategorySelector;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.LayoutIds2;

public final class GalleryCategoryAdapter extends BaseQuickAdapter {
    public final GalleryCategorySelector.ClickListener clickListener;

    public GalleryCategoryAdapter(List<CategorySelectorModel> data, GalleryCategorySelector.ClickListener selectorClickListener) {
        super(data);
        clickListener = selectorClickListener;
        // Set after the super call, so the base adapter inflates this layout for every row.
        mLayoutResId = LayoutIds2.galleryCategoryItemLayout;
    }

    public void bindItem(CategoryViewHolder helper, CategorySelectorModel item) {
        // A null item binds nothing, so the row keeps no new model or listener.
        if (item != null) {
            helper.bind(item, clickListener);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // These casts hold only because createBaseViewHolder below always returns a
        // CategoryViewHolder and the list is built from CategorySelectorModel items; anything else
        // throws ClassCastException.
        bindItem((CategoryViewHolder) holder, (CategorySelectorModel) o);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new CategoryViewHolder(view);
    }

    public static final class CategoryViewHolder extends BaseViewHolder {
        public CategoryViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(CategorySelectorModel selectorModel, GalleryCategorySelector.ClickListener clickListener) {
            View view = itemView;
            // A row view of any other type is left untouched.
            if (view instanceof GalleryCategorySelector) {
                ((GalleryCategorySelector) view).setClickListener(clickListener);
                ((GalleryCategorySelector) itemView).bindModel(selectorModel);
            }

        }
    }
}
