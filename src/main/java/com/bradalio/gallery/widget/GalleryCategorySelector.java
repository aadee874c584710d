/*
 * A category chip that inflates its layout once and caches its container, icons and title;
 * bindModel then paints them from a CategorySelectorModel and installs click routing. Taps on a
 * selected chip that has a right icon report onRightIconClick, taps on an unselected chip report
 * onCategorySelected, and taps on a selected chip without a right icon report nothing. Each view
 * is found in initViews, which the constructor runs before any bindModel call.
 */
package com.bradalio.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradalio.gallery.model.CategorySelectorModel;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryCategorySelector extends LinearLayout {

    public View selectorView;
    public ImageView categoryIcon;
    public TextView categoryTitle;
    public ImageView categoryIconRight;
    public CategorySelectorModel selectorModel;
    public GalleryCategorySelector.ClickListener clickListener;

    public GalleryCategorySelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // A null attributeSet throws here, so the view can only be built with attributes, as it is
        // when inflated from XML.
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        this.initViews(context, attributeSet);
    }

    public final void initViews(Context context, AttributeSet attributeSet) {
        // The layout is attached to this view, and the container is then looked up inside it;
        // every later lookup searches only within that container.
        View view = LayoutInflater.from(context).inflate(LayoutIds2.galleryMediaCategroySelector, this, true).findViewById(ViewIds.llCategoryContainer);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById(R.id.ll_category_container)");
        this.selectorView = view;
        View container = this.selectorView;

        // This uninitialized check cannot fire, because the lookup result has already been
        // null-checked just above; the later repeats hold for the same reason.
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectorView");
        }

        view = container.findViewById(ViewIds.ivCategoryIcon);
        Intrinsics.checkNotNullExpressionValue(view, "selectorView.findViewById(R.id.iv_category_icon)");
        this.categoryIcon = (ImageView) view;
        container = this.selectorView;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectorView");
        }

        view = container.findViewById(ViewIds.tvCategoryTitle);
        Intrinsics.checkNotNullExpressionValue(view, "selectorView.findViewById(R.id.tv_category_title)");
        this.categoryTitle = (TextView) view;
        container = this.selectorView;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectorView");
        }

        view = container.findViewById(ViewIds.ivCategoryIconRight);
        Intrinsics.checkNotNullExpressionValue(view, "selectorView.findViewByI\u2026d.iv_category_icon_right)");
        this.categoryIconRight = (ImageView) view;
    }

    public final void bindModel(final CategorySelectorModel selectorModel) {
        Intrinsics.checkNotNullParameter(selectorModel, "selectorModel");
        this.selectorModel = selectorModel;
        final GalleryCategorySelector selector = this;
        // Each bind replaces the previous listener. The listener reads isSelect when the tap
        // happens, so it follows later changes to the same model object.
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Example: a selected chip with a right icon and a listener reports the right-icon
                // click and returns. If no listener is set, control falls through, but isSelect is
                // true, so nothing else fires.
                if (selectorModel.isHaveRightIcon() && selectorModel.isSelect()) {
                    ClickListener listener = selector.getClickListener();
                    if (listener != null) {
                        listener.onRightIconClick(selectorModel.getType());
                        return;
                    }
                }

                if (!selectorModel.isSelect()) {
                    ClickListener listener = selector.getClickListener();
                    if (listener != null) {
                        listener.onCategorySelected(selectorModel.getType());
                    }
                }

            }
        });
        View container = this.selectorView;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectorView");
        }

        int resId;
        // Background, right icon, left icon and title color each come as a selected/unselected
        // pair of resource ids, chosen by isSelect.
        if (selectorModel.isSelect()) {
            resId = selectorModel.getItemSelectId();
        } else {
            resId = selectorModel.getItemUnSelectId();
        }

        container.setBackgroundResource(resId);
        ImageView iconView = this.categoryIconRight;
        if (this.categoryIconRight == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryIconRight");
        }

        // resId briefly holds a visibility value here.
        resId = View.GONE;
        if (selectorModel.isHaveRightIcon()) {
            resId = View.VISIBLE;
        }

        iconView.setVisibility(resId);
        iconView = this.categoryIconRight;
        if (this.categoryIconRight == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryIconRight");
        }

        if (selectorModel.isSelect()) {
            resId = selectorModel.getRightIconSelectId();
        } else {
            resId = selectorModel.getRightIconUnSelectId();
        }

        iconView.setImageResource(resId);
        iconView = this.categoryIcon;
        if (this.categoryIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryIcon");
        }

        if (selectorModel.isSelect()) {
            resId = selectorModel.getLeftIconSelectId();
        } else {
            resId = selectorModel.getLeftIconUnSelectId();
        }

        iconView.setImageResource(resId);
        TextView titleView = this.categoryTitle;
        if (this.categoryTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryTitle");
        }

        titleView.setText(selectorModel.getTitle());
        // The model's title colors are color resource ids, so they are resolved through the
        // resources before being applied.
        titleView.setTextColor(titleView.getResources().getColor(selectorModel.isSelect() ? selectorModel.getTitleSelectColor() : selectorModel.getTitleUnSelectColor()));
    }

    public final ClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Both callbacks receive the model's getType value.
     */
    public interface ClickListener {
        void onRightIconClick(int clickType);

        void onCategorySelected(int selectType);
    }
}
