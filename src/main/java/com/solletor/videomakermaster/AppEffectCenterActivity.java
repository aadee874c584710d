/*
 * Screen that lists effect-center entries from EffectCenterLoader in a vertical RecyclerView and,
 * when one is tapped, launches the template package for its model code through TemplateXRouter.
 * Setup runs once from onCreate through init, and taps flow from the adapter through
 * dispatchItemClick to onItemClick and then launchTemplate. The screen closes itself when resumed
 * with finishOnResume set, or on the result code checked in onActivityResult.
 */
package com.solletor.videomakermaster;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.unit.util.EffectCenterLoader;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.EffectCenterAdapter;
import unnamed.EffectCenterItem;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AppEffectCenterActivity extends BaseActivity {

    /**
     * Set from outside; the next onResume clears it and finishes, so it acts only once.
     */
    public boolean finishOnResume = false;

    public static void dispatchItemClick(AppEffectCenterActivity activity, EffectCenterItem data) {
        activity.onItemClick(data);
    }

    public final void init() {
        setContentView(LayoutIds2.activityEffectCenter);

        ImageView imgBack = findViewById(ViewIds.imgBack);
        imgBack.setOnClickListener(this::lambdaOnClickBackAppEffectCenterActivity);

        List<EffectCenterItem> dataList = EffectCenterLoader.buildEffectCenterList();
        RecyclerView recyclerview = findViewById(ViewIds.rvEffectCenter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The 16dp margin is converted to pixels on each call, for example 42 pixels at
                // density 2.625.
                int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
                // Left, right and bottom get the margin but top gets none, so neighbouring items
                // are one margin apart.
                outRect.left = margin;
                outRect.right = margin;
                outRect.bottom = margin;
            }
        });
        EffectCenterAdapter adapter = new EffectCenterAdapter(this);
        // Taps are routed through dispatchItemClick, and onItemClick ignores a null item.
        adapter.setOnItemClickListener(item -> dispatchItemClick(this, item));
        recyclerview.setAdapter(adapter);
        adapter.setData(dataList);
    }

    public void lambdaOnClickBackAppEffectCenterActivity(View view) {
        onBackPressed();
    }

    public final void onItemClick(EffectCenterItem data) {
        if (data == null) {
            return;
        }
        launchTemplate(data.modelCode);
    }

    public final void launchTemplate(TemplateType templateType) {
        Bundle bundle = new Bundle();
        // The type travels both in the bundle and as its type code, which is passed to
        // TemplateXRouter as the routing argument.
        bundle.putSerializable("MODEL_CODE", templateType);
        bundle.putString("TEMPLATE_FROM", "edit_store");
        bundle.putBoolean("START_EDIT", true);
        TemplateXRouter.launchPackage(this, bundle, templateType.getTypeCode());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (finishOnResume) {
            finishOnResume = false;
            finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code 32768 closes this screen as well
        if (resultCode == 32768) {
            finish();
        }
    }
}
