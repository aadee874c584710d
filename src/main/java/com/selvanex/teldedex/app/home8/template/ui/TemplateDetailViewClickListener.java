/*
 * Routes a click to the static TemplateDetailAct.onUseClickFor, passing the activity given at
 * construction and the clicked view.
 */
package com.selvanex.teldedex.app.home8.template.ui;

import android.view.View;

class TemplateDetailViewClickListener implements View.OnClickListener {
    private final TemplateDetailAct activity;

    public TemplateDetailViewClickListener(TemplateDetailAct templateDetailAct) {
        activity = templateDetailAct;
    }

    @Override
    public void onClick(View view) {
        TemplateDetailAct.onUseClickFor(activity, view);
    }
}
