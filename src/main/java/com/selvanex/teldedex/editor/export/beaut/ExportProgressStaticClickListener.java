/*
 * Stateless click listener shared through INSTANCE. Each click passes the clicked view to the
 * static ExportProgressLayout.setDisabledStyle method.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class ExportProgressStaticClickListener implements View.OnClickListener {
    public static final ExportProgressStaticClickListener INSTANCE = new ExportProgressStaticClickListener();

    public ExportProgressStaticClickListener() {
    }

    @Override
    public void onClick(View view) {
        ExportProgressLayout.setDisabledStyle(view);
    }
}
