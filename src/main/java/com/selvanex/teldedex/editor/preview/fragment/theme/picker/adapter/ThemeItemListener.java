package com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter;

import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;

/**
 * What a theme list item asks of its adapter: report it shown, its tap, whether the selected
 * theme's texts can be edited and whether it is the selected theme.
 */
public interface ThemeItemListener {
    void onItemShown(int position);

    void onItemClick(ThemeDetailModel model);

    boolean isEditable();

    boolean isSelected(ThemeDetailModel model);
}
