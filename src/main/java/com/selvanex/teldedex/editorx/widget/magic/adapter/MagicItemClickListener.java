package com.selvanex.teldedex.editorx.widget.magic.adapter;

import com.selvanex.teldedex.editorx.widget.magic.model.TemplateMagicModel;

/**
 * Told which template of which list was clicked.
 */
public interface MagicItemClickListener {
    void onItemClick(int position, TemplateMagicModel model, MagicListType listType);
}
