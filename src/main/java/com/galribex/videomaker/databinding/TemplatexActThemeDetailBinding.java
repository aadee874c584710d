/*
 * Declares the binding for the layout templatex_act_theme_detail. It holds final references to its
 * views, including a ShapeableImageView cover and a description text, plus the three variables the
 * layout reads: display item, page URL and theme controller. inflate and bind go through data
 * binding's default component and cast the result. The concrete subclass supplies the setters,
 * which schedule view updates, and the getters return the stored item and controller.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.templatex.ui.controller.ThemeDte;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;

import androidx.databinding.DataBindingUtil;

public abstract class TemplatexActThemeDetailBinding extends ViewDataBinding {
    public final TextView btnAdd;
    public final TextView btnAdded;
    public final AppCompatImageView btnBack;
    public final TextView btnToEditor;
    public final ShapeableImageView coverImage;
    public final LinearLayout layoutBtnAdd;
    public final LinearLayout layoutBtnAdded;
    public final TextView tvDesc;
    public final AppCompatTextView tvTitle;
    public final TextView tvTitle2;
    public TemplateDetailDisplayItem mDisplayItem;
    public String mPageUrl;
    public ThemeDte mThemeController;

    /**
     * Takes views the subclass has already located. The Impl passes 2 observable slots, one for
     * the cover URL and one for the added flag.
     */
    public TemplatexActThemeDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnAdd, TextView btnAdded, AppCompatImageView btnBack,
            TextView btnToEditor, ShapeableImageView coverImage, LinearLayout layoutBtnAdd,
            LinearLayout layoutBtnAdded, TextView tvDesc, AppCompatTextView tvTitle,
            TextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnAdded = btnAdded;
        this.btnBack = btnBack;
        this.btnToEditor = btnToEditor;
        this.coverImage = coverImage;
        this.layoutBtnAdd = layoutBtnAdd;
        this.layoutBtnAdded = layoutBtnAdded;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    /**
     * Inflates a new, unattached view tree using the default binding component.
     */
    public static TemplatexActThemeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout.
     */
    public static TemplatexActThemeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexActThemeDetailBinding bind(View view,
            Object component) {
        return (TemplatexActThemeDetailBinding) bind(component, view,
                R.layout.templatex_act_theme_detail);
    }

    @Deprecated
    public static TemplatexActThemeDetailBinding inflate(LayoutInflater inflater,
            Object component) {
        // The parent is null and attachToParent is false, so the caller attaches the root itself.
        return (TemplatexActThemeDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.templatex_act_theme_detail, null, false, component);
    }

    /**
     * The subclass marks the item dirty, so the cover, the button rows and the title all refresh
     * on the next pass.
     */
    public abstract void setDisplayItem(TemplateDetailDisplayItem theDisplayItem);

    public TemplateDetailDisplayItem getDisplayItem() {
        return mDisplayItem;
    }

    /**
     * The page URL is used by the click handlers and is shown in no view.
     */
    public abstract void setPageUrl(String thePageUrl);

    /**
     * The controller receives the back, add and added-row clicks; while it is null, those clicks
     * do nothing.
     */
    public abstract void setThemeController(ThemeDte theThemeController);

    public ThemeDte getThemeController() {
        return mThemeController;
    }
}
