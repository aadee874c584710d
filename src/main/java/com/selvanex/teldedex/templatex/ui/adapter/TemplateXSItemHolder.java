/*
 * Holds one XS-size template row. It binds a TemplateDisplayItem and then styles the cover image
 * by TemplateType: FX clears its padding and sets a colorF2f2f2 background, while SUBTITLE sets a
 * color333333 background and keeps the padding. dpToPx converts through the application's display
 * metrics.
 */
package com.selvanex.teldedex.templatex.ui.adapter;

import android.util.TypedValue;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.galribex.videomaker.databinding.TemplatexViewListItemXsBinding;

import unnamed.ColorResources;

public class TemplateXSItemHolder extends BaseViewHolder {
    private static final int paddingPx = dpToPx(10);
    private TemplatexViewListItemXsBinding bindingView;

    public TemplateXSItemHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.bindingView = (TemplatexViewListItemXsBinding) viewDataBinding;
    }

    /**
     * Converts at the application's display density and truncates toward zero, so 10dp at density
     * 2.75 gives 27.
     */
    public static int dpToPx(int dp) {
        // dp converts to px at the device density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, VideoMasterBaseApplication.getBaseApplication().getResources().getDisplayMetrics());
    }

    /**
     * Other types only set the item and leave the cover's padding and background as they were; the
     * adapter passes the same type for every row.
     */
    public void bindStyle(TemplateDisplayItem item, TemplateType templateType) {
        this.bindingView.setItem(item);
        if (templateType == TemplateType.FX) {
            this.bindingView.coverImage.setPadding(0, 0, 0, 0);
            this.bindingView.coverImage.setBackgroundColor(this.bindingView.getRoot().getResources().getColor(ColorResources.colorF2f2f2));
        } else if (templateType == TemplateType.SUBTITLE) {
            bindingView.coverImage.setBackgroundColor(bindingView.getRoot().getResources().getColor(ColorResources.color333333));
        }
    }
}
