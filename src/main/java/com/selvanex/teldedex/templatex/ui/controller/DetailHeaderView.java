/*
 * Builds a template detail page from a data-bound layout. The constructor inflates the binding and
 * sets up a four-column grid with fixed cell spacing. bind stores the template type, detail item
 * and source page in the binding and creates the theme controller. setItems fills the grid from a
 * template list, adding a cover header and a blank footer. bind must run before setItems, because
 * setItems reads the theme controller and, for the cover, the bound item's cover URL. The static
 * dpToPx is also used by DetailLayoutView.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.adapter.TemplateXSItemHolder;
import com.selvanex.teldedex.templatex.ui.adapter.TemplateXSListAdapter;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.galribex.videomaker.databinding.TemplatexActSubtitleStickerDetailBinding;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import unnamed.ColorResources;
import unnamed.LayoutIds2;

public class DetailHeaderView implements DetailView {
    private TemplatexActSubtitleStickerDetailBinding mBinding;
    /**
     * Both spacing values are computed once, when the class loads, so the base application must
     * already be available at that point.
     */
    private static final int bottomSpace = dpToPx(12);
    private static final int sideSpace = dpToPx(4);

    public DetailHeaderView(
            Context context
    ) {
        mBinding = (TemplatexActSubtitleStickerDetailBinding) DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds2.templatexActSubtitleStickerDetail, null, false);

        // Each cell gets 4dp on both sides and 12dp below, so neighbouring cells sit 8dp apart.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mBinding.recyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            @NonNull Rect outRect,
                            @NonNull View view,
                            @NonNull RecyclerView parent,
                            @NonNull RecyclerView.State state
                    ) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.left = sideSpace;
                        outRect.right = sideSpace;
                        outRect.bottom = bottomSpace;
                    }
                }
        );
    }

    private View createCoverView() {
        DynamicLoadingImageView coverView = new DynamicLoadingImageView(getRootView().getContext());
        // Reads the cover URL from the bound display item, so bind must have been called with a
        // non-null detail item before the cover is built.
        coverView.setImageURI(mBinding.getDisplayItem().coverUrl.get());
        coverView.setAspectRatio(2.6538f);
        coverView.setCornerRadius(dpToPx(8));
        coverView.setRoundEnable(true, true, true, true);
        // Full width, with height from the aspect ratio.
        coverView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The same color is shown both while the image loads and when loading fails.
        int code = ColorResources.colorF2f2f2;
        coverView.setPlaceholderImage(code);
        coverView.setFailureImage(code);
        return coverView;
    }

    /**
     * applyDimension scales by screen density and the cast truncates; for example, 12dp at density
     * 2.75 gives 33.0, so 33 px, and 4dp gives 11 px.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                VideoMasterBaseApplication.getBaseApplication().getResources().getDisplayMetrics());
    }

    @Override
    public void bind(
            TemplateType templateType,
            TemplateDetailDisplayItem detailItem,
            String from
    ) {
        // This view always sets the flag to true, so every setItems after this bind adds the cover
        // header.
        mBinding.setAddedToEditor(true);
        mBinding.setThemeController(
                new ThemeDte(
                        templateType
                )
        );
        // With a null detail item, no initial config is applied here; setItems applies the first
        // list item's config anyway.
        if (detailItem != null) {
            mBinding.getThemeController().setConfig(detailItem.tempGroupCode, detailItem.tempCode);
        }
        mBinding.setDisplayItem(detailItem);
        mBinding.setPageUrl(from);
    }

    @Override
    public void setItems(
            List<TemplateDisplayItem> data
    ) {
        // The list must be non-empty. Its first item replaces the config set in bind before the
        // adapter reads the template model.
        TemplateDisplayItem item = data.get(0);
        mBinding.getThemeController().setConfig(item.tempGroupCode, item.tempCode);
        BaseQuickAdapter<TemplateDisplayItem, TemplateXSItemHolder> adapter = new TemplateXSListAdapter(data, mBinding.getThemeController().getTemplateModel());
        // The header is added only when the flag set in bind is true.
        if (mBinding.isAddedToEditor()) {
            adapter.addHeaderView(createCoverView());
        }
        //footer
        View footer = new View(getRootView().getContext());
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(108)));
        adapter.addFooterView(footer);

        // The adapter is attached last, so the header and footer already exist when the grid first
        // lays out.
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
