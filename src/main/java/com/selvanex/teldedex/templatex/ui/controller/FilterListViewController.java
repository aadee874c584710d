/*
 * Sets up a grid page of templates for one template type. The constructor titles the page by type,
 * makes the back button finish the hosting Activity, and hands the list view to a
 * TemplateGridController. setItems fills that grid and opens the detail page for a tapped item's
 * group. The launch carries the type, the caller's START_EDIT flag and a fixed source tag.
 * Category data is not used by this view.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.List;

import unnamed.AppStringIds;
import unnamed.ViewIds;

public class FilterListViewController implements CategoryView {

    private TemplateType modelCode;
    /**
     * Owns the list view after construction; setItems passes data and click handling through it.
     */
    private TemplateGridController listController;

    public FilterListViewController(View view, TemplateType modelCode){
        this.modelCode = modelCode;
        // Both text views get the same string; for types not listed below, they keep the text from
        // the layout.
        TextView content = view.findViewById(ViewIds.tvTitle3);
        TextView title = view.findViewById(ViewIds.tvTitle22);
        if(modelCode == TemplateType.EFFECT_FILTER){
            content.setText(AppStringIds.strSpecificFilterTitle);
            title.setText(AppStringIds.strSpecificFilterTitle);
        }
        else if(modelCode == TemplateType.FILTER){
            content.setText(AppStringIds.strNormalFilterTitle);
            title.setText(AppStringIds.strNormalFilterTitle);
        }
        else if(modelCode == TemplateType.TRANSITION){
            content.setText(AppStringIds.strEditClipTransition);
            title.setText(AppStringIds.strEditClipTransition);
        }
        else if(modelCode == TemplateType.BACKGROUND){
            content.setText(AppStringIds.strEditClipPageBackgroundTitle);
            title.setText(AppStringIds.strEditClipPageBackgroundTitle);
        }
        else if(modelCode == TemplateType.FX){
            content.setText(AppStringIds.strVeAnimateFrameTitle);
            title.setText(AppStringIds.strVeAnimateFrameTitle);
        }
        view.findViewById(ViewIds.btnBackId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the view's context is an Activity; with any other context,
                // the tap does nothing.
                if(v.getContext() instanceof Activity){
                    ((Activity)v.getContext()).finish();
                }
            }
        });
        RecyclerView recyclerView = view.findViewById(ViewIds.listViewId);
        recyclerView.setVisibility(View.VISIBLE);
        listController = new TemplateGridController(
                recyclerView,
                this.modelCode);
    }

    @Override
    public void setCategories(List<TemplateDisplayCate> cates, String selectedGroupCode) {
    }

    @Override
    public void setItems(List<TemplateDisplayItem> items) {
        listController .setItems(items);
        // Registered on every setItems call, after the data is set.
        listController.addItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Needs an Activity both to read the incoming intent and to launch the detail
                // page.
                if(!(view.getContext() instanceof Activity))
                    return;

                Activity activity = (Activity) view.getContext();

                TemplateDisplayItem item = (TemplateDisplayItem) adapter.getItem(position);
                if(item==null)
                    return;

                Bundle args = new Bundle();
                args.putSerializable("MODEL_CODE", modelCode);
                // Only the group code is sent; no template code goes with it.
                args.putString("TEMPLATE_GROUP_CODE", item.tempGroupCode);
                // Forwards START_EDIT from the current Activity's intent, defaulting to false.
                args.putBoolean("START_EDIT", activity.getIntent().getBooleanExtra("START_EDIT", false));
                // Fixed source tag for launches from this page.
                args.putString("TEMPLATE_FROM", "categorypage_click");
                TemplateXRouter.launchDetail((Activity)view.getContext(), args);
            }
        });
    }
}
