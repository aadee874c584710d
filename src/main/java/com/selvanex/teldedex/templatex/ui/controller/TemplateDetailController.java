/*
 * Inflates a data-bound detail layout once and drives it through the DetailView methods. bind
 * installs a new ThemeDte for the type and pushes the display item and page URL into the binding.
 * setItems fills a three-column grid from the list, adds a blank footer and points the theme
 * controller at the first item's codes. setItems and setAddToEditor read the theme controller and
 * display item back from the binding, so bind must run first, and setAddToEditor also needs a
 * non-null item.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.adapter.TemplateSItemHolder;
import com.selvanex.teldedex.templatex.ui.adapter.TemplateSListAdapter;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.utils.DimenUtils;
import com.galribex.videomaker.databinding.TemplatexActTransDetailBinding;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import unnamed.LayoutIds2;

public class TemplateDetailController implements DetailView {

    private TemplatexActTransDetailBinding mBinding;

    public TemplateDetailController(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and attachToRoot false, so the root view has no parent until a
        // caller adds getRootView() to a container.
        mBinding = (TemplatexActTransDetailBinding) DataBindingUtil.inflate(inflater, LayoutIds2.templatex_act_trans_detail, null, false);
    }

    @Override
    public void bind(TemplateType type, TemplateDetailDisplayItem item, String pageUrl) {
        // A fresh controller is created on each bind, so config from an earlier bind or setItems
        // call is dropped.
        mBinding.setThemeController(new ThemeDte(type));
        if (item != null) {
            mBinding.getThemeController().setConfig(item.tempGroupCode, item.tempCode);
        }
        mBinding.setDisplayItem(item);
        mBinding.setPageUrl(pageUrl);
    }

    @Override
    public void setItems(List<TemplateDisplayItem> list) {
        // A null or empty list returns early, leaving any earlier adapter and theme config in
        // place.
        if (list == null || list.isEmpty()) {
            return;
        }
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mBinding.recyclerView.getContext(), 3));

        // Adding the decoration only once keeps repeated setItems calls from stacking offsets;
        // each cell gets 6dp on both sides, giving 12dp between neighbours, and 12dp below.
        if (mBinding.recyclerView.getItemDecorationCount() == 0) {
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = DimenUtils.dpToPx(6);
                outRect.left = DimenUtils.dpToPx(6);
                outRect.bottom = DimenUtils.dpToPx(12);
            }
        });
        }
        BaseQuickAdapter<TemplateDisplayItem, TemplateSItemHolder> adapter = new TemplateSListAdapter(list);
        // A blank 108dp-high footer extends the scrollable end of the grid past the last row.
        View lv = new View(getRootView().getContext());
        lv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(108)));
        adapter.addFooterView(lv);
        mBinding.recyclerView.setAdapter(adapter);
        // The first item's group and template codes replace those set from the detail item in
        // bind.
        TemplateDisplayItem first = list.get(0);
        if (first != null) {
            mBinding.getThemeController().setConfig(first.tempGroupCode, first.tempCode);
        }
    }

    @Override
    public View getRootView() {
        return mBinding.getRoot();
    }

    @Override
    public void setAddToEditor(boolean isAddToEditor) {
        mBinding.getDisplayItem().isAddToEditor.set(isAddToEditor);
    }
}
