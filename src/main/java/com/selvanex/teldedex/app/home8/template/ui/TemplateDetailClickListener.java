/*
 * Routes a click to the static TemplateDetailAct.onExitClickFor, passing the activity given at
 * construction and the clicked view.
 */
package com.selvanex.teldedex.app.home8.template.ui;

import android.view.View;

class TemplateDetailClickListener implements View.OnClickListener {
    private final TemplateDetailAct activity;

    public TemplateDetailClickListener(TemplateDetailAct templateDetailAct) {
        activity = templateDetailAct;
    }

    @Override
    public void onClick(View view) {
        TemplateDetailAct.onExitClickFor(activity, view);
    }
}
