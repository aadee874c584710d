/*
 * Declares the views and variables of the effect detail screen: add, added and to-editor buttons,
 * a cover and a preview image, download and open-editor rows, a list, and title, subtitle and
 * description text. It keeps three variables, url, themeHandler and displayItem; the setters for
 * the last two are abstract so the subclass can flag a rebind when they change. The getters just
 * return the stored values. The static inflate and bind methods tie the class to
 * templatex_act_effect_detail through ViewDataBinding.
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
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import androidx.databinding.DataBindingUtil;

public abstract class TemplatexActEffectDetailBinding extends ViewDataBinding {

    public final TextView btnAdd;

    public final TextView btnAdded;

    public final AppCompatImageView ivCover;

    public final TextView btnToEditor;

    public final DynamicLoadingImageView ivPreview;

    public final LinearLayout layoutDownload;

    public final LinearLayout layoutOpenEditor;

    public final RecyclerView recyclerView;

    public final View spaceBottom;

    public final TextView tvDesc;

    public final AppCompatTextView tvTitle;

    public final TextView tvSubtitle;

    /**
     * Read only when the download or open-editor row is clicked; no view displays it.
     */
    public String url;

    /**
     * Receives the click actions; while null, the clickable views do nothing when pressed.
     */
    public ThemeDte themeHandler;

    /**
     * Source of the title, the cover url and the add-to-editor flag shown on screen.
     */
    public TemplateDetailDisplayItem displayItem;
    public TemplatexActEffectDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView btnAdd, TextView btnAdded, AppCompatImageView ivCover, TextView btnToEditor, DynamicLoadingImageView ivPreview, LinearLayout layoutDownload, LinearLayout layoutOpenEditor, RecyclerView recyclerView, View spaceBottom, TextView tvDesc, AppCompatTextView tvTitle, TextView tvSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnAdd = btnAdd;
        this.btnAdded = btnAdded;
        this.ivCover = ivCover;
        this.btnToEditor = btnToEditor;
        this.ivPreview = ivPreview;
        this.layoutDownload = layoutDownload;
        this.layoutOpenEditor = layoutOpenEditor;
        this.recyclerView = recyclerView;
        this.spaceBottom = spaceBottom;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public static TemplatexActEffectDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static TemplatexActEffectDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexActEffectDetailBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root must be added by the caller.
        return (TemplatexActEffectDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.templatex_act_effect_detail, null, false, bindingComponent);
    }

    @Deprecated
    public static TemplatexActEffectDetailBinding bind(View view, Object bindingComponent) {
        return (TemplatexActEffectDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.templatex_act_effect_detail);
    }

    /**
     * Implementations store the item and mark the title, cover and row visibility for rebinding.
     */
    public abstract void setDisplayItem(TemplateDetailDisplayItem templateDetailDisplayItem);

    public abstract void setThemeHandler(ThemeDte themeDte);

    public ThemeDte getThemeHandler() {
        return this.themeHandler;
    }

    public TemplateDetailDisplayItem getDisplayItem() {
        return this.displayItem;
    }
}
