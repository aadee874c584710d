/*
 * Holds what a template detail page shows; the plain strings are set once, while cover URL,
 * add-to-editor flag and selected index are observable, so bound views follow their later changes.
 */
package com.selvanex.teldedex.templatex.ui.model;

import androidx.databinding.ObservableField;

public class TemplateDetailDisplayItem {
    public String title;
    public String subTitle;

    public String desc;
    public String videoUrl;
    public String tempCode;
    public String tempGroupCode;

    public ObservableField<String> coverUrl = new ObservableField<>("");
    public ObservableField<Boolean> isAddToEditor = new ObservableField<>(false);
    public ObservableField<Integer> selectedTempIndex = new ObservableField<>(0);
}
