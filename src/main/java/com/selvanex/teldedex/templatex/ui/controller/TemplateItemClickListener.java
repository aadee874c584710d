/*
 * Opens the detail screen for a tapped theme template, passing its template and group codes, the
 * theme model type, a click-source tag and the START_EDIT flag taken from the current screen's
 * intent.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import java.util.List;

class TemplateItemClickListener extends OnItemClickListener {

    final TemplateLoadCallback loadCallback;
    final List templates;

    public TemplateItemClickListener(TemplateLoadCallback loadCallback,List templates) {
        this.loadCallback = loadCallback;
        this.templates=templates;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Launching the detail screen needs an Activity, so taps on views with any other context
        // do nothing.
        if (!(view.getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) view.getContext();

        // position indexes the raw list given at construction. It lines up with the grid because
        // TemplateLoadCallback builds the display items from that same list in the same order.
        QETemplateInfo templateInfo = (QETemplateInfo) templates.get(position);

        Bundle args = new Bundle();
        args.putSerializable("MODEL_CODE", TemplateType.THEME);
        args.putString("TEMPLATE_CODE", templateInfo.templateCode);
        args.putString("TEMPLATE_GROUP_CODE",templateInfo.groupCode);
        // START_EDIT is passed on as false unless the current screen's intent set it.
        args.putBoolean("START_EDIT",
                activity.getIntent().getBooleanExtra("START_EDIT", false));
        args.putString("TEMPLATE_FROM", "categorypage_click");
        TemplateXRouter.launchDetail((Activity) view.getContext(), args);
    }
}
