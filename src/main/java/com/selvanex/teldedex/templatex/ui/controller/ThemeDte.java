/*
 * Action handler for one template type that exposes TemplateActionHandler operations under other
 * names. download applies a template, openWith opens the editor, and setConfig sets the selected
 * group and template codes. The effect controller calls setConfig on item changes.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.view.View;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.TemplateActionHandler;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;

public class ThemeDte extends TemplateActionHandler {
    public ThemeDte(TemplateType modelCode) {
        super(modelCode);
    }

    public void download(View view, TemplateDetailDisplayItem displayItem, String from){
        super.applyTemplate(view, displayItem, from);
    }
    public void openWith(View view, String from){
        super. openInEditor(view, from);
    }

    public void setConfig(String groupCode, String tempCode){
        super.setSelection(groupCode, tempCode);
    }

}
