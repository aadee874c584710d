/*
 * Shows the template packages of one TemplateType, which the launching intent must supply.
 * onCreate inflates the layout and ties the app bar's collapse state to a fading title. It then
 * picks a CategoryView controller for the type and loads the package list through TemplateMgr,
 * whose callback turns packages into category or item display models for that controller. When the
 * intent carries a jump code, a detail page is opened straight away and the list tracking event is
 * skipped. Results coming back from the detail page either close this page or are only tracked.
 */
package com.selvanex.teldedex.templatex.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.datacenter.DataCallback.DataSource;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.TemplateTracker;
import com.selvanex.teldedex.templatex.ui.controller.CategoryView;
import com.selvanex.teldedex.templatex.ui.controller.FilterListViewController;
import com.selvanex.teldedex.templatex.ui.controller.TemplateCateViewController;
import com.selvanex.teldedex.templatex.ui.controller.TemplateCategoryController;
import com.selvanex.teldedex.templatex.ui.controller.TemplateCategoryController2;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateModelCreator;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds;
import unnamed.LayoutIds2;

public class TemplatePackageActivity extends EventActivity {
    public static final String TAG = "TemplatePackageActivity";
    /**
     * Created lazily on the first title animation and reused afterwards, so its update listener
     * keeps the TextView passed on that first call.
     */
    private ValueAnimator alphaAnimator;
    /**
     * Alpha last written to the title; each new fade starts from here, so an interrupted fade
     * continues without a jump.
     */
    private float currentAlpha = 0.0f;
    /**
     * Start and end of the current fade, read by the update listener on every frame.
     */
    private float fromAlpha;
    private String groupCode;
    private CategoryView viewController;
    private float toAlpha;
    private TemplateType templateType;
    private String templateFrom;
    /**
     * Fades the title toward 1 (alphaOn) or 0 over 200 ms, starting from the last alpha applied.
     * Example: a fade in is cancelled at 0.4 and alphaOn is false, so from=0.4 and to=0; at
     * animated fraction 0.5 the alpha is 0.4 + 0.5 * (0 - 0.4) = 0.2.
     */
    private void startTitleAnimation(TextView tvTitle, boolean alphaOn) {
        if (this.alphaAnimator == null) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            this.alphaAnimator = ofFloat;
            ofFloat.setDuration(200L);
            this.alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Linear interpolation between fromAlpha and toAlpha using the animator's 0..1
                    // value.
                    TemplatePackageActivity.this.currentAlpha = TemplatePackageActivity.this.fromAlpha + (((Float) valueAnimator.getAnimatedValue()).floatValue() * (TemplatePackageActivity.this.toAlpha - TemplatePackageActivity.this.fromAlpha));
                    tvTitle.setAlpha(TemplatePackageActivity.this.currentAlpha);
                }
            });
        }
        // Cancel before resetting the endpoints, so the running animation stops before fromAlpha
        // is reseeded from its last frame.
        if (this.alphaAnimator.isRunning()) {
            this.alphaAnimator.cancel();
        }
        this.fromAlpha = this.currentAlpha;
        this.toAlpha = alphaOn ? 1.0f : 0.0f;
        this.alphaAnimator.start();
    }

    /**
     * Picks the list controller for templateType. The types handled in buildAndSubmitPackages are
     * all matched here, so viewController is set whenever that method uses it; any other type
     * returns and leaves it null.
     */
    private void createController(View view) {
        CategoryView categoryView;
        if (this.templateType == TemplateType.THEME) {
            categoryView = new TemplateCategoryController2(view);
        } else if (this.templateType == TemplateType.SUBTITLE || this.templateType == TemplateType.STICKER) {
            categoryView = new TemplateCategoryController(view, this.templateType);
        } else if (this.templateType == TemplateType.FX || this.templateType == TemplateType.EFFECT_FILTER || this.templateType == TemplateType.FILTER || this.templateType == TemplateType.TRANSITION || this.templateType == TemplateType.BACKGROUND) {
            categoryView = new FilterListViewController(view, this.templateType);
        } else if (this.templateType != TemplateType.FONT) {
            return;
        } else {
            categoryView = new TemplateCateViewController(view);
        }
        this.viewController = categoryView;
    }

    /**
     * THEME and FONT become category models passed along with groupCode; the seven item-based
     * types become flat display items. The input order is kept in both lists, and other types are
     * ignored.
     */
    private void buildAndSubmitPackages(List<QETemplatePackage> packages) {
        if (this.templateType == TemplateType.THEME || this.templateType == TemplateType.FONT) {
            List<TemplateDisplayCate> categoryList = new ArrayList<>();
            for (QETemplatePackage pkg : packages) {
                categoryList.add(TemplateModelCreator.createDisplayCate(pkg));
            }
            // groupCode is null when the intent has no TEMPLATE_GROUP_CODE extra.
            this.viewController.setCategories(categoryList, this.groupCode);
        } else if (this.templateType == TemplateType.SUBTITLE || this.templateType == TemplateType.STICKER || this.templateType == TemplateType.FX || this.templateType == TemplateType.EFFECT_FILTER || this.templateType == TemplateType.FILTER || this.templateType == TemplateType.TRANSITION || this.templateType == TemplateType.BACKGROUND) {
            List<TemplateDisplayItem> displayList2 = new ArrayList<>();
            for (QETemplatePackage pkg2 : packages) {
                displayList2.add(TemplateModelCreator.createDisplayItem(pkg2));
            }
            this.viewController.setItems(displayList2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 32768 is handed on to this page's own caller and the page closes, so it passes
        // through the list back up to whoever opened it.
        if (resultCode == 32768) {
            setResult(resultCode, data);
            finish();
        } else if (resultCode == 32784) {
            TemplateTracker.trackPackageList("detail-back", this.templateType.getName());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called before the layout is inflated or any data is read.
        waitForApplicationInit();
        View rootView = LayoutInflater.from(this).inflate(LayoutIds2.templatexActPackage, null);
        setContentView(rootView);
        // A missing extra gives null and the check below throws; by then the layout has already
        // been set.
        this.templateType = (TemplateType) getIntent().getSerializableExtra("MODEL_CODE");
        if (getIntent().getExtras() != null) {
            // templateFrom stays null without extras and is passed on as is to tracking and to the
            // detail bundles.
            this.templateFrom = getIntent().getExtras().getString("TEMPLATE_FROM");
        }
        if (this.templateType == null) {
            throw new IllegalArgumentException("TemplateModel must not be null");
        }
        this.groupCode = getIntent().getStringExtra("TEMPLATE_GROUP_CODE");
        final TextView tvTitle = (TextView) findViewById(ViewIds.tvTitle22);
        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(ViewIds.appbarContainer);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout2, int verticalOffset) {
                // An offset of 0 means fully expanded. Any negative offset, e.g. -10, gives
                // isExpanded false and fades the title in, and returning to 0 fades it out. The
                // animation restarts on every offset callback.
                boolean isExpanded = verticalOffset >= 0;
                TemplatePackageActivity.this.startTitleAnimation(tvTitle, !isExpanded);
            }
        });
        // The controller must exist before the load starts, because the success callback writes
        // straight into viewController.
        createController(rootView);
        TemplateMgr.loadPackageList(this.templateType, new DataCallback<List<QETemplatePackage>>() {
            @Override
            public void onSuccess(DataSource from, List<QETemplatePackage> info) {
                TemplatePackageActivity.this.buildAndSubmitPackages(info);
            }

            @Override
            public void onError(int type, String msg) {
            }
        });
        String codeJumpTemplate = getIntent().getStringExtra("TEMPLATE_CODE_JUMP");
        // Tracking is skipped when the page only forwards to a detail page
        boolean shouldTrack = true;
        // A template code jump opens the detail page for that template within this page's group
        // code. The group jump below opens a group detail, and when both extras are set each one
        // launches its own page.
        if (!TextUtils.isEmpty(codeJumpTemplate)) {
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("MODEL_CODE", this.templateType);
            bundle2.putString("TEMPLATE_CODE", codeJumpTemplate);
            bundle2.putString("TEMPLATE_GROUP_CODE", this.groupCode);
            bundle2.putBoolean("START_EDIT", true);
            bundle2.putString("TEMPLATE_FROM", this.templateFrom);
            TemplateXRouter.launchDetail(this, bundle2);
            shouldTrack = false;
        }
        String groupCodeJump = getIntent().getStringExtra("TEMPLATE_GROUP_CODE_JUMP");
        if (!TextUtils.isEmpty(groupCodeJump)) {
            Bundle bundle3 = new Bundle();
            bundle3.putSerializable("MODEL_CODE", this.templateType);
            bundle3.putString("TEMPLATE_GROUP_CODE", groupCodeJump);
            bundle3.putBoolean("START_EDIT", true);
            bundle3.putString("TEMPLATE_FROM", this.templateFrom);
            TemplateXRouter.launchDetail(this, bundle3);
            shouldTrack = false;
        }
        // The list is tracked with its source only when neither jump launched a detail page.
        if (this.templateType != null && shouldTrack) {
            TemplateTracker.trackPackageList(this.templateFrom, this.templateType.getName());
        }
    }
}
