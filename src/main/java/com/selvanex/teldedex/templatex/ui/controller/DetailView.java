package com.selvanex.teldedex.templatex.ui.controller;

import android.view.View;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.List;

/**
 * The content of the template detail page: a header bound to the package (or template) and a list
 * of its templates.
 */
public interface DetailView {
    View getRootView();

    void bind(TemplateType modelCode, TemplateDetailDisplayItem displayItem, String from);

    void setItems(List<TemplateDisplayItem> items);

    void setAddToEditor(boolean addedToEditor);
}
