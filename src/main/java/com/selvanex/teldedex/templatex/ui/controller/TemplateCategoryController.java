/*
 * Drives the template category page. The constructor sets both title views from the template type,
 * makes the back button finish the host activity and shows the list. Each setItems rebuilds a
 * vertical list with a fresh adapter and a new ExposureScrollListener over the given list. A tap
 * on a category opens its detail page through TemplateXRouter. The listListenersAdded flag is
 * shared across calls, so the decoration and click listener are attached only once.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.adapter.TemplateXLListAdapter;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.List;

import unnamed.AppStringIds;
import unnamed.ViewIds;

public class TemplateCategoryController implements CategoryView {
    private TemplateType templateType;

    private RecyclerView recyclerView;

    /**
     * False until the first setupList call, then true for the rest of the controller's life.
     */
    private boolean listListenersAdded;

    public TemplateCategoryController(
            View root,
            TemplateType templateType
    ) {
        this.templateType = templateType;
        TextView mTitle = root.findViewById(ViewIds.tvTitle3);
        TextView mTitle2 = root.findViewById(ViewIds.tvTitle22);
        // Only SUBTITLE and STICKER set a title; other types keep whatever text the layout
        // defines.
        if (templateType == TemplateType.SUBTITLE) {
            int title_res = AppStringIds.strVeSubtitleTitle;
            mTitle.setText(title_res);
            mTitle2.setText(title_res);
        } else if (templateType == TemplateType.STICKER) {
            int title_res = AppStringIds.strEditorStickerTitle;
            mTitle.setText(title_res);
            mTitle2.setText(title_res);
        }
        ImageView btn_back = root.findViewById(ViewIds.btnBackId);
        btn_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view
                    ) {
                        // Finishes the screen only when the view's context is an Activity itself;
                        // any other context makes the click do nothing.
                        if (view.getContext() instanceof Activity) {
                            ((Activity) view.getContext()).finish();
                        }
                    }
                }
        );
        recyclerView = root.findViewById(ViewIds.listViewId);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * ExposureScrollListener and the anonymous click listener use these static accessors to read
     * the controller's type and list view.
     */
    public static TemplateType getTemplateType(
            TemplateCategoryController controller
    ) {
        return controller.templateType;
    }

    public static RecyclerView getRecyclerView(
            TemplateCategoryController controller
    ) {
        return controller.recyclerView;
    }

    /**
     * Rebuilds the list on every setItems call. The layout manager is replaced; the
     * decoration and touch listener are added only on the first call.
     */
    private void setupList(
            List<TemplateDisplayItem> list
    ) {
        // A new vertical manager is installed on every call, and ExposureScrollListener depends on
        // it being a LinearLayoutManager.
        recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        recyclerView.getContext(),
                        RecyclerView.VERTICAL,
                        false
                )
        );
        if (!listListenersAdded) {
            recyclerView.addItemDecoration(
                    new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(
                                @NonNull Rect outRect,
                                @NonNull View view,
                                @NonNull RecyclerView parent,
                                @NonNull RecyclerView.State state
                        ) {
                            // Each category gets 16dp below it and no side offsets.
                            outRect.bottom = DimenUtils.dpToPx(16);
                        }
                    }
            );
        }
        TemplateXLListAdapter adapter = new TemplateXLListAdapter(list);
        recyclerView.setAdapter(adapter);
        if (!listListenersAdded) recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(
                    @NonNull BaseQuickAdapter adapter,
                    @NonNull View view,
                    int position
            ) {
                // Launching the detail page needs an Activity, both to read its intent and to
                // start the next screen.
                if (!(view.getContext() instanceof Activity)) {
                    return;
                }
                Activity activity = (Activity) view.getContext();
                TemplateDisplayItem item = (TemplateDisplayItem) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // The bundle carries the template type, the tapped group code, the host intent's
                // START_EDIT flag (false when absent) and a fixed source tag.
                Bundle bundle = new Bundle();
                bundle.putSerializable("MODEL_CODE", getTemplateType(TemplateCategoryController.this));
                bundle.putString("TEMPLATE_GROUP_CODE", item.tempGroupCode);
                bundle.putBoolean("START_EDIT", activity.getIntent().getBooleanExtra("START_EDIT", false));
                bundle.putString("TEMPLATE_FROM", "categorypage_click");
                TemplateXRouter.launchDetail((Activity) view.getContext(), bundle);
            }
        });
        // Set after both one-time registrations, so later calls skip both of them.
        listListenersAdded = true;

        ExposureScrollListener listener = new ExposureScrollListener(this, list);
        // Removes every scroll listener on the list, including listeners added elsewhere, so only
        // one exposure listener, tied to the current list, stays active.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public void setCategories(List<TemplateDisplayCate> cateList, String currentCate) {
    }

    @Override
    public void setItems(
            List<TemplateDisplayItem> list
    ) {
        setupList(list);
    }
}
