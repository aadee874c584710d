/*
 * Declares the binding for the layout templatex_act_subtitle_sticker_detail. It holds final
 * references to the back button, the title texts, the add and added button rows and a
 * RecyclerView, plus the variables the layout reads: display item, page URL, theme controller and
 * an added flag. Callers get an instance through inflate or bind, which go through data binding's
 * default component and cast the result. The concrete subclass implements the abstract setters and
 * turns variable changes into view updates, and the getters return whatever the matching setter
 * last stored.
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

public abstract class TemplatexActSubtitleStickerDetailBinding extends ViewDataBinding {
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
    public ThemeDte mThemeController;
    public boolean mAddedToEditor;

    /**
     * Takes views the subclass has already located. _localFieldCount is the number of observable
     * slots the subclass watches; the Impl passes 1.
     */
    public TemplatexActSubtitleStickerDetailBinding(Object _bindingComponent, View _root,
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
     * Inflates a new view tree that is not attached to any parent, using the default binding
     * component.
     */
    public static TemplatexActSubtitleStickerDetailBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout, because the lookup is keyed to
     * templatex_act_subtitle_sticker_detail.
     */
    public static TemplatexActSubtitleStickerDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexActSubtitleStickerDetailBinding bind(View view,
            Object component) {
        return (TemplatexActSubtitleStickerDetailBinding) bind(component, view,
                R.layout.templatex_act_subtitle_sticker_detail);
    }

    @Deprecated
    public static TemplatexActSubtitleStickerDetailBinding inflate(
            LayoutInflater inflater, Object component) {
        // The parent is null and attachToParent is false, so the caller must add the returned root
        // to its own hierarchy.
        return (TemplatexActSubtitleStickerDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.templatex_act_subtitle_sticker_detail, null, false, component);
    }

    /**
     * The subclass implementation also marks the item dirty and schedules a rebind, which
     * refreshes the button visibility and the title.
     */
    public abstract void setDisplayItem(TemplateDetailDisplayItem theDisplayItem);

    public TemplateDetailDisplayItem getDisplayItem() {
        return mDisplayItem;
    }

    public abstract void setPageUrl(String thePageUrl);

    public abstract void setThemeController(ThemeDte theThemeController);

    public ThemeDte getThemeController() {
        return mThemeController;
    }

    /**
     * Stores mAddedToEditor, which isAddedToEditor reads back.
     */
    public abstract void setAddedToEditor(boolean theAddedToEditor);

    public boolean isAddedToEditor() {
        return mAddedToEditor;
    }
}
