/*
 * Data for one grid cell, either a template or a template group; only the selection flag is
 * observable, so other changes show only when the cell is rebound.
 */
package com.selvanex.teldedex.templatex.ui.model;

import androidx.databinding.ObservableField;

public class TemplateDisplayItem {
    public String title;
    public String desc;
    public String coverUrl;
    public String previewUrl;
    public String tempCode;
    public String tempGroupCode;

    public boolean isVip;
    public boolean isLocked;
    public boolean isNew;
    public boolean isShowInEditor;

    public ObservableField<Boolean> isSelected = new ObservableField<>(false);
}
