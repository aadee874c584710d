/*
 * Receives back clicks and template item clicks, with the item's position, model and list type,
 * from MagicTemplateLayout.
 */
package com.selvanex.teldedex.editorx.widget.magic;

import com.selvanex.teldedex.editorx.widget.magic.adapter.MagicListType;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateMagicModel;

public interface MagicCallback {
    void onBackClick();

    void onTemplateItemClick(int position, TemplateMagicModel templateMagicModel, MagicListType magicListType);
}
