/*
 * Click listener that hands the clicked view, together with the bottom dialog it was built with,
 * to TemplateDetailAct7.closeDialog. It keeps no other state.
 */
package com.selvanex.teldedex.app.home8.template.ui;

import android.view.View;

import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

class TemplateDetailBannerClickListener implements View.OnClickListener {
    private final XYBottomDialog dialog;

    public TemplateDetailBannerClickListener(XYBottomDialog bottomDialog) {
        dialog = bottomDialog;
    }

    @Override
    public void onClick(View view) {
        TemplateDetailAct7.closeDialog(dialog,view);
    }
}
