/*
 * Receives the templates loaded for one category page and fills that page's grid. Each
 * QETemplateInfo becomes a theme display item, the resulting list replaces the grid's data, and a
 * click listener is attached that holds the original infos, so a tapped position maps back to its
 * source record.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateModelCreator;

import java.util.ArrayList;
import java.util.List;

class TemplateLoadCallback implements DataCallback{

    final TemplateCategoryController2.CategoryPagerAdapter adapter;
    final TemplateGridController gridController;

    public TemplateLoadCallback(TemplateCategoryController2.CategoryPagerAdapter adapter, TemplateGridController gridController) {
        this.adapter = adapter;
        this.gridController = gridController;
    }

    @Override
    public void onSuccess(DataSource source, Object response) {
        // onLoaded iterates this list, so the response must be a non-null List of QETemplateInfo.
        List<QETemplateInfo> templateInfos = (List<QETemplateInfo>) response;
        onLoaded(source, templateInfos);
    }

    @Override
    public void onError(int code, String message) {
    }

    public void onLoaded(DataSource source, final List<QETemplateInfo> templateInfos) {
        List<TemplateDisplayItem> displayTemplates = new ArrayList<>();
        // Display items keep the order of templateInfos, which is what lets the click listener use
        // a grid position as an index into templateInfos.
        for (QETemplateInfo templateInfo : templateInfos) {
            displayTemplates.add(
                    TemplateModelCreator.createDisplayItem(TemplateType.THEME, templateInfo));
        }
        gridController.setItems(displayTemplates);
        // A listener is added on every load, even when an empty list leaves the grid empty.
        gridController.addItemTouchListener(new TemplateItemClickListener(TemplateLoadCallback.this,templateInfos));
    }
}
