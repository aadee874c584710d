/*
 * Shows the same detail layout as DetailHeaderView but without a cover header, and it sets up the
 * grid only when items arrive. bind marks the page as added to the editor for every template type
 * except FX, then creates the theme controller from the bound item. setItems builds a four-column
 * grid and appends a blank footer. It then preselects the first template by resetting the selected
 * index and cover URL and applying its config. bind must precede setItems, because setItems reads
 * the theme controller that bind creates.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.adapter.TemplateXSItemHolder;
import com.selvanex.teldedex.templatex.ui.adapter.TemplateXSListAdapter;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.galribex.videomaker.databinding.TemplatexActSubtitleStickerDetailBinding;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import unnamed.LayoutIds2;

public class DetailLayoutView implements DetailView {
    private final TemplatexActSubtitleStickerDetailBinding mBinding;
    /**
     * Uses DetailHeaderView.dpToPx, so both detail views share 4dp side and 12dp bottom spacing.
     */
    private static final int bottomSpace = DetailHeaderView.dpToPx(12);
    private static final int sideSpace = DetailHeaderView.dpToPx(4);

    public DetailLayoutView(
            Context context
    ) {
        mBinding = (TemplatexActSubtitleStickerDetailBinding) DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds2.templatexActSubtitleStickerDetail, null, false);
    }

    @Override
    public void bind(
            TemplateType templateType,
            TemplateDetailDisplayItem detailItem,
            String from
    ) {
        mBinding.setDisplayItem(detailItem);
        // FX templates are marked false and every other type true.
        mBinding.setAddedToEditor(templateType != TemplateType.FX);
        mBinding.setThemeController(
                new ThemeDte(
                        templateType
                )
        );
        // A null detail item skips the initial config; setItems later applies the first item's
        // config.
        if (detailItem != null) {
            mBinding.getThemeController().setConfig(detailItem.tempGroupCode, detailItem.tempCode);
        }
        mBinding.setPageUrl(from);
    }

    @Override
    public void setItems(
            List<TemplateDisplayItem> items
    ) {
        // A null or empty list returns early and leaves any earlier adapter and selection in
        // place.
        if (items == null || items.isEmpty()) {
            return;
        }
        // A new grid manager is installed on every call and replaces the previous one.
        mBinding.recyclerView.setLayoutManager(
                new GridLayoutManager(
                        mBinding.recyclerView.getContext(),
                        4
                )
        );
        // Offsets from several decorations add up, so without this check a second setItems would
        // double the spacing, for example 8dp per side instead of 4dp.
        if (mBinding.recyclerView.getItemDecorationCount() == 0) mBinding.recyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            @NonNull Rect outRect,
                            @NonNull View view,
                            @NonNull RecyclerView parent,
                            @NonNull RecyclerView.State state
                    ) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.right = DetailHeaderView.dpToPx(4);
                        outRect.right = sideSpace;
                        outRect.left = sideSpace;
                        outRect.bottom = bottomSpace;
                    }
                }
        );
        // The adapter reads the template model before the config from the first item is applied
        // further down.
        BaseQuickAdapter<TemplateDisplayItem, TemplateXSItemHolder> adapter = new TemplateXSListAdapter(items, mBinding.getThemeController().getTemplateModel());
        //footer
        View footer = new View(getRootView().getContext());
        // This blank 108dp footer adds empty space after the last row.
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DetailHeaderView.dpToPx(108)));
        adapter.addFooterView(footer);
        //init select
        TemplateDisplayItem item = items.get(0);
        // Preselection sets index 0 and uses the first item's preview image as the cover. It is
        // skipped when no detail item was bound.
        if (mBinding.getDisplayItem() != null) {
            mBinding.getDisplayItem().selectedTempIndex.set(0);
            mBinding.getDisplayItem().coverUrl.set(item.previewUrl);
        }
        // The first item's config replaces the one applied in bind.
        mBinding.getThemeController().setConfig(item.tempGroupCode, item.tempCode);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View getRootView() {
        return mBinding.getRoot();
    }

    @Override
    public void setAddToEditor(boolean addedToEditor) {
        // Writes the observable field of the bound display item, so a non-null detail item must
        // have been bound first.
        mBinding.getDisplayItem().isAddToEditor.set(addedToEditor);
    }
}
