/*
 * Declares the binding for the layout templatex_act_trans_detail. It holds final references to the
 * back button, the title texts, the add and added rows and a RecyclerView, plus the variables
 * display item, page URL and theme controller and two Boolean fields. inflate and bind go through
 * data binding's default component and cast the result to this type. A concrete subclass must
 * implement the three abstract setters, and the getters return the stored item and controller.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.templatex.ui.controller.ThemeDte;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;

import androidx.databinding.DataBindingUtil;

public abstract class TemplatexActTransDetailBinding extends ViewDataBinding {
    public final TextView btnAdd;
    public final TextView btnAdded;
    public final AppCompatImageView btnBack;
    public final TextView btnToEditor;
    public final LinearLayout layoutBtnAdd;
    public final LinearLayout layoutBtnAdded;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvTitle;
    public final TextView tvTitle2;
    public TemplateDetailDisplayItem mDisplayItem;
    public String mPageUrl;
    /**
     * These are boxed Booleans, so they may hold null; this class declares no setter or getter for
     * either of them.
     */
    public Boolean mAddToEditor;
    public ThemeDte mThemeController;
    public Boolean mAddedToEditor;

    /**
     * Takes views the subclass has already located; _localFieldCount is the number of observable
     * slots it watches.
     */
    public TemplatexActTransDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnAdd, TextView btnAdded, AppCompatImageView btnBack,
            TextView btnToEditor, LinearLayout layoutBtnAdd, LinearLayout layoutBtnAdded,
            RecyclerView recyclerView, AppCompatTextView tvTitle, TextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnAdded = btnAdded;
        this.btnBack = btnBack;
        this.btnToEditor = btnToEditor;
        this.layoutBtnAdd = layoutBtnAdd;
        this.layoutBtnAdded = layoutBtnAdded;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    /**
     * Inflates a new, unattached view tree using the default binding component.
     */
    public static TemplatexActTransDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout.
     */
    public static TemplatexActTransDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexActTransDetailBinding bind(View view,
            Object component) {
        return (TemplatexActTransDetailBinding) bind(component, view,
                R.layout.templatex_act_trans_detail);
    }

    @Deprecated
    public static TemplatexActTransDetailBinding inflate(LayoutInflater inflater,
            Object component) {
        // The parent is null and attachToParent is false, so the caller attaches the returned
        // root.
        return (TemplatexActTransDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.templatex_act_trans_detail, null, false, component);
    }

    /**
     * Left to the subclass, which decides how the item reaches the views.
     */
    public abstract void setDisplayItem(TemplateDetailDisplayItem theDisplayItem);

    public TemplateDetailDisplayItem getDisplayItem() {
        return mDisplayItem;
    }

    /**
     * The subclass stores the URL; nothing in this class reads it.
     */
    public abstract void setPageUrl(String thePageUrl);

    /**
     * The subclass stores the controller, which getThemeController returns.
     */
    public abstract void setThemeController(ThemeDte theThemeController);

    public ThemeDte getThemeController() {
        return mThemeController;
    }
}
