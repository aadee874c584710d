package com.selvanex.teldedex.templatex.ui.controller;

import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.List;

/**
 * The content of the template package page: category tabs and the templates of the selected one.
 */
public interface CategoryView {
    void setCategories(List<TemplateDisplayCate> categories, String selectedGroupCode);

    void setItems(List<TemplateDisplayItem> items);
}
