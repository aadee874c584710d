/*
 * A stateless click listener shared through the single INSTANCE, so one object can serve any
 * number of views. Each click goes to the activity's static noOp method.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class BeautExportActivityStaticClickListener implements View.OnClickListener {
    public static final BeautExportActivityStaticClickListener INSTANCE = new BeautExportActivityStaticClickListener();

    public BeautExportActivityStaticClickListener() {
    }

    @Override
    public void onClick(View v) {
        BeautExportActivity.noOp(v);
    }
}
