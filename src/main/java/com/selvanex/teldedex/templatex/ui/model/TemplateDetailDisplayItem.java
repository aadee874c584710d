package com.selvanex.teldedex.templatex.ui.model;

import unnamed.ObservableValue;

public class TemplateDetailDisplayItem {
    public String title;
    public String subTitle;

    public String desc;
    public String videoUrl;
    public String tempCode;
    public String tempGroupCode;

    /**
     * Observable fields start non-null: empty cover, not added to editor, index 0.
     */
    public ObservableValue<String> coverUrl = new ObservableValue<>("");
    public ObservableValue<Boolean> isAddToEditor = new ObservableValue<>(false);
    public ObservableValue<Integer> selectedTempIndex = new ObservableValue<>(0);
}
