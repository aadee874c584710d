/*
 * Builds the theme detail screen from a data-bound layout and follows the host lifecycle for pause
 * and resume. bind puts the detail item, a ThemeDte action handler and the source string on the
 * binding. With a non-null item, it also fills the subtitle and description and preselects the
 * item's group and template in the handler. List items are not used by this view.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.galribex.videomaker.databinding.TemplatexActThemeDetailBinding;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleObserver;
import unnamed.LayoutIds2;

public class ThemeDetailViewController implements LifecycleObserver, DetailView {
    /**
     * Inflated once with no parent; getRootView hands its root to the caller.
     */
    private final TemplatexActThemeDetailBinding themeDetailBinding;

    public ThemeDetailViewController(Context context){
        themeDetailBinding = (TemplatexActThemeDetailBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                LayoutIds2.templatexActThemeDetail,
                null,
                false);
    }

    /**
     * Reached through ThemeDetailViewController_LifecycleAdapter when the lifecycle owner pauses
     * or resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
    }

    @Override
    public void setAddToEditor(boolean add) {
        // Requires an earlier bind with a non-null item, because the display item is read from the
        // binding without a check.
        themeDetailBinding.getDisplayItem().isAddToEditor.set(add);
    }

    @Override
    public void setItems(List<TemplateDisplayItem> items) {
    }

    @Override
    public void bind(TemplateType modelCode, TemplateDetailDisplayItem detailDisplayItem, String from) {

        themeDetailBinding.setDisplayItem(detailDisplayItem);
        themeDetailBinding.setThemeController(new ThemeDte(modelCode));
        // The source string given to bind becomes the layout's page URL.
        themeDetailBinding.setPageUrl(from);
        if(detailDisplayItem != null){
            // The template's group and intro, under the cover.
            themeDetailBinding.tvTitle2.setText(detailDisplayItem.subTitle);
            themeDetailBinding.tvDesc.setText(detailDisplayItem.desc);
            // Preselects the shown template's group and template codes in the new handler.
            themeDetailBinding.getThemeController()
                    .setSelection(detailDisplayItem.tempGroupCode, detailDisplayItem.tempCode);
            checkVideoUrl(detailDisplayItem);
        }
        resetState();
    }

    @Override
    public View getRootView() {
        return themeDetailBinding.getRoot();
    }

    private void checkVideoUrl(TemplateDetailDisplayItem item){
        // if has videoUrl
        if(!TextUtils.isEmpty(item.videoUrl)){

        }
    }

    private void resetState(){
    }
}
